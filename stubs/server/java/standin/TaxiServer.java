// Stand-in for the taxi service's server (the central and regional HTTP API and the UDP order
// service), which can't be had here. Tests and the start command run it in-process; it keeps
// accounts, codes, orders and drivers in memory and answers from them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syvezo.taxidriver.net.ErrorCode;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class TaxiServer {

    private static final String REST = "/server-ue2/rest/";

    private static final int UDP_PORT = 9999;

    // Message ids go on across server instances: the app drops an id it has seen lately.
    private static final AtomicInteger messageIds = new AtomicInteger(new Random().nextInt(1 << 20));

    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private final Random random = new Random();
    private final HttpServer http;
    private final DatagramSocket udp;
    private final Thread receiver;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> portraits = new HashMap<>();
    private final Map<String, Person> passengers = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, SocketAddress> signedIn = new HashMap<>();
    private final Map<SocketAddress, String> superseded = new HashMap<>();
    private final Set<String> onDuty = new HashSet<>();

    /** A passenger or a driver as the app's TaxiUserInfo shows them. */
    static class Person {
        String id, name, phone, portrait;
        Double lat, lng;
        int prate, nrate, erate;

        JsonObject info() {
            return obj("id", id, "name", name, "phone", phone, "portrait", portrait, "lat", lat,
                    "lng", lng, "prate", prate, "nrate", nrate, "erate", erate);
        }
    }

    static class Account extends Person {
        JsonObject user;
        int auth = 1;
        boolean black, frozen;
        String cardId, license;
        Long authTime;

        void sync() {
            id = str(user, "id");
            name = str(user, "name") != null ? str(user, "name")
                    : str(user, "nickname") != null ? str(user, "nickname") : str(user, "userName");
            phone = str(user, "cellphone");
            portrait = str(user, "portrait");
        }

        JsonObject authInfo() {
            return obj("id", id, "userName", str(user, "userName"), "name", str(user, "name"),
                    "cellphone", phone, "area", user.get("area"), "auth", auth, "time", authTime,
                    "black", black, "frozen", frozen);
        }
    }

    static class Order {
        String uuid, onAddr, offAddr, taker;
        Person passenger;
        int pushType;
        double onLat, onLng;
        Double offLat, offLng;
        Long appTime;
        long callTime;
        int bonus;
        boolean cancelled, rated, reported;
        Set<String> sentTo = new HashSet<>();

        JsonObject record() {
            int kind = pushType == 16 ? 0 : pushType == 20 ? 1 : 2;
            return obj("uuid", uuid, "user", passenger.info(), "type", kind, "calltime", callTime,
                    "apptime", appTime, "onaddr", onAddr, "onlng", onLng, "onlat", onLat,
                    "offaddr", offAddr, "offlng", offLng, "offlat", offLat, "bonus", bonus);
        }
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(ErrorCode error) {
            this(error, error.message);
        }

        Refusal(ErrorCode error, String message) {
            super(message);
            code = error.code;
        }
    }

    private TaxiServer() throws IOException {
        udp = new DatagramSocket(new InetSocketAddress(loopback, UDP_PORT));
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serveHttp);
        http.start();
        receiver = new Thread(this::receiveLoop, "standin-udp");
        receiver.setDaemon(true);
        receiver.start();
    }

    /** HTTP on an ephemeral loopback port, UDP on the loopback port 9999. */
    public static TaxiServer start() throws IOException {
        return new TaxiServer();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** Returns once both ports are free again. */
    public void stop() {
        http.stop(0);
        udp.close();
        try {
            receiver.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- operator calls ----

    /** Creates an account as createDriver does; returns its id. */
    public synchronized String addDriver(String userName, String password) {
        return str(createDriver(obj("userName", userName, "userPwd", password, "userType", "0")), "id");
    }

    /** auth: 1 not yet authenticated, 2 authenticated, 3 dropped. */
    public synchronized void setAccountState(String userName, int auth, boolean black, boolean frozen) {
        Account a = accountByName(userName);
        a.auth = auth;
        a.black = black;
        a.frozen = frozen;
    }

    /** The account's phone and e-mail, as its account page would set them. */
    public synchronized void setContact(String userName, String cellphone, String email) {
        Account a = accountByName(userName);
        a.user.addProperty("cellphone", cellphone);
        a.user.addProperty("email", email);
        a.sync();
    }

    /** The driver's praise, negative and breach counts, as passengers' ratings have left them. */
    public synchronized void setDriverCounts(String userName, int prate, int nrate, int erate) {
        Account a = accountByName(userName);
        a.prate = prate;
        a.nrate = nrate;
        a.erate = erate;
    }

    /**
     * A copy of the driver's stored fields, as login and updateDriver leave them, with "auth",
     * "cardId" and "transpLicense" as authDriver left them.
     */
    public synchronized JsonObject driver(String userName) {
        Account a = accountByName(userName);
        JsonObject copy = a.user.deepCopy();
        copy.addProperty("auth", a.auth);
        copy.addProperty("cardId", a.cardId);
        copy.addProperty("transpLicense", a.license);
        return copy;
    }

    /** The image stored at portraits/{id}, or null. */
    public synchronized byte[] portrait(String id) {
        return portraits.get(id);
    }

    /** Stores an image as the driver's portrait, as setPortrait does; returns its id. */
    public synchronized String givePortrait(String userName, byte[] image) {
        Account a = accountByName(userName);
        String id = UUID.randomUUID().toString();
        portraits.put(id, image);
        a.user.addProperty("portrait", id);
        a.sync();
        return id;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean isOnDuty(String userName) {
        return onDuty.contains(accountByName(userName).id);
    }

    /**
     * A passenger's call, pushed to the drivers on duty: to driverName alone (20) when given, else
     * as a reservation (23) when appTime is given, else to all (16). off* may be null.
     */
    public synchronized String placeCall(String name, String phone, String onAddr, double onLat,
            double onLng, String offAddr, Double offLat, Double offLng, Long appTime, int bonus,
            String driverName) {
        Person p = passengers.computeIfAbsent(phone, k -> new Person());
        if (p.id == null) {
            p.id = UUID.randomUUID().toString();
        }
        p.name = name;
        p.phone = phone;
        p.lat = onLat;
        p.lng = onLng;
        Order o = new Order();
        o.uuid = UUID.randomUUID().toString();
        o.passenger = p;
        o.onAddr = onAddr;
        o.onLat = onLat;
        o.onLng = onLng;
        o.offAddr = offAddr;
        o.offLat = offLat;
        o.offLng = offLng;
        o.appTime = appTime;
        o.bonus = bonus;
        o.callTime = System.currentTimeMillis();
        o.pushType = driverName != null ? 20 : appTime != null ? 23 : 16;
        orders.put(o.uuid, o);
        Set<String> drivers = driverName != null ? Set.of(accountByName(driverName).id) : onDuty;
        for (String driver : drivers) {
            if (onDuty.contains(driver) && signedIn.containsKey(driver)) {
                o.sentTo.add(driver);
                send(signedIn.get(driver), o.pushType, null, obj("record", o.record()));
            }
        }
        return o.uuid;
    }

    public synchronized void cancelCall(String uuid) {
        Order o = orders.get(uuid);
        o.cancelled = true;
        withdraw(o, null);
    }

    public synchronized void movePassenger(String phone, double lat, double lng) {
        Person p = passengers.get(phone);
        p.lat = lat;
        p.lng = lng;
    }

    /** The passenger as UDP 7 shows it, counts included. */
    public synchronized JsonObject passenger(String phone) {
        return passengers.get(phone).info();
    }

    // ---- HTTP ----

    private void serveHttp(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith(REST + "portraits/")) {
            byte[] image;
            synchronized (this) {
                image = portraits.get(path.substring((REST + "portraits/").length()));
            }
            reply(ex, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            if (!path.startsWith(REST)) {
                throw new Refusal(ErrorCode.ErrorRequestFileNotExist);
            }
            JsonElement result = route(path.substring(REST.length()), body);
            answer.add("status", obj("code", 0));
            answer.add("result", result);
        } catch (Refusal r) {
            answer.add("status", obj("code", r.code, "msg", r.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.add("status", obj("code", ErrorCode.ErrorSystemError.code, "msg", ErrorCode.ErrorSystemError.message));
        }
        reply(ex, 200, "application/json;charset=utf-8", answer.toString().getBytes(UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private synchronized JsonElement route(String path, byte[] body) {
        String[] p = path.split("/", 3);
        if (p[0].equals("servers") && p.length == 2) {
            int area;
            try {
                area = Integer.parseInt(p[1]);
            } catch (NumberFormatException e) {
                area = 0;
            }
            if (area <= 0) {
                throw new Refusal(ErrorCode.ErrorAreaError);
            }
            return obj("serverAddr", loopback.getHostAddress() + ":" + httpPort(), "functions", "taxi");
        }
        String call = p[0] + "/" + (p.length > 1 ? p[1] : "");
        String arg = p.length > 2 ? p[2] : null;
        if (call.equals("taxiUsers/setPortrait") && arg != null) {
            return setPortrait(account(arg), body);
        }
        if (call.equals("taxiUsers/retrieveByEnterEmail") && arg != null) {
            Account a = accountBy("email", arg);
            System.out.println("Mail to " + arg + ": password of " + str(a.user, "userName") + " is " + str(a.user, "userPwd"));
            return new JsonPrimitive("密码已发送到您的邮箱");
        }
        if (call.equals("taxiUsers/retrieveByEnterPhoneNo") && arg != null) {
            Account a = accountBy("cellphone", arg);
            System.out.println("SMS to " + arg + ": password of " + str(a.user, "userName") + " is " + str(a.user, "userPwd"));
            return new JsonPrimitive("密码已通过短信发送到您的手机");
        }
        JsonObject in = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
        switch (call) {
            case "taxiUsers/createDriver":
                return createDriver(in);
            case "taxiUsers/login": {
                Account a = accounts.values().stream()
                        .filter(x -> Objects.equals(str(x.user, "userName"), str(in, "userName"))
                                && Objects.equals(str(x.user, "userPwd"), str(in, "userPwd")))
                        .findFirst().orElseThrow(() -> new Refusal(ErrorCode.ErrorLoginError));
                return obj("user", a.user, "accessKey", UUID.randomUUID().toString());
            }
            case "taxiUsers/updateDriver": {
                if (str(in, "id") == null) {
                    throw new Refusal(ErrorCode.ErrorInvalidUserId);
                }
                Account a = account(str(in, "id"));
                for (Map.Entry<String, JsonElement> field : in.entrySet()) {
                    a.user.add(field.getKey(), field.getValue());
                }
                a.sync();
                return a.user;
            }
            case "taxiUsers/authStatus":
                return account(str(in, "id")).authInfo();
            case "taxiUsers/authDriver": {
                Account a = account(str(in, "id"));
                if (isEmpty(str(in, "cardId"))) {
                    throw new Refusal(ErrorCode.TaxiErrorPlateEmpty);
                }
                if (isEmpty(str(in, "transpLicense"))) {
                    throw new Refusal(ErrorCode.TaxiErrorLicenseEmpty);
                }
                a.cardId = str(in, "cardId");
                a.license = str(in, "transpLicense");
                a.auth = 2;
                a.authTime = System.currentTimeMillis();
                return a.authInfo();
            }
            case "taxiUsers/generateregistercode": {
                String phone = str(in, "cellphone");
                if (isEmpty(phone)) {
                    throw new Refusal(ErrorCode.ErrorInputParamNull);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return obj("cellphone", phone);
            }
            case "taxiUsers/validateregistercode": {
                String code = smsCodes.get(str(in, "cellphone"));
                if (code == null || !code.equals(str(in, "registerCode"))) {
                    throw new Refusal(ErrorCode.ErrorNoMatchRecord, "验证码不正确");
                }
                return in;
            }
            default:
                throw new Refusal(ErrorCode.ErrorRequestFileNotExist);
        }
    }

    private JsonObject createDriver(JsonObject in) {
        if (accounts.values().stream().anyMatch(a -> Objects.equals(str(a.user, "userName"), str(in, "userName")))) {
            throw new Refusal(ErrorCode.ErrorUserExist);
        }
        Account a = new Account();
        in.addProperty("id", UUID.randomUUID().toString());
        a.user = in;
        a.sync();
        accounts.put(a.id, a);
        return a.user;
    }

    /** The part named "file" of a multipart body; its first line is the delimiter. */
    private JsonObject setPortrait(Account a, byte[] body) {
        String text = new String(body, ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            throw new Refusal(ErrorCode.ErrorInputParamNull);
        }
        for (String part : text.split(Pattern.quote(text.substring(0, lineEnd)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0 && part.substring(0, headEnd).contains("name=\"file\"")) {
                String id = UUID.randomUUID().toString();
                portraits.put(id, part.substring(headEnd + 4, part.length() - 2).getBytes(ISO_8859_1));
                a.user.addProperty("portrait", id);
                a.sync();
                return obj("id", id);
            }
        }
        throw new Refusal(ErrorCode.ErrorInputParamNull);
    }

    private Account account(String id) {
        Account a = id == null ? null : accounts.get(id);
        if (a == null) {
            throw new Refusal(ErrorCode.ErrorNoMatchRecord);
        }
        return a;
    }

    private Account accountBy(String field, String value) {
        return accounts.values().stream().filter(a -> value.equals(str(a.user, field))).findFirst()
                .orElseThrow(() -> new Refusal(ErrorCode.ErrorNoMatchRecord));
    }

    private Account accountByName(String userName) {
        return accountBy("userName", userName);
    }

    // ---- UDP ----

    private void receiveLoop() {
        byte[] buffer = new byte[65536];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                return;
            }
            try {
                String text = new String(packet.getData(), 0, packet.getLength(), UTF_8);
                handleUdp(JsonParser.parseString(text).getAsJsonObject(), packet.getSocketAddress());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized void handleUdp(JsonObject message, SocketAddress from) {
        JsonObject head = message.getAsJsonObject("head");
        JsonObject data = message.has("data") && message.get("data").isJsonObject()
                ? message.getAsJsonObject("data") : new JsonObject();
        int type = head.get("type").getAsInt();
        Integer si = head.has("si") ? head.get("si").getAsInt() : null;
        if (head.has("ack") && head.get("ack").getAsBoolean()) {
            send(from, 2, null, obj("id", head.get("id")));
        }
        if (type == 2) {
            return;
        }
        String driver = str(head, "src");
        try {
            if (type != 0x2e && driver != null && driver.equals(superseded.get(from))) {
                if (type != 3) {
                    throw new Refusal(ErrorCode.TaxiErrorAlreadyLogined);
                }
                return;
            }
            switch (type) {
                case 0x2e: {
                    if (!accounts.containsKey(driver)) {
                        throw new Refusal(ErrorCode.TaxiErrorUserIdInvalid);
                    }
                    SocketAddress earlier = signedIn.put(driver, from);
                    if (earlier != null && !earlier.equals(from)) {
                        superseded.put(earlier, driver);
                    }
                    superseded.remove(from);
                    onDuty.remove(driver);
                    send(from, 0x2f, si, obj("ui", loopback.getHostAddress() + ":" + udp.getLocalPort()));
                    break;
                }
                case 3: {
                    Account a = account(driver);
                    onDuty.add(driver);
                    signedIn.putIfAbsent(driver, from);
                    if (data.has("lat") && data.has("lng")) {
                        a.lat = data.get("lat").getAsDouble();
                        a.lng = data.get("lng").getAsDouble();
                    }
                    break;
                }
                case 0x27:
                    onDuty.remove(driver);
                    break;
                case 4:
                    send(from, 5, si, obj("record", account(str(data, "id")).info()));
                    break;
                case 6:
                    send(from, 7, si, obj("record", takenOrder(str(data, "uuid"), driver).passenger.info()));
                    break;
                case 10: {
                    int first = data.has("first") ? data.get("first").getAsInt() : 0;
                    int count = data.has("retnum") ? data.get("retnum").getAsInt() : 10;
                    List<Order> open = new ArrayList<>();
                    for (Order o : orders.values()) {
                        if (o.pushType == 23 && o.taker == null && !o.cancelled) {
                            open.add(o);
                        }
                    }
                    open.sort(Comparator.comparing(o -> o.appTime));
                    JsonArray results = new JsonArray();
                    for (int i = first * count; i < Math.min(open.size(), (first + 1) * count); i++) {
                        results.add(open.get(i).record());
                    }
                    send(from, 11, si, obj("type", data.get("type"), "results", results));
                    break;
                }
                case 24: {
                    Order o = orders.get(str(data, "uuid"));
                    if (o == null || o.cancelled) {
                        throw new Refusal(ErrorCode.ErrorNoMatchRecord);
                    }
                    boolean taken = o.taker == null;
                    if (taken) {
                        o.taker = driver;
                        withdraw(o, driver);
                    }
                    send(from, 27, si, obj("uuid", o.uuid, "rsp", taken));
                    break;
                }
                case 28: {
                    Order o = takenOrder(str(data, "uuid"), driver);
                    if (o.reported) {
                        throw new Refusal(ErrorCode.TaxiErrorAlreadyReport);
                    }
                    o.reported = true;
                    o.passenger.erate++;
                    send(from, 29, si, obj("uuid", o.uuid, "rsp", true));
                    break;
                }
                case 31: {
                    Order o = takenOrder(str(data, "uuid"), driver);
                    int rate = data.has("rate") ? data.get("rate").getAsInt() : 0;
                    if (rate != 1 && rate != -1) {
                        throw new Refusal(ErrorCode.TaxiErrorRateInvalid);
                    }
                    if (o.rated) {
                        throw new Refusal(ErrorCode.TaxiErrorAlreadyRate);
                    }
                    o.rated = true;
                    if (rate == 1) {
                        o.passenger.prate++;
                    } else {
                        o.passenger.nrate++;
                    }
                    send(from, 32, si, obj("uuid", o.uuid, "rsp", true));
                    break;
                }
                default:
                    throw new Refusal(ErrorCode.ErrorUnknownMessageType);
            }
        } catch (Refusal r) {
            send(from, 1, si, obj("code", r.code, "msg", r.getMessage()));
        }
    }

    private Order takenOrder(String uuid, String driver) {
        Order o = uuid == null ? null : orders.get(uuid);
        if (o == null || o.taker == null || !o.taker.equals(driver)) {
            throw new Refusal(ErrorCode.ErrorNoMatchRecord);
        }
        return o;
    }

    /** 17 to the drivers the call went to, but the one that took it. */
    private void withdraw(Order o, String taker) {
        for (String driver : o.sentTo) {
            if (!driver.equals(taker) && signedIn.containsKey(driver)) {
                send(signedIn.get(driver), 0x11, null, obj("uuid", o.uuid));
            }
        }
    }

    private void send(SocketAddress to, int type, Integer si, JsonObject data) {
        JsonObject head = obj("type", type, "id", messageIds.incrementAndGet(), "ack", false, "si", si);
        byte[] bytes = obj("head", head, "data", data).toString().getBytes(UTF_8);
        try {
            udp.send(new DatagramPacket(bytes, bytes.length, to));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- JSON helpers ----

    /** An object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                o.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(name, (Boolean) value);
            } else if (value != null) {
                o.addProperty(name, value.toString());
            }
        }
        return o;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
