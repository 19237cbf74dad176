/*
 * Callback that receives a POI search page, its error code and the total hit count.
 */
package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKPoiResult;

public interface PoiResultListener {
    void onResult(MKPoiResult poiResult, int error, int totalPoiNum);
}
