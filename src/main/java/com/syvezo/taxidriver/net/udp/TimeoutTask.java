package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.ErrorCode;

class TimeoutTask implements Runnable {
    private final ResponseHandler callback;

    TimeoutTask(ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        for (int i = 0; i < UdpRequestSender.pendingRequests.size(); i++) {
            if (UdpRequestSender.pendingRequests.valueAt(i).timeoutTask == this) {
                UdpRequestSender.pendingRequests.removeAt(i);
                break;
            }
        }
        callback.onError(ErrorCode.ErrorServerResponseTimeout.code, ErrorCode.ErrorServerResponseTimeout.message);
    }
}
