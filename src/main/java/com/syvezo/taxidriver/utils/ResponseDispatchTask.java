/*
 * Runs on the manager's main handler and hands a reply to a pending request, cancelling that
 * request's timeout before dispatching and removing its entry afterwards.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.udp.PendingRequest;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;

class ResponseDispatchTask implements Runnable {
    final TaxiOrderManager manager;
    private final UdpMessage message;

    ResponseDispatchTask(TaxiOrderManager manager, UdpMessage message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        // the reply goes to the oldest pending request
        if (0 < manager.pendingRequests.size()) {
            // SparseArray keeps keys in ascending order, so index 0 is the lowest sequence number;
            // with no pending request the message is dropped.
            PendingRequest request = manager.pendingRequests
                    .valueAt(0);
            manager.mainHandler.removeCallbacks(request.timeoutTask);
            request.handler.onMessage(message);
            manager.pendingRequests.remove(manager.pendingRequests.keyAt(0));
        }
    }
}
