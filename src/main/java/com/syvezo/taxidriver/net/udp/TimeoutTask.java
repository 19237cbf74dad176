/*
 * Posted 5000 ms after a request is sent. If it fires, it removes the matching pending request by
 * identity and reports ErrorServerResponseTimeout to the callback.
 */
package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.ErrorCode;

class TimeoutTask implements Runnable {
    private final ResponseHandler callback;

    TimeoutTask(ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PendingRequest.removeByTimeoutTask(UdpRequestSender.pendingRequests, this);
        callback.onError(ErrorCode.ErrorServerResponseTimeout.code, ErrorCode.ErrorServerResponseTimeout.message);
    }
}
