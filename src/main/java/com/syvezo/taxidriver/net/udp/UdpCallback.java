/*
 * Receives unrequested incoming messages, acknowledgements of tracked sends, and sends whose
 * retries ran out.
 */
package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.udp.message.UdpMessage;

public interface UdpCallback {
    void onReceive(UdpMessage<?> message);

    void onSendFailed(UdpMessage<?> message);

    void onAck(UdpMessage<?> message);
}
