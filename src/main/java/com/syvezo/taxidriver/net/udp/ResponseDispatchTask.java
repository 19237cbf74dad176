/*
 * Runs on UdpRequestSender's handler and hands a response to the request registered under the same
 * si. It cancels that request's timeout, delivers the message, then drops the entry. A response
 * with no entry is ignored.
 */
package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.udp.message.UdpMessage;

class ResponseDispatchTask implements Runnable {
    private final UdpMessage message;

    ResponseDispatchTask(UdpMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        PendingRequest request = UdpRequestSender.pendingRequests.get(message.head.getSi());
        if (request != null) {
            UdpRequestSender.handler.removeCallbacks(request.timeoutTask);
            request.handler.onMessage(message);
            UdpRequestSender.pendingRequests.delete(message.head.getSi());
        }
    }
}
