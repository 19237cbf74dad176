package com.syvezo.taxidriver;

import android.app.Application;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvezo.taxidriver.model.Region;
import com.syvezo.taxidriver.net.udp.UdpClient;
import com.syvezo.taxidriver.utils.DatabaseHelper;
import com.syvezo.taxidriver.utils.LocationManager;
import com.syvezo.taxidriver.utils.RegionManager;

/**
 * The application: its instance is the context the managers use, and it starts the image loader,
 * the UDP client, the location updates and, on first run, the region table.
 */
public class TaxiDriverApp extends Application {

    /**
     * Null until onCreate runs; DatabaseHelper's constructor takes its context from here.
     */
    private static TaxiDriverApp instance = null;

    public static TaxiDriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything below, because DatabaseHelper, used a few lines down, builds itself
        // on getInstance().
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        UdpClient.getInstance().start();
        LocationManager.getInstance().start();
        // The region table is filled from res/xml/region.xml only while it is empty.
        RuntimeExceptionDao<Region, Integer> dao = DatabaseHelper.getInstance()
                .getRuntimeExceptionDao(Region.class);
        if (dao.countOf() == 0) {
            RegionManager.getInstance().importRegions();
        }
    }

    @Override
    public void onTerminate() {
        // Stops in the reverse order of the starts in onCreate.
        LocationManager.getInstance().stop();
        UdpClient.getInstance().stop();
        super.onTerminate();
    }
}
