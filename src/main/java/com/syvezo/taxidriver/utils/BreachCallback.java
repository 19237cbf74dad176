/*
 * Adapts a ResponseHandler registered for the breach-report reply type to a ResultListener: data
 * is forwarded with code 0, and errors keep their own code and message through the String
 * overload.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.udp.ResponseHandler;

class BreachCallback extends ResponseHandler {
    final TaxiOrderManager manager;
    private final ResultListener callback;

    BreachCallback(TaxiOrderManager manager, int msgType, ResultListener callback) {
        super(msgType);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onData(Object data) {
        callback.onResult(0, data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onResult(errorCode, errorMessage);
    }
}
