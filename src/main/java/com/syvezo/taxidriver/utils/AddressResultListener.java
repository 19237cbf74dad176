/*
 * Callback that receives a reverse-geocoded address result with its error code.
 */
package com.syvezo.taxidriver.utils;

import com.baidu.mapapi.search.MKAddrInfo;

public interface AddressResultListener {
    void onResult(MKAddrInfo addrInfo, int error);
}
