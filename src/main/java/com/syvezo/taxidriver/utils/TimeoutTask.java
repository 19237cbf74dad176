package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.net.udp.PendingRequest;
import com.syvezo.taxidriver.net.udp.ResponseHandler;

/**
 * Posted with a 5 s delay; drops its request and reports a server-response timeout unless removed
 * first by a reply or send failure.
 */
class TimeoutTask implements Runnable {
    final TaxiOrderManager manager;
    private final ResponseHandler listener;

    TimeoutTask(TaxiOrderManager manager, ResponseHandler listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        PendingRequest.removeByTimeoutTask(manager.pendingRequests, this);
        ErrorCode errorCode = ErrorCode.ErrorServerResponseTimeout;
        listener.onError(errorCode.code, errorCode.message);
    }
}
