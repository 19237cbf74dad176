package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKTransitRouteResult;

/**
 * Callback that receives a transit route search result with its error code.
 */
public interface TransitRouteListener {
    void onResult(MKTransitRouteResult result, int error);
}
