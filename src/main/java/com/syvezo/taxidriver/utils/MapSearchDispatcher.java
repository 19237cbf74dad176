/*
 * Acts as the single search listener for the map SDK and routes each result to the matching
 * listener field on the owning RouteSearchManager. Each field is read when the result arrives, so
 * the listener set at that moment gets the result, not the one set when the search started. When
 * the matching field is null, the result is dropped. Bus line, POI detail, share URL and
 * suggestion results are accepted and ignored.
 */
package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class MapSearchDispatcher implements MKSearchListener {

    final RouteSearchManager manager;

    MapSearchDispatcher(RouteSearchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGetAddrResult(MKAddrInfo mkAddrInfo, int error) {
        // Reverse-geocoding results go to addressListener together with the SDK error code.
        if (manager.addressListener != null) {
            manager.addressListener.onResult(mkAddrInfo, error);
        }
    }

    /**
     * Bus line details are not used, so this is left empty.
     */
    @Override
    public void onGetBusDetailResult(MKBusLineResult mkBusLineResult, int error) {
    }

    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
        // Driving routes are passed on unchanged with their error code.
        if (manager.drivingListener != null) {
            manager.drivingListener.onResult(result, error);
        }
    }

    /**
     * POI detail results are ignored.
     */
    @Override
    public void onGetPoiDetailSearchResult(int i, int i1) {
    }

    @Override
    public void onGetPoiResult(MKPoiResult poiResult, int error, int totalPoiNum) {
        // The total hit count is passed along so the listener can page through results.
        if (manager.poiListener != null) {
            manager.poiListener.onResult(poiResult, error, totalPoiNum);
        }
    }

    /**
     * Share URL results are ignored.
     */
    @Override
    public void onGetShareUrlResult(MKShareUrlResult mkShareUrlResult,
                                    int i, int i1) {
    }

    /**
     * Suggestion results are ignored.
     */
    @Override
    public void onGetSuggestionResult(MKSuggestionResult mkSuggestionResult, int i) {
    }

    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
        // Transit routes go to transitListener only if one is set.
        if (manager.transitListener != null)
            manager.transitListener.onResult(result, error);
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
        // Walking routes go to walkingListener only if one is set.
        if (manager.walkingListener != null)
            manager.walkingListener.onResult(result, error);
    }

}
