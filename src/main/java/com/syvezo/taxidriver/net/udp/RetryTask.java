/*
 * Retry and cleanup pass that UdpClient runs on its Timer, once a second. It counts a retry round
 * for each tracked message that has gone unacknowledged for at least 1000 ms. Messages with rounds
 * left are resent; a message that reaches three is dropped and reported as a failed send. It then
 * removes split messages that have had no new part for 3000 ms.
 */
package com.syvezo.taxidriver.net.udp;

import com.syvezo.taxidriver.net.udp.message.UdpMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

class RetryTask extends TimerTask {

    final UdpClient client;

    RetryTask(UdpClient client) {
        super();
        this.client = client;
    }

    @Override
    public void run() {
        long now = new Date().getTime();
        // Resend unacknowledged messages, outside the lock; give up after three attempts
        List<UdpMessage<?>> resends = new ArrayList<UdpMessage<?>>();
        synchronized (client.pendingMessages) {
            for (int i = 0; i < client.pendingMessages.size(); i++) {
                PendingMessage pending = client.pendingMessages.valueAt(i);
                // The timestamp is never refreshed on resend, so once a message is a second old
                // every run counts it. Trace: sent at 0, first run gives count 1 and a resend, the
                // next run gives 2 and another resend, the next gives 3 and the message is
                // dropped. That makes three sends in all.
                if (now - pending.timestamp >= 1000) {
                    pending.retryCount++;
                    if (pending.retryCount >= 3) {
                        // SparseArray shifts later entries down when one is deleted, so i-- keeps
                        // the loop from skipping the next element.
                        client.pendingMessages.delete(client.pendingMessages.keyAt(i--));
                        // Messages that carry an si belong to a UdpRequestSender request, so the
                        // failure goes there. Others go to the client listener.
                        if (pending.message.head.getSi() != null) {
                            UdpRequestSender.postSendFailure(pending.message);
                        } else {
                            client.listener.onSendFailed(pending.message);
                        }
                    } else {
                        resends.add(pending.message);
                    }
                }
            }
        }
        // Resending happens after the lock is released because sendMessage may block while it
        // reconnects.
        for (UdpMessage<?> message : resends) {
            client.sendMessage(message);
        }
        // Discard incomplete split messages that stopped receiving parts
        for (Integer pid : client.partialMessages.keySet()) {
            if (now - client.partialMessages.get(pid).lastUpdate >= 3000) {
                client.partialMessages.remove(pid);
            }
        }
    }

}
