package com.syvezo.taxidriver.net.udp;

import android.util.SparseArray;

/**
 * A request waiting for its reply, stored in UdpRequestSender.pendingRequests under its si.
 */
public class PendingRequest {
    public PendingRequest(ResponseHandler handler, Runnable timeoutTask) {
        this.handler = handler;
        this.timeoutTask = timeoutTask;
    }

    public ResponseHandler handler;
    public Runnable timeoutTask;

    /** Drops the request that the given timeout task belongs to, if it is still pending. */
    public static void removeByTimeoutTask(SparseArray<PendingRequest> requests, Runnable timeoutTask) {
        // Matches by identity, because the same task object was posted to the handler; stops at
        // the first match.
        for (int i = 0; i < requests.size(); i++) {
            if (requests.valueAt(i).timeoutTask == timeoutTask) {
                requests.removeAt(i);
                break;
            }
        }
    }
}
