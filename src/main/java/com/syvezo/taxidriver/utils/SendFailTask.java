/*
 * On the main handler's thread, matches a failed send to its pending request by the message head
 * id. It cancels that request's timeout, removes the entry and reports ErrorSendMessageFail to its
 * handler.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.net.udp.PendingRequest;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;

class SendFailTask implements Runnable {
    final TaxiOrderManager manager;
    private final UdpMessage message;

    SendFailTask(TaxiOrderManager manager, UdpMessage message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        PendingRequest request = manager.pendingRequests
                .get(message.head.getId());

        // A null lookup means the request was already answered, timed out or never registered, so
        // nothing is reported twice.
        if (request != null) {
            manager.mainHandler.removeCallbacks(request.timeoutTask);
            manager.pendingRequests.remove(message.head.getId());
            ErrorCode errorCode = ErrorCode.ErrorSendMessageFail;
            request.handler.onError(errorCode.code, errorCode.message);
        }
    }
}
