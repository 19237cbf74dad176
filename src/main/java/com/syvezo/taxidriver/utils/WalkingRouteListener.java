package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKWalkingRouteResult;

/**
 * Callback that receives a walking route search result with its error code.
 */
public interface WalkingRouteListener {
    void onResult(MKWalkingRouteResult result, int error);
}
