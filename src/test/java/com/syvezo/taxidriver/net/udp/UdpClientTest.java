/*
 * Tests for UdpClient's message rules, with a DatagramSocket on the loopback address acting as the
 * server. Messages are JSON objects with a head and a data part. Type 2 acknowledges the id named
 * in its data, and the tests cover resending, duplicates, split messages and the grab answers
 * handled by TaxiOrderManager. The app's address is learned from the last datagram the fake server
 * received, so every test makes the client send something before the fake server can reply to it.
 * A fresh signed-in home screen and socket are set up before each test, and the socket is closed
 * after it.
 */
package com.syvezo.taxidriver.net.udp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.TaxiOffDutyActivity;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.utils.ResultListener;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The UDP client's rules, against a raw socket standing for the server. */
public class UdpClientTest extends AppTest {
    // The client drops ids it has seen lately, and it outlives a test: ids unique to the run.
    private static final AtomicInteger ids = new AtomicInteger((1 << 21) + new Random().nextInt(1 << 20));
    /**
     * This socket stands for the server. The client is pointed at it in signedInToFakeServer,
     * before each test.
     */
    private DatagramSocket fake;
    /**
     * This is set by receive, and send replies to it, so it is null until the client has sent at
     * least one datagram.
     */
    private SocketAddress app;
    private TaxiOffDutyActivity home;

    @Before
    public void signedInToFakeServer() throws IOException {
        home = startSignedIn("driver1");
        // Port 0 takes a free ephemeral port, whose number is then passed to setServer.
        fake = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // The timeout makes receive throw SocketTimeoutException when the client sends nothing, so
        // the silence checks below are possible.
        fake.setSoTimeout(5000);
        UdpClient.getInstance().setServer("127.0.0.1", fake.getLocalPort());
    }

    @After
    public void closeFakeServer() {
        fake.close();
    }

    private JsonObject receive() throws IOException {
        DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
        fake.receive(packet);
        app = packet.getSocketAddress();
        return JsonParser.parseString(new String(packet.getData(), 0, packet.getLength(), UTF_8)).getAsJsonObject();
    }

    private int send(int id, String head, String data) throws IOException {
        // This builds the message: the id is put into the head beside the given head fields, and
        // data is inserted as raw JSON.
        byte[] bytes = ("{\"head\":{\"id\":" + id + "," + head + "},\"data\":" + data + "}").getBytes(UTF_8);
        fake.send(new DatagramPacket(bytes, bytes.length, app));
        return id;
    }

    private int send(String head, String data) throws IOException {
        return send(ids.incrementAndGet(), head, data);
    }

    private static JsonObject head(JsonObject message) {
        return message.getAsJsonObject("head");
    }

    /** The off-duty screen's counts request (UDP 4, to be acknowledged) reaches the fake server. */
    private JsonObject request() throws IOException {
        home.loadUserInfo();
        JsonObject request = receive();
        assertEquals(4, head(request).get("type").getAsInt());
        assertTrue(head(request).get("ack").getAsBoolean());
        return request;
    }

    private void acknowledge(JsonObject message) throws IOException {
        // An acknowledgement is type 2 with no ack requested, and it echoes the acknowledged
        // message's id in its data.
        send("\"type\":2,\"ack\":false", "{\"id\":" + head(message).get("id") + "}");
    }

    private static String call(String uuid) {
        return "{\"record\":{\"uuid\":\"" + uuid + "\",\"type\":0,\"calltime\":" + System.currentTimeMillis()
                + ",\"onaddr\":\"Xidan\",\"onlat\":39.907,\"onlng\":116.374,"
                + "\"user\":{\"id\":\"p1\",\"name\":\"Li\",\"phone\":\"138\"}}}";
    }

    private static List<String> orders() {
        return TaxiOrderManager.getInstance().getOrders().stream().map(TaxiOrderRecord::getUUID)
                .collect(Collectors.toList());
    }

    @Test
    public void unacknowledgedRequestIsResentThenGivenUp() throws IOException {
        JsonObject request = request();
        // The first send and two resends all carry the same id, so each resend is the same message
        // sent again.
        assertEquals(head(request).get("id"), head(receive()).get("id"));
        assertEquals(head(request).get("id"), head(receive()).get("id"));
        assertTrue(waitFor(() -> ErrorCode.ErrorSendMessageFail.message.equals(ShadowToast.getTextOfLatestToast())));
        fake.setSoTimeout(1500);
        // After the failure toast, no further resend arrives within 1.5 seconds.
        assertThrows(SocketTimeoutException.class, this::receive);
    }

    @Test
    public void acknowledgedRequestIsNotResentAndAnswersAreAcknowledged() throws IOException {
        JsonObject request = request();
        acknowledge(request);
        // The answer echoes the request's si and asks for an ack, so the client must acknowledge
        // it with a type-2 message naming this answer's id.
        int answer = send("\"type\":5,\"ack\":true,\"si\":" + head(request).get("si"),
                "{\"record\":{\"prate\":4,\"nrate\":5,\"erate\":6}}");
        JsonObject ack = receive();
        assertEquals(2, head(ack).get("type").getAsInt());
        assertEquals(answer, ack.getAsJsonObject("data").get("id").getAsInt());
        assertTrue(waitFor(() -> text(home, R.id.praise_num).equals("4")));
        fake.setSoTimeout(2500);
        // The acknowledged request is not resent within 2.5 seconds.
        assertThrows(SocketTimeoutException.class, this::receive);
    }

    @Test
    public void firstMessageToANewServerIsSent() throws IOException {
        TaxiOrderManager.getInstance().sendHello();
        // Type 3 is what sendHello sends, and it reaches the server even before anything has been
        // received from it.
        assertEquals(3, head(receive()).get("type").getAsInt());
    }

    /** A grab whose send fails and one that times out leave no request for the next grab's answer. */
    @Test
    public void failedAndTimedOutGrabsDoNotTakeTheNextAnswer() throws IOException {
        // Each slot gets the result of one grab, and "twice" marks a listener called more than
        // once.
        Object[] got = new Object[3];
        // Grab 0 is never acknowledged, so its resends run out and it fails to send.
        grab(got, 0);
        assertTrue(waitFor(() -> ErrorCode.ErrorSendMessageFail.message.equals(got[0])));
        acknowledge(grab(got, 1));
        // Grab 1 is acknowledged but gets no answer, and idling the main looper for five seconds
        // makes its response timeout fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(ErrorCode.ErrorServerResponseTimeout.message, got[1]);
        acknowledge(grab(got, 2));
        // Type 27 is the answer to a grab, naming order2, and its rsp of false becomes grab 2's
        // result.
        send("\"type\":27,\"ack\":false", "{\"uuid\":\"order2\",\"rsp\":false}");
        assertTrue(waitFor(() -> Boolean.FALSE.equals(got[2])));
        // The earlier slots still hold their first results and are not "twice", so the answer did
        // not reach the failed or timed-out grabs.
        assertEquals(ErrorCode.ErrorSendMessageFail.message, got[0]);
        assertEquals(ErrorCode.ErrorServerResponseTimeout.message, got[1]);
    }

    /** Grabs order n (UDP 24), its result going to got[n]; returns the request as the server gets it. */
    private JsonObject grab(Object[] got, int n) throws IOException {
        TaxiOrderRecord order = new TaxiOrderRecord();
        order.setUUID("order" + n);
        TaxiOrderManager.getInstance().setCurrentOrder(order);
        TaxiOrderManager.getInstance().replyTaxi(order.getUUID(), new ResultListener() {
            @Override
            public void onResult(int status, Object response) {
                got[n] = got[n] == null ? response : "twice";
            }

            @Override
            public void onResult(int status, String response) {
                got[n] = got[n] == null ? response : "twice";
            }
        });
        JsonObject request;
        do { // past the resends of an earlier grab
            request = receive();
        } while (!request.getAsJsonObject("data").get("uuid").getAsString().equals(order.getUUID()));
        return request;
    }

    @Test
    public void duplicateIsDroppedButAcknowledgedAgain() throws IOException {
        acknowledge(request());
        int id = ids.incrementAndGet();
        // The same id is sent twice with ack requested, so the second copy is a duplicate.
        send(id, "\"type\":16,\"ack\":true", call("call-1"));
        send(id, "\"type\":16,\"ack\":true", call("call-1"));
        // This message asks for no ack, so the two acknowledgements received next both belong to
        // the duplicated id.
        send("\"type\":16,\"ack\":false", call("call-2"));
        assertEquals(id, receive().getAsJsonObject("data").get("id").getAsInt());
        assertEquals(id, receive().getAsJsonObject("data").get("id").getAsInt());
        assertTrue(waitFor(() -> orders().size() == 2));
        // The duplicate adds no order, and the orders are kept in arrival order.
        assertEquals(List.of("call-1", "call-2"), orders());
    }

    @Test
    public void splitMessageIsJoinedFromItsParts() throws IOException {
        acknowledge(request());
        // The whole data object is Base64-encoded and cut into two halves, each sent as a JSON
        // string.
        String body = Base64.getEncoder().encodeToString(call("call-3").getBytes(UTF_8));
        int cut = body.length() / 2;
        int pid = ids.incrementAndGet();
        // The parts share a pid and a pnum of 2, and pseq numbers each part's place from 1.
        String part = "\"type\":16,\"ack\":false,\"pid\":" + pid + ",\"pnum\":2,\"pseq\":";
        // The second part is sent first, to show that parts may arrive out of order.
        send(part + 2, "\"" + body.substring(cut) + "\"");
        send("\"type\":16,\"ack\":false", call("call-4"));
        assertTrue(waitFor(() -> orders().size() == 1));
        assertEquals(List.of("call-4"), orders()); // the lone part waits for the rest

        // The first part completes the message, and the joined JSON is parsed into an order like
        // any unsplit one.
        send(part + 1, "\"" + body.substring(0, cut) + "\"");
        assertTrue(waitFor(() -> orders().size() == 2));
        TaxiOrderRecord joined = TaxiOrderManager.getInstance().getOrders().get(1);
        assertEquals("call-3", joined.getUUID());
        assertEquals("Xidan", joined.getOnAddr());
        assertEquals("Li", joined.getUser().getName());
    }
}
