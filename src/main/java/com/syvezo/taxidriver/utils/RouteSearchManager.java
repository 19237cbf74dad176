/*
 * Holds a single map search object for the app and routes its callbacks through a
 * MapSearchDispatcher, which is built with this manager and reads the listener fields. A screen
 * sets its listener, then starts a search; the result goes to whichever listener is set for that
 * kind when the callback arrives.
 */
package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;

/**
 * One map search shared by the screens; MapSearchDispatcher hands each result to the listener set
 * here for its kind.
 */
public class RouteSearchManager {

    private static RouteSearchManager instance = null;
    private MKSearch search;

    /**
     * Package-private so that the dispatcher in this package can read them; one listener per kind
     * of result.
     */
    AddressResultListener addressListener;
    DrivingRouteListener drivingListener;
    PoiResultListener poiListener;
    TransitRouteListener transitListener;
    WalkingRouteListener walkingListener;

    private RouteSearchManager() {
        search = new MKSearch();
        search.init(null, new MapSearchDispatcher(this));
    }

    public static RouteSearchManager getInstance() {
        if (instance == null) {
            instance = new RouteSearchManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier driving listener, so a search's result goes to the screen that set its
     * listener last.
     */
    public void setListener(DrivingRouteListener listener) {
        drivingListener = listener;
    }

    public void setDrivingPolicy(int policy) {
        search.setDrivingPolicy(policy);
    }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        // Returns the map search's own status code for starting the search; the route itself
        // arrives later through the driving listener.
        return search.drivingSearch(startCity, start, endCity, end);
    }
}
