/*
 * Callback that receives a driving route search result with its error code.
 */
package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKDrivingRouteResult;

public interface DrivingRouteListener {
    void onResult(MKDrivingRouteResult result, int error);
}
