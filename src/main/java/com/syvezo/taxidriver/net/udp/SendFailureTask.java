/*
 * Runs on UdpRequestSender's handler after RetryTask gives up on a message that carries an si. If
 * that request is still pending, it cancels the timeout and removes the entry. Only then does it
 * report ErrorSendMessageFail, so a later response or timeout finds nothing to act on.
 */
package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;

class SendFailureTask implements Runnable {
    private final UdpMessage message;

    SendFailureTask(UdpMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        PendingRequest request = UdpRequestSender.pendingRequests.get(message.head.getSi());
        if (request != null) {
            UdpRequestSender.handler.removeCallbacks(request.timeoutTask);
            UdpRequestSender.pendingRequests.delete(message.head.getSi());
            request.handler.onError(ErrorCode.ErrorSendMessageFail.code,
                    ErrorCode.ErrorSendMessageFail.message);
        }
    }
}
