/*
 * Gives request/response semantics on top of UdpClient. Each request gets an si from this class's
 * counter and a pending entry keyed by it. The response, the send failure or the 5000 ms timeout
 * each cancel or consume that entry on the handler's thread, and the first to run wins.
 */
package com.syvezo.taxidriver.net.udp;

import android.os.Handler;
import android.util.SparseArray;

import com.syvezo.taxidriver.net.udp.message.UdpMessage;

public class UdpRequestSender {
    private static UdpClient client = UdpClient.getInstance();
    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class; the
     * callbacks run there.
     */
    static Handler handler = new Handler();

    static SparseArray<PendingRequest> pendingRequests = new SparseArray<PendingRequest>();
    private static int messageSeq = 0;

    /**
     * Empty, but calling it triggers static initialization, fixing which thread the handler
     * belongs to.
     */
    public static void init() {
    }

    public static <T> void sendRequest(int type, T data, boolean nonRebound, ResponseHandler callback) {
        messageSeq++;

        TimeoutTask timeoutTask = new TimeoutTask(callback);
        // Registered before the send so that a fast response finds it.
        pendingRequests.put(messageSeq, new PendingRequest(callback, timeoutTask));

        client.sendWithId(type, messageSeq, data, nonRebound);

        handler.postDelayed(timeoutTask, 5000);
    }

    public static void postResponse(UdpMessage<?> message) {
        handler.post(new ResponseDispatchTask(message));
    }

    public static void postSendFailure(UdpMessage<?> message) {
        handler.post(new SendFailureTask(message));
    }

}
