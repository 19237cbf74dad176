/*
 * Coordinates the driver side as a lazily created singleton. It listens to the UDP client, keeps
 * the in-memory list of incoming taxi orders, stores orders in the database and holds a stack of
 * UI Handlers. Incoming calls add orders and cancellations remove them; each change is spoken and
 * sent to every pushed Handler as what-code 1 (added), 2 (cancelled) or 3 (expired list). Other
 * messages are posted to mainHandler as replies to requests in pendingRequests. A Timer drives
 * heartbeats, order expiry and auth checks, and changes to the order list share this object's
 * monitor with handler notification.
 */
package com.syvezo.taxidriver.utils;

import android.os.Handler;
import android.text.format.DateFormat;
import android.util.SparseArray;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.model.TaxiUserInfo;
import com.syvezo.taxidriver.net.udp.PendingRequest;
import com.syvezo.taxidriver.net.udp.ResponseHandler;
import com.syvezo.taxidriver.net.udp.UdpCallback;
import com.syvezo.taxidriver.net.udp.UdpClient;
import com.syvezo.taxidriver.net.udp.UdpRequestSender;
import com.syvezo.taxidriver.net.udp.message.CallTaxiMsg;
import com.syvezo.taxidriver.net.udp.message.HelloMsg;
import com.syvezo.taxidriver.net.udp.message.QueryPassengerMsg;
import com.syvezo.taxidriver.net.udp.message.QueryPassengerReturnMsg;
import com.syvezo.taxidriver.net.udp.message.QueryUserInfoMsg;
import com.syvezo.taxidriver.net.udp.message.QueryUserInfoReturnMsg;
import com.syvezo.taxidriver.net.udp.message.ReportBreachMsg;
import com.syvezo.taxidriver.net.udp.message.ReportBreachReturnMsg;
import com.syvezo.taxidriver.net.udp.message.TaxiOrderOperateMsg;
import com.syvezo.taxidriver.net.udp.message.TaxiReplyMsg;
import com.syvezo.taxidriver.net.udp.message.TaxiReplyReturnMsg;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;
import com.syvezo.taxidriver.net.udp.message.UserRateMsg;
import com.syvezo.taxidriver.net.udp.message.UserRateReturnMsg;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.concurrent.Callable;

public class TaxiOrderManager implements UdpCallback {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static TaxiOrderManager instance = null;

    private UdpClient udpClient;
    private DatabaseHelper databaseHelper;
    private UserManager authManager;
    private LocationManager locationManager;

    public static String serverAddress;

    public static int defaultPort = 0;

    public static int offWorkType = 0x27;

    public static int queryOrdersType = 0x2e;

    /**
     * Live orders in arrival order; changed under this object's monitor by addOrder, removeOrder
     * and expireOrders, and returned as-is by getOrders.
     */
    List<TaxiOrderRecord> orders = new ArrayList<TaxiOrderRecord>();
    TaxiOrderRecord currentOrder;

    private Timer timer;
    /**
     * Handlers registered by pushHandler; notifyHandlers iterates from the first pushed to the
     * last.
     */
    private Stack<Handler> handlerStack = new Stack<Handler>();
    /**
     * Requests sent through sendWithTimeout, keyed by the sequence number udpClient.send returned;
     * an entry leaves through a reply, a send failure or the 5 s timeout, whichever comes first.
     */
    SparseArray<PendingRequest> pendingRequests = new SparseArray<PendingRequest>();

    /**
     * Created in the constructor, so it posts to the Looper of whichever thread first calls
     * getInstance, and that thread must have a Looper; reply dispatch, send failures, timeouts and
     * auth checks all run there.
     */
    Handler mainHandler;

    /**
     * Set by goOnWork; goOffWork sends the off-work message only while this is true.
     */
    public boolean onDuty;

    private TaxiOrderManager() {
        udpClient = UdpClient.getInstance();
        udpClient.setListener(this);
        UdpRequestSender.init();
        authManager = UserManager.getInstance();
        locationManager = LocationManager.getInstance();
        databaseHelper = DatabaseHelper.getInstance();
        mainHandler = new Handler();
    }

    public static TaxiOrderManager getInstance() {
        if (instance == null) {
            instance = new TaxiOrderManager();
        }

        return instance;
    }

    public void checkAuth() {
        // The result arrives in AuthCallback, which posts an AccountStatusCheckTask to
        // mainHandler.
        authManager.queryAuthStatus(new AuthCallback(this));
    }

    public void connectServer() {
        String server;
        if (AppFlags.isDebug()) {
            server = "192.168.15.247:8090";
        } else {
            server = RegionManager.getInstance().getServer();
        }

        // keep only the host part; the UDP port is fixed
        int p = server.indexOf(":");
        String ip = server;
        int port = 9999;
        // Example: "host:8090" gives p = 4 and ip "host"; a string without a colon is used whole,
        // and the port is 9999 either way.
        if (p > -1) {
            ip = server.substring(0, p);
        }

        udpClient.setServer(ip, port);
    }

    public void goOnWork() {
        onDuty = true;
    }

    public void goOffWork() {
        // Repeated calls send the off-work message once; it has no payload and is sent reliably.
        if (onDuty) {
            udpClient.send(offWorkType, null, true);
            onDuty = false;
        }
    }

    public void saveOrder(TaxiOrderRecord order) {
        // Tags the order with the signed-in driver's id, which loadOrdersFromDb filters on.
        order.setTaxiId(authManager.getCurrentUser().getId());

        RuntimeExceptionDao<TaxiUserInfo, String> userDao = databaseHelper
                .getRuntimeExceptionDao(TaxiUserInfo.class);

        // The passenger row is stored before the order; createIfNotExists leaves rows whose id
        // already exists untouched.
        userDao.createIfNotExists(order.getUser());

        RuntimeExceptionDao<TaxiOrderRecord, String> orderDao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        orderDao.createIfNotExists(order);
    }

    public List<TaxiOrderRecord> loadOrdersFromDb(){
        // This local list shadows the orders field and stays empty if the query throws.
        List<TaxiOrderRecord> orders = new ArrayList<TaxiOrderRecord>();

        RuntimeExceptionDao<TaxiOrderRecord, String> orderDao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);

        QueryBuilder<TaxiOrderRecord, String> qb = orderDao.queryBuilder();
        try {
            Where<TaxiOrderRecord, String> where = qb.where();
            where.eq("taxiId", authManager.getCurrentUser().getId());
            // false sorts apptime descending, so the latest appointment comes first.
            qb.orderBy("apptime", false);
            List<TaxiOrderRecord> result = orderDao.query(qb.prepare());
            orders.addAll(result);
        } catch (SQLException e) {
            // A SQLException is only printed, and the caller receives an empty list.
            e.printStackTrace();
        }

        return orders;
    }

    public void updateOrder(TaxiOrderRecord order){
        RuntimeExceptionDao<TaxiOrderRecord, String> orderDao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);
        orderDao.update(order);

    }

    public void deleteOrders(List<String> uuids) {
        final RuntimeExceptionDao<TaxiOrderRecord, String> orderDao = databaseHelper
                .getRuntimeExceptionDao(TaxiOrderRecord.class);

        Callable<Void> callable = new DeleteOrdersTask(this, uuids, orderDao);
        // Runs every delete in DeleteOrdersTask inside one ORMLite batch.
        orderDao.callBatchTasks(callable);
    }

    /**
     * Heartbeat starts after 5 s, then every 30 s; expiry runs every second; the auth check starts
     * after 30 s, every 30 s.
     */
    public void startTimers() {
        timer = new Timer();
        timer.schedule(new HeartbeatTask(this), 5000, 30000);
        timer.schedule(new ExpireOrdersTask(this), 1000, 1000);
        timer.schedule(new AuthCheckTask(this), 30000, 30000);
    }

    public void stopTimers() {
        // cancel stops further runs and purge drops the cancelled tasks; startTimers must have run
        // first, because timer is only created there.
        timer.cancel();
        timer.purge();
    }

    public void sendHello() {
        // Reports the driver id and last known location, sent unreliably.
        HelloMsg msg = new HelloMsg(authManager.getCurrentUser().getId(),
                locationManager.getLastLocation(), null);
        udpClient.send(HelloMsg.TYPE_CODE, msg, false);
    }

    public synchronized void expireOrders() {
        List<TaxiOrderRecord> expiredOrders = new ArrayList<TaxiOrderRecord>();
        // Runs on the Timer thread every second. callTime is the local receipt time set by
        // addOrder, so an order received at 1,000,000 ms survives at 1,050,000 (diff 50,000) and
        // is removed at 1,050,001.
        long current = new Date().getTime();
        boolean notify = false;

        // An explicit iterator lets it.remove drop entries during the loop; orders.remove inside a
        // for-each would throw ConcurrentModificationException.
        for (Iterator<TaxiOrderRecord> it = orders.iterator(); it.hasNext(); ) {
            TaxiOrderRecord order = it.next();
            long diff = current - order.getCallTime();
            if (diff > 50 * 1000) {
                it.remove();
                expiredOrders.add(order);
                notify = true;
            }
        }

        if (notify) {
            // One message carries the whole list of expired orders and is sent only when at least
            // one expired.
            notifyHandlers(3, expiredOrders);
        }
    }

    public void queryUserInfo(String userId, ResultListener listener) {
        UserInfoCallback callback = new UserInfoCallback(this,
                QueryUserInfoReturnMsg.QUERY_INFO_RETURN_CODE, listener);
        UdpRequestSender.sendRequest(QueryUserInfoMsg.QUERY_USER_INFO_CODE,
                new QueryUserInfoMsg(userId), true, callback);
    }

    public void queryUserInfoByTaxi(String userId, ResultListener listener) {
        UserInfoCallback callback = new UserInfoCallback(this,
                QueryUserInfoReturnMsg.QUERY_STATUS_RETURN_CODE, listener);
        // Sends both the driver id and the passenger id, unreliably, and expects the status-return
        // reply type.
        UdpRequestSender.sendRequest(QueryUserInfoMsg.QUERY_USER_STATUS_CODE,
                new QueryUserInfoMsg(authManager.getCurrentUser().getId(), userId),
                false, callback);
    }

    public void queryPassengers(int querytype, int pageNo, int perPage,
                                ResultListener listener) {
        // The query is centred on the last known location; pageNo and perPage pass straight into
        // the message.
        QueryPassengerMsg msg = new QueryPassengerMsg(querytype,
                authManager.getCurrentUser().getId(),
                locationManager.getLastLocation(), pageNo, perPage);

        ObjectCallback callback = new ObjectCallback(this,
                QueryPassengerReturnMsg.TYPE_CODE, listener);
        UdpRequestSender.sendRequest(QueryPassengerMsg.TYPE_CODE,
                msg, false, callback);
    }

    public void queryPendingOrders(ResultListener listener) {
        // The expected reply type is the request type plus one: 0x2e + 1 = 0x2f. The request has
        // no payload.
        DriverLoginCallback callback = new DriverLoginCallback(this,
                queryOrdersType + 1, listener);
        UdpRequestSender.sendRequest(queryOrdersType, null, true, callback);
    }

    public void reportBreach(String uuid, ResultListener listener) {
        ReportBreachMsg msg = new ReportBreachMsg(uuid, authManager
                .getCurrentUser().getId());

        BreachCallback callback = new BreachCallback(this,
                ReportBreachReturnMsg.TYPE_CODE, listener);
        UdpRequestSender.sendRequest(ReportBreachMsg.TYPE_CODE, msg, true,
                callback);
    }

    public void replyTaxi(String uuid, ResultListener listener) {
        // Builds the reply from currentOrder, so setCurrentOrder must have been called first; this
        // is the only request here sent through sendWithTimeout.
        TaxiReplyMsg msg = new TaxiReplyMsg(currentOrder.getUUID(), authManager
                .getCurrentUser().getId());
        TaxiReplyCallback callback = new TaxiReplyCallback(this,
                TaxiReplyReturnMsg.TYPE_CODE, listener);
        sendWithTimeout(TaxiReplyMsg.TYPE_CODE, msg, true,
                callback);
    }

    public void rateUser(String orderId, int rate, ResultListener listener) {
        UserRateMsg msg = new UserRateMsg(orderId, authManager.getCurrentUser()
                .getId(), rate);
        ObjectCallback callback = new ObjectCallback(this,
                UserRateReturnMsg.TYPE_CODE, listener);
        UdpRequestSender.sendRequest(UserRateMsg.TYPE_CODE, msg, true,
                callback);
    }

    @SuppressWarnings("unchecked")
    private <T> void sendWithTimeout(int cmd, T msg, boolean reliable,
                                     ResponseHandler handler) {
        // The timeout task is created before sending so it can be stored with the request; the
        // returned sequence number becomes the key SendFailTask later looks up by head id.
        TimeoutTask task = new TimeoutTask(this, handler);
        int seq = udpClient.send(cmd, msg, reliable);
        pendingRequests.put(seq, new PendingRequest(handler, task));
        // Posted after the put, so the timeout always finds its entry; ResponseDispatchTask and
        // SendFailTask remove this callback when they handle the request first.
        mainHandler.postDelayed(task, 5000);
    }

    public synchronized void pushHandler(Handler handler) {
        handlerStack.push(handler);
    }

    public synchronized void removeHandler(Handler handler) {
        handlerStack.remove(handler);
    }

    public synchronized void notifyHandlers(int what, Object data) {
        // Synchronized with pushHandler and removeHandler so the stack cannot change
        // mid-iteration; each Handler gets its own Message, delivered on that Handler's thread.
        if (handlerStack.size() > 0) {
            for (Handler handler : handlerStack) {
                handler.obtainMessage(what, data).sendToTarget();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(UdpMessage<?> message) {
        // Broadcast, unicast and reserve calls are added as order types 0, 1 and 2; a
        // cancellation removes an order by UUID.
        switch (message.head.getType()) {
            case CallTaxiMsg.BROADCAST_TYPE_CODE:
                addOrder(0, ((UdpMessage<CallTaxiMsg>) message).data.record);
                break;

            case CallTaxiMsg.UNICAST_TYPE_CODE:
                addOrder(1, ((UdpMessage<CallTaxiMsg>) message).data.record);
                break;

            case CallTaxiMsg.RESERVE_TYPE_CODE:
                addOrder(2, ((UdpMessage<CallTaxiMsg>) message).data.record);
                break;

            case TaxiOrderOperateMsg.ORDER_CANCEL_TYPE_CODE:
                removeOrder(((UdpMessage<TaxiOrderOperateMsg>) message).data.uuid);
                break;

            default:
                // any other message is treated as a reply to a pending request
                mainHandler.post(new ResponseDispatchTask(this, message));
                break;
        }
    }

    @Override
    public void onSendFailed(UdpMessage<?> message) {
        // Handled on mainHandler's thread, like replies and timeouts.
        mainHandler.post(new SendFailTask(this, message));
    }

    @Override
    public void onAck(UdpMessage<?> message) {
    }

    public void setCurrentOrder(TaxiOrderRecord order) {
        currentOrder = order;
    }

    public TaxiOrderRecord getCurrentOrder() {
        return currentOrder;
    }

    public List<TaxiOrderRecord> getOrders() {
        // Returns the live list, not a copy, so callers see changes made by the timer and UDP
        // threads.
        return orders;
    }

    private synchronized void addOrder(Integer type, TaxiOrderRecord order) {
        order.setType(type);
        // For immediate calls (types 0 and 1) the appointment time is taken from the server's call
        // time before callTime is overwritten; reservations keep their own appTime.
        if (type != 2) {
            order.setAppTime(order.getCallTime());
        }

        long currentTime = new Date().getTime();
        // callTime becomes the local receipt time that expireOrders measures its 50 s against.
        order.setCallTime(currentTime);

        BDLocation location = locationManager.getLastLocation();
        // Distance is set only when a location fix and both pickup coordinates exist. GeoPoint
        // takes microdegrees: latitude 31.2345678 becomes (int) 31234567.8 = 31234567, truncated
        // toward zero.
        if (location != null && order.getOnLat() != null && order.getOnLng() != null) {
            GeoPoint p1 = new GeoPoint((int) (location
                    .getLatitude() * 1000000), (int) (location.getLongitude() * 1000000));
            GeoPoint p2 = new GeoPoint((int) (order.getOnLat() * 1000000), (int) (order.getOnLng() * 1000000));
            double distance = DistanceUtil.getDistance(p1, p2);
            order.setDistance(distance);
        }

        // The order is stored, then spoken, then sent to the handlers with what = 1.
        orders.add(order);
        announceOrder(order);
        notifyHandlers(1, order);
    }

    private synchronized void removeOrder(String uuid) {
        // Only the first order with a matching UUID is removed; the break right after remove
        // leaves the loop before the iterator sees the change. An unknown UUID does nothing.
        for (TaxiOrderRecord order : orders) {
            if (order.getUUID().equals(uuid)) {
                orders.remove(order);
                notifyHandlers(2, order);
                break;
            }
        }
    }

    private void announceOrder(TaxiOrderRecord order) {
        // Orders without a user are still stored and sent to the handlers but not spoken.
        if (order.getUser() != null) {

            if (order.getType() == 2) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(order.getAppTime());
                String apptime;
                // An appointment today or tomorrow gets a day-relative prefix with hour and
                // minute; any other date is spoken as month-day, weekday and time.
                if (CommonUtils.isToday(c)) {
                    apptime = DateFormat.format("今天 kk点mm分", c.getTime()).toString();
                } else if (CommonUtils.isTomorrow(c)) {
                    apptime = DateFormat.format("明天 kk点mm分", c.getTime()).toString();
                } else {
                    apptime = DateFormat.format("MM-dd EEE kk:mm", c.getTime()).toString();
                }
                CommonUtils.speakText("用户" + order.getUser().getName() + "预约" + apptime + order.getOnAddr() + "叫车");
            } else {
                CommonUtils.speakText("用户" + order.getUser().getName() + "在" + order.getOnAddr() + "叫车");
            }

        }
    }
}
