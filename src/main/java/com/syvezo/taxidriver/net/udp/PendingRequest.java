package com.syvezo.taxidriver.net.udp;

public class PendingRequest {
    public PendingRequest(ResponseHandler handler, Runnable timeoutTask) {
        this.handler = handler;
        this.timeoutTask = timeoutTask;
    }

    public ResponseHandler handler;
    public Runnable timeoutTask;
}
