/*
 * Lazily created singleton that keeps the province and city table in the local database and tracks
 * the active region. The region table is filled from a bundled XML resource by importRegions. The
 * constructor restores the active region from the saved area code in preferences. requestServer
 * looks up a region, asks the central server for that region's server, and, through
 * RegionSelectListener, makes it current and saves the choice. The package-visible fields are
 * written directly by RegionSelectListener and read by LocalServerResponseHandler.
 */
package com.syvezo.taxidriver.utils;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.TaxiDriverApp;
import com.syvezo.taxidriver.model.Region;
import com.syvezo.taxidriver.net.http.HttpRequestHelper;
import com.syvezo.taxidriver.net.http.ServerLocation;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RegionManager {

    private static RegionManager instance = null;
    DatabaseHelper dbHelper;
    UserPreferences preferences;
    /**
     * The active region; the getCurrent* methods, getAreaCode(), getServer and
     * requestCurrentServer all dereference it without a null check.
     */
    Region currentRegion;
    /**
     * True once a region has been restored, chosen through requestServer, or set by setServer.
     */
    boolean regionSelected;
    private boolean loaded = false;
    private Region selectedRegion;

    private RegionManager() {
        dbHelper = DatabaseHelper.getInstance();
        preferences = UserPreferences.getInstance();
        loadSavedRegion();
    }

    public static RegionManager getInstance() {
        if (instance == null) {
            instance = new RegionManager();
        }
        return instance;
    }

    /**
     * Sends a GET for "servers/<area code>" to the central server. The handler stores the reply in
     * the region and the database before calling back.
     */
    private void fetchServer(Region region, ResultListener callback) {
        String path = String.format(HttpRequestHelper.getUrl(ServerLocation.CENTER,
                "servers/%d"), region.getAreaCode());
        HttpRequestHelper.get(path, new LocalServerResponseHandler(this, LocalServer.class, region, callback));
    }

    /**
     * Uses a Region built from city and province as a match template and returns the first row
     * found, or null when none matches.
     */
    private Region findRegion(String province, String city) {
        Region region = new Region(city, province);
        List<Region> regions = dbHelper.getRuntimeExceptionDao(Region.class).queryForMatching(region);
        if (regions.size() <= 0) {
            return null;
        }
        return regions.get(0);
    }

    /**
     * A saved value of 0 means nothing is stored. Otherwise the value is the area code saved by
     * RegionSelectListener, used here as the row id. If that row is missing, for example before
     * importRegions has run, the manager stays unselected.
     */
    private void loadSavedRegion() {
        regionSelected = false;
        Integer id = preferences.getCity();
        if (id == 0) {
            return;
        }
        RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
        Region region = dao.queryForId(id);
        if (region != null) {
            currentRegion = region;
            regionSelected = true;
        }
    }

    public Integer getAreaCode(String province, String city) {
        Region r = findRegion(province, city);
        if (r == null) {
            // -1 signals an unknown province and city pair.
            return -1;
        }
        return r.getAreaCode();
    }

    public ArrayList<String> getCityAndProvince(Integer id) {
        // Returns [city, province] in that order, or an empty list when the id has no row.
        ArrayList<String> list = new ArrayList<String>();
        RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
        Region region = dao.queryForId(id);
        if (region != null) {
            list.add(region.getCity());
            list.add(region.getProvince());
        }
        return list;
    }

    public ArrayList<String> getCitiesByProvince(String province) {
        ArrayList<String> list = new ArrayList<String>();
        RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
        // Filters on the "province" column by exact equality.
        List<Region> regions = dao.queryForEq("province", province);
        for (Region r : regions) {
            list.add(r.getCity());
        }
        return list;
    }

    public void requestCurrentServer(ResultListener callback) {
        // Call this only after hasSelectedRegion returns true; otherwise currentRegion may be
        // null.
        fetchServer(currentRegion, callback);
    }

    public void requestServer(String province, String city, ResultListener callback) {
        Region region = findRegion(province, city);
        // When the region is unknown, no request is sent and the callback is never called.
        if (region != null) {
            // Wrapping the callback makes a successful reply also set currentRegion, save the area
            // code to preferences, and mark the region as selected.
            fetchServer(region, new RegionSelectListener(this, callback));
        }
    }

    /**
     * Changes only the in-memory region; neither the database row nor the saved preference is
     * updated.
     */
    public void setServer(String province, String city, String server) {
        Region region = findRegion(province, city);
        if (region != null) {
            region.setServer(server);
            currentRegion = region;
            regionSelected = true;
        }
    }

    public Boolean isLoaded() {
        return loaded;
    }

    public String getCity() {
        return selectedRegion.getCity();
    }


    public String getProvince() {
        return selectedRegion.getProvince();
    }

    public Boolean hasSelectedRegion() {
        return regionSelected;
    }

    public String getCurrentCity() {
        return currentRegion.getCity();
    }

    public String getCurrentProvince() {
        return currentRegion.getProvince();
    }


    public Integer getAreaCode() {
        return currentRegion.getAreaCode();
    }

    public String getServer() {
        return currentRegion.getServer();
    }

    /**
     * Reads every province element and its nested city elements from the region XML resource, then
     * saves them in one batch. Any exception is logged and aborts the import; because saving
     * happens after parsing, a parse error saves nothing. The parser is always closed.
     */
    public void importRegions() {
        final List<Region> regions = new ArrayList<Region>();
        Resources r = TaxiDriverApp.getInstance().getResources();
        XmlResourceParser parser = r.getXml(R.xml.region);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (tag.equals("province")) {
                            // The province name is taken from the element's first attribute, by
                            // position rather than by name.
                            String pname = parser.getAttributeValue(0);
                            int type = parser.next();
                            // The inner loop consumes events up to the matching province end tag,
                            // so the outer loop resumes after this province.
                            while (type != XmlPullParser.END_TAG || !parser.getName().equals("province")) {
                                if (type == XmlPullParser.START_TAG && parser.getName().equals("city")) {
                                    String n = parser.getAttributeValue(0);
                                    // The second attribute is read as the id, defaulting to 0;
                                    // cities without a positive id are skipped.
                                    Integer id = parser.getAttributeIntValue(1, 0);
                                    if (id > 0) {
                                        Region region = new Region(id, n, pname);
                                        regions.add(region);
                                    }
                                }
                                type = parser.next();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
            RuntimeExceptionDao<Region, Integer> dao = dbHelper.getRuntimeExceptionDao(Region.class);
            Callable<Void> saveTask = new RegionSaveTask(this, regions, dao);
            // callBatchTasks runs RegionSaveTask so that all rows are written in one batch.
            dao.callBatchTasks(saveTask);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    public ArrayList<String> getProvinces() {
        ArrayList<String> list = new ArrayList<String>();
        RuntimeExceptionDao<Region, Integer> dao = dbHelper
                .getRuntimeExceptionDao(Region.class);
        try {
            // A distinct query on the province column alone returns Region objects with only the
            // province filled in.
            List<Region> provinces = dao.queryBuilder()
                    .distinct().selectColumns("province").query();
            for (Region p : provinces) {
                list.add(p.getProvince());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
