/*
 * Tracks one sent message that is waiting for an acknowledgement: when it was queued and how many
 * retry rounds have counted it.
 */
package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.udp.message.UdpMessage;

class PendingMessage {
    long timestamp;
    int retryCount;
    UdpMessage<?> message;

    public PendingMessage(long timestamp, int retryCount, UdpMessage<?> message) {
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.message = message;
    }
}
