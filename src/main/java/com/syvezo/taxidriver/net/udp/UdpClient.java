/*
 * Singleton UDP endpoint built on an Apache MINA datagram connector with the JSON encoder and
 * decoder. Before any send, setServer must set the address and start must create the connector and
 * the RetryTask timer. A send made with nonRebound is recorded in pendingMessages until an AckMsg
 * with its id arrives or RetryTask gives up. Incoming datagrams are acked when the head asks for
 * it and deduplicated against recent ids. Split messages are reassembled here. The result goes to
 * UdpRequestSender when it has a positive si, otherwise to the listener.
 */
package com.syvezo.taxidriver.net.udp;

import android.util.Base64;
import android.util.SparseArray;

import com.syvezo.taxidriver.model.UserInfo;
import com.syvezo.taxidriver.net.GsonHelper;
import com.syvezo.taxidriver.net.udp.message.AckMsg;
import com.syvezo.taxidriver.net.udp.message.UdpDiscriminator;
import com.syvezo.taxidriver.net.udp.message.UdpHead;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;
import com.syvezo.taxidriver.utils.RegionManager;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.demux.DemuxingProtocolCodecFactory;
import org.apache.mina.transport.socket.nio.NioDatagramConnector;

public class UdpClient extends IoHandlerAdapter {
    private static UdpClient instance;
    private static NioDatagramConnector connector;
    UdpCallback listener;
    /**
     * Keyed by head id and guarded by synchronizing on itself; RetryTask reads and edits it from
     * the timer thread.
     */
    SparseArray<PendingMessage> pendingMessages = new SparseArray<PendingMessage>();
    /**
     * Holds at most the ten most recent received ids, oldest first.
     */
    private Queue<Integer> recentIds = new LinkedList<Integer>();
    private IoSession session;
    private Timer timer;
    private int port;
    private String host;
    private static int messageSeq = 0;
    /**
     * Keyed by the pid of a split message; RetryTask removes stale entries concurrently, hence the
     * ConcurrentHashMap.
     */
    Map<Integer, PartialMessage> partialMessages = new ConcurrentHashMap<Integer, PartialMessage>();

    private UdpClient() {
    }

    public static UdpClient getInstance() {
        if (instance == null) {
            instance = new UdpClient();
        }
        return instance;
    }

    /**
     * Synchronized so two threads that find the session closed don't both reconnect.
     */
    synchronized void sendMessage(UdpMessage<?> message) {
        if (session != null && session.isConnected()) {
            session.write(message);
        } else {
            // Reconnects, then writes the message on the new session
            connect(host, port);
            session.write(message);
        }
    }

    /**
     * The class lock guards messageSeq, so messages built concurrently get distinct values. A
     * given si is copied into the head so the response can be matched to its request.
     */
    public static synchronized <T> UdpMessage<T> buildMessage(int type, Integer si, T data, boolean nonRebound) {
        messageSeq++;
        UserInfo user = UserManager.getInstance().getCurrentUser();
        Integer areaCode = RegionManager.getInstance().getAreaCode();
        UdpHead head = new UdpHead(17, user.getId(), TaxiOrderManager.defaultPort, type, messageSeq,
                areaCode, nonRebound);
        if (si != null) {
            head.setSi(si);
        }
        return new UdpMessage<T>(head, data);
    }

    /**
     * Blocks the calling thread until the connect completes; it relies on start having created the
     * connector.
     */
    private void connect(String host, int port) {
        ConnectFuture future = connector.connect(new InetSocketAddress(host, port));

        future.awaitUninterruptibly();

        session = future.getSession();

        // Read buffer of 65536 bytes for each incoming datagram.
        session.getConfig().setReadBufferSize(65536);
    }

    private void setupConnector() {
        connector = new NioDatagramConnector();
        DemuxingProtocolCodecFactory messageDecoder = new DemuxingProtocolCodecFactory();
        // Every outgoing UdpMessage is serialized by UdpMessageEncoder, and every incoming
        // datagram is parsed by UdpMessageDecoder.
        messageDecoder.addMessageEncoder(UdpMessage.class, UdpMessageEncoder.class);
        messageDecoder.addMessageDecoder(UdpMessageDecoder.class);
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(messageDecoder));
        connector.setHandler(this);
    }

    public <T> int sendWithId(int type, Integer si, T data, boolean nonRebound) {
        UdpMessage<T> message = buildMessage(type, si, data, nonRebound);
        // The entry is added before the write, so an ack that arrives quickly still finds it.
        if (nonRebound) {
            synchronized (pendingMessages) {
                pendingMessages.put(message.head.getId(), new PendingMessage(new Date().getTime(), 0, message));
            }
        }
        sendMessage(message);
        return message.head.getId();
    }

    public <T> int send(int type, T data, boolean nonRebound) {
        return sendWithId(type, null, data, nonRebound);
    }

    public void setListener(UdpCallback listener) {
        this.listener = listener;
    }

    /**
     * Closing the old session makes the next sendMessage connect to the new address.
     */
    public void setServer(String host, int port) {
        if (session != null) {
            session.close(true);
            session = null;
        }
        this.host = host;
        this.port = port;
    }

    public void start() {
        setupConnector();
        timer = new Timer();
        // First run after 1000 ms, then every 1000 ms. RetryTask's thresholds count in these runs.
        timer.schedule(new RetryTask(this), 1000, 1000);
    }

    /**
     * Disposes the connector, so start must be called again before the next send.
     */
    public void stop() {
        timer.cancel();
        timer.purge();
        timer = null;
        if (session != null) {
            session.close(true);
            session = null;
        }
        connector.dispose();
    }

    @Override
    public void exceptionCaught(IoSession s, Throwable cause) throws Exception {
        super.exceptionCaught(s, cause);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void messageReceived(IoSession s, Object object) throws Exception {
        UdpMessage message = (UdpMessage) object;
        if (message.data instanceof AckMsg) {
            synchronized (pendingMessages) {
                // The entry is deleted whether or not it was found. onAck fires only for an id
                // that was still pending, so an ack that arrives twice is reported once.
                PendingMessage acked = pendingMessages.get(((AckMsg) message.data).id);
                if (acked != null) {
                    listener.onAck(acked.message);
                }
                pendingMessages.delete(((AckMsg) message.data).id);
            }
            return;
        }
        UdpHead head = message.head;
        // The ack is sent before the duplicate check, so a resent copy is acknowledged again even
        // though it is then dropped.
        if (head.getAck()) {
            send(AckMsg.TYPE_CODE, new AckMsg(head.getId()), false);
        }
        // Drop duplicates among the last received message ids
        if (recentIds.contains(head.getId())) {
            return;
        }
        recentIds.offer(head.getId());
        // Example: when an eleventh id arrives, the oldest is polled and can no longer be
        // recognised as a duplicate.
        if (recentIds.size() > 10) {
            recentIds.poll();
        }

        // Split message: collect parts until all arrived, then join and decode the Base64 payload
        if (head.getPid() != null) {
            PartialMessage pmessage;
            if (partialMessages.get(head.getPid()) != null) {
                pmessage = partialMessages.get(head.getPid());
                pmessage.lastUpdate = new Date().getTime();
                pmessage.parts.put(head.getPseq(), (String) message.data);
            } else {
                SparseArray<String> parts = new SparseArray<String>();
                parts.put(head.getPseq(), (String) message.data);
                pmessage = new PartialMessage(new Date().getTime(), parts);
                partialMessages.put(head.getPid(), pmessage);
            }

            // Complete once the count of distinct part numbers reaches pnum. Parts may arrive in
            // any order.
            if (pmessage.parts.size() < head.getPnum()) {
                return;
            }
            // The entry is removed before joining, so if a part number from 1 to pnum is absent
            // the collected parts are discarded.
            partialMessages.remove(head.getPid());
            String data = "";
            // Parts are joined by number, not by arrival order. Example: pnum 3 arriving as 2, 1,
            // 3 joins as part1+part2+part3.
            for (int i = 1; i <= head.getPnum(); i++) {
                String d = pmessage.parts.get(i);
                if (d == null) {
                    return;
                }
                data = data + d;
            }

            // The joined text is Base64-decoded and then parsed with Gson as the type
            // UdpDiscriminator maps to the head type.
            message.data = GsonHelper.fromJson(new String(Base64.decode(data, Base64.DEFAULT)),
                    UdpDiscriminator.getMessageType(head.getType()));
        }

        // A null or zero si marks a message that is not a response to a request.
        if (head.getSi() != null && head.getSi() > 0) {
            UdpRequestSender.postResponse(message);
        } else {
            if (listener != null) {
                listener.onReceive(message);
            }
            super.messageReceived(s, object);
        }
    }
}
