/*
 * Lazily created singleton that wraps the location client and fans each fix out to any number of
 * registered listeners. The constructor registers this object with the client and applies fixed
 * options; start and stop only control the client, so listeners stay registered across them. The
 * latest fix is cached for callers that poll instead of listening.
 */
package com.syvezo.taxidriver.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.syvezo.taxidriver.TaxiDriverApp;

import java.util.ArrayList;
import java.util.List;

public class LocationManager implements BDLocationListener {

    private static LocationManager instance = null;
    private LocationClient mLocClient = null;
    private List<BDLocationListener> listeners;
    private BDLocation lastLocation;

    private LocationManager() {
        listeners = new ArrayList<BDLocationListener>();
        mLocClient = new LocationClient(TaxiDriverApp.getInstance().getApplicationContext());
        mLocClient.registerLocationListener(this);
        initOption();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two clients.
     */
    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    private void initOption() {
        LocationClientOption option = new LocationClientOption();
        // Requests high-accuracy mode, bd09ll coordinates, a 5000 ms update interval, address text
        // and device direction.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);
    }

    public void addListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        mLocClient.start();
    }

    public void removeListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void stop() {
        mLocClient.stop();
    }

    public BDLocation getLastLocation() {
        // Null until the first fix arrives after start.
        return lastLocation;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The cache is updated before listeners run, so a listener calling getLastLocation sees
        // this fix.
        lastLocation = location;
        // The list is iterated directly, so a listener must not add or remove listeners inside its
        // callback; the ArrayList iterator would throw ConcurrentModificationException.
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }

    @Override
    public void onReceivePoi(BDLocation location) {
        // POI updates are forwarded but not cached.
        for (BDLocationListener l:listeners) {
            l.onReceivePoi(location);
        }
    }
}
