/*
 * Covers live calls, grabbing, reservations and the passenger detail for an on-duty driver against
 * the test server. call places each pickup km kilometres north of LAT and LNG, with a fixed
 * destination and a reward of 5, and makes it a reservation when appTime is given. addrs, row,
 * live and reserveTab read what is on screen. addrs collects each visible row's pickup text, and
 * row waits for a row and returns its view. grabAs plays a second driver that sends raw UDP
 * messages to loopback port 9999. Most checks wait on the screen, because calls and answers arrive
 * asynchronously.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** Live calls, grabbing, reservations and the passenger detail (jobs 9 to 12). */
@Config(qualifiers = "h2000dp") // tall enough to show every row
public class TaxiOrdersTest extends AppTest {
    /**
     * KM is degrees of latitude per kilometre, about 1/111. A 2 km call sits at 39.9087 + 0.018 =
     * 39.9267.
     */
    private static final double LAT = 39.9087, LNG = 116.3975, KM = 0.009;

    // ---- 9. live orders ----

    @Test
    public void pushedCallIsShownAndSpokenAndACancellationRemovesIt() {
        MainActivity main = onDuty("driver9");
        // The uuid returned by the server is what cancelCall needs later.
        String uuid = call("天安门", 2, null);
        row(live(main), "天安门");
        String shown = Host.texts(main);
        // Shown text includes today's time, the 2.0 km that comes from km 2, the pickup, the fixed
        // destination and the reward of 5.
        assertTrue(shown, shown.contains("| 今天 ") && shown.contains("| 距离我 2.0 公里 | 天安门 | 西单 |")
                && shown.contains("| 加价5元 |"));
        // The first speech log carries the announcement, built from the passenger's name and the
        // pickup.
        assertEquals("speak: 用户张三在天安门叫车", ShadowLog.getLogsForTag("SynthesizerPlayer").get(0).msg);

        server.cancelCall(uuid);
        assertTrue(waitFor(() -> addrs(live(main)).isEmpty()));
    }

    @Test
    public void aCallOlderThan50SecondsExpires() {
        MainActivity main = onDuty("driver9");
        call("天安门", 2, null);
        call("西单", 3, null);
        row(live(main), "西单");
        for (TaxiOrderRecord o : TaxiOrderManager.getInstance().getOrders()) {
            if (o.getOnAddr().equals("天安门")) {
                // Only 天安门 is backdated, to 51 s, past the 50 s limit; the list then drops it on
                // its own and keeps 西单.
                o.setCallTime(System.currentTimeMillis() - 51000);
            }
        }
        assertTrue(waitFor(() -> addrs(live(main)).equals(List.of("西单"))));
    }

    @Test
    public void theSortButtonsOrderTheListByDistanceOrByTime() throws Exception {
        MainActivity main = onDuty("driver9");
        call("东单", 4, null);
        row(live(main), "东单");
        Thread.sleep(5); // the two calls' times must differ
        call("西单", 2, null);
        row(live(main), "西单");
        // The default order is by distance: 西单 at 2 km comes before 东单 at 4 km.
        assertEquals(List.of("西单", "东单"), addrs(live(main)));
        main.timeSortButton.performClick();
        // The time sort puts 东单, the earlier call, first.
        assertTrue(waitFor(() -> addrs(live(main)).equals(List.of("东单", "西单"))));
        main.distanceSortButton.performClick();
        assertTrue(waitFor(() -> addrs(live(main)).equals(List.of("西单", "东单"))));
    }

    // ---- 10. grab an order ----

    @Test
    public void grabbingACallSavesItToTheHistoryAndOpensTheTrip() {
        MainActivity main = onDuty("driver10");
        String uuid = call("天安门", 2, null);
        // Grabbing from the live list opens the trip and stores the order in the history database.
        // It also removes the order from the live orders.
        row(live(main), "天安门").findViewById(R.id.btn_grab_order).performClick();
        next(TaxiOrderActivity.class);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uuid, TaxiOrderManager.getInstance().loadOrdersFromDb().get(0).getUUID());
        assertTrue(TaxiOrderManager.getInstance().getOrders().isEmpty());
    }

    /** From the reserve tab: taken by another driver, gone, and a reservation's own success. */
    @Test
    public void grabbingAReservationTakenGoneOrFree() throws Exception {
        // A second account on the server, whose id grabAs uses to take one reservation first.
        String otherId = server.addDriver("driver2", "secret");
        // An appointment one hour ahead makes each call a reservation; the +1 and +2 ms offsets
        // keep their times distinct.
        long hour = System.currentTimeMillis() + 3600000;
        String taken = call("东单", 2, hour);
        String gone = call("西单", 3, hour + 1);
        String free = call("王府井", 4, hour + 2);
        MainActivity main = onDuty("driver10");
        ListView list = reserveTab(main);
        // The three reservations are placed before this driver goes on duty, and the pull loads
        // them into the reserve list.
        pull(main.reserveFragment);
        row(list, "王府井");
        // Once the rows are shown, 东单 is taken by the other driver and 西单 is cancelled, so two of
        // the three rows are stale.
        grabAs(otherId, taken);
        server.cancelCall(gone);

        row(list, "东单").findViewById(R.id.btn_grab_order).performClick();
        // A reservation already taken answers with the failure toast and nothing else.
        assertTrue(waitFor(() -> "抢单失败".equals(ShadowToast.getTextOfLatestToast())));

        row(list, "西单").findViewById(R.id.btn_grab_order).performClick();
        assertTrue(waitFor(() -> "该订单已失效".equals(alert())));
        // A cancelled reservation shows the invalid-order alert and its row is removed, leaving
        // 王府井.
        assertTrue(waitFor(() -> addrs(list).equals(List.of("王府井"))));

        row(list, "王府井").findViewById(R.id.btn_grab_order).performClick();
        assertTrue(waitFor(() -> "抢单成功，请按预约时间接乘客".equals(alert())));
        assertTrue(waitFor(() -> addrs(list).isEmpty()));
        assertEquals(free, TaxiOrderManager.getInstance().loadOrdersFromDb().get(0).getUUID());
        // A free reservation shows a success alert and leaves the list. It is saved to the history
        // without opening the trip screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- 11. reservations ----

    @Test
    public void pullLoadsTheFirstPageMoreTheNextAndAnEmptyPageHidesMore() {
        long hour = System.currentTimeMillis() + 3600000;
        // 预约1 to 预约4 lie 2 to 5 km away, and 预约5 lies 1 km away with the latest appointment time.
        for (int i = 1; i <= 4; i++) {
            call("预约" + i, 1 + i, hour + i);
        }
        call("预约5", 1, hour + 5);
        MainActivity main = onDuty("driver11");
        TaxiOrderListFragment reserve = main.reserveFragment;
        ListView list = reserveTab(main);

        // Whether another page exists shows in the screen's texts: 更多 is present only while more
        // can load.
        String more = "| 抢单 | 更多 | 收车 | 出租车司机端", noMore = "| 抢单 | 收车 | 出租车司机端";
        pull(reserve);
        // The first page holds 预约1 to 预约4 with the more link shown.
        assertTrue(waitFor(() -> addrs(list).equals(List.of("预约1", "预约2", "预约3", "预约4"))
                && Host.texts(main).endsWith(more)));
        pull(reserve); // again, and a row is tapped before the answer
        // queryCount is still 0 straight after the second pull, and must reach 1 once its answer
        // is in while the rows stay at four.
        assertEquals(0, reserve.queryCount);
        // A point 5 px below the row's top lies inside the row; down and up 50 ms apart make a
        // tap.
        int y = row(list, "预约4").getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        assertTrue(waitFor(() -> addrs(list).size() == 4 && reserve.queryCount == 1));
        reserve.moreText.performClick();
        assertTrue(waitFor(() -> addrs(list).size() == 5 && Host.texts(main).endsWith(more)));
        // The next page's row, 预约5, appears at the top of the list.
        assertEquals("预约5", addrs(list).get(0));
        reserve.moreText.performClick();
        // A further more click gets an empty page: queryCount reaches 3, the more link disappears
        // and the rows stay at five.
        assertTrue(waitFor(() -> reserve.queryCount == 3 && Host.texts(main).endsWith(noMore)));
        assertEquals(5, addrs(list).size());

        row(list, "预约5").findViewById(R.id.search_map).performClick();
        PassengerDetailActivity detail = next(PassengerDetailActivity.class);
        assertEquals("预约5", text(detail, R.id.start_point));
    }

    // ---- 12. passenger detail ----

    @Test
    public void theDetailShowsTheOrderAndGrabsIt() {
        MainActivity main = onDuty("driver12");
        String uuid = call("天安门", 2, null);
        row(live(main), "天安门").findViewById(R.id.search_map).performClick();
        PassengerDetailActivity detail = next(PassengerDetailActivity.class);
        String shown = Host.texts(detail);
        assertTrue(shown, shown.contains("| 今天 ") && shown.contains("| 距离我 2.0 公里 | 天安门 | 西单 |")
                && shown.contains("| 加价5元 |"));
        // The map centres on the pickup: (39.9087 + 2 × 0.009) × 1E6 gives 39926700.
        assertEquals((int) ((LAT + 2 * KM) * 1E6), detail.mapView.getMapCenter().getLatitudeE6());

        detail.findViewById(R.id.btn_grab_order).performClick();
        next(TaxiOrderActivity.class);
        // Grabbing from the detail finishes the detail screen, opens the trip, and stores the
        // order in the history.
        assertTrue(detail.isFinishing());
        assertEquals(uuid, TaxiOrderManager.getInstance().loadOrdersFromDb().get(0).getUUID());
    }

    @Test
    public void aCancellationOfTheShownOrderShowsTheInvalidOrderDialog() {
        MainActivity main = onDuty("driver12");
        String other = call("西单", 3, null);
        String shownOrder = call("天安门", 2, null);
        row(live(main), "天安门").findViewById(R.id.search_map).performClick();
        next(PassengerDetailActivity.class);
        // The latest dialog is kept so the test can show that cancelling another order adds no
        // dialog, while cancelling the shown order does.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        server.cancelCall(other);
        assertTrue(waitFor(() -> addrs(live(main)).equals(List.of("天安门"))));
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        server.cancelCall(shownOrder);
        assertTrue(waitFor(() -> "该订单已失效".equals(alert())));
    }

    // ---- helpers ----

    /** A signed-in driver gone on duty: MainActivity open and the first hello received. */
    private MainActivity onDuty(String user) {
        return goOnDuty(startSignedIn(user), user);
    }

    /** A passenger's call km north of the driver, with a reward of 5; a reservation when appTime is given. */
    private String call(String from, double km, Long appTime) {
        return server.placeCall("张三", "13800000001", from, LAT + km * KM, LNG, "西单", 39.91, 116.37,
                appTime, 5, null);
    }

    private static ListView live(MainActivity main) {
        // The live list sits in orderFragment's view under instant_list.
        return main.orderFragment.getView().findViewById(R.id.instant_list);
    }

    private static ListView reserveTab(MainActivity main) {
        main.reserveTabButton.performClick();
        // The reserve fragment's list exists only after the tab click has taken effect, so the
        // test waits for it.
        assertTrue(waitFor(() -> main.reserveFragment.refreshListView != null));
        // The ListView inside the pull-to-refresh view is the one whose rows are read.
        return main.reserveFragment.refreshListView.getRefreshableView();
    }

    /** A drag down on the reserve list. */
    private static void pull(TaxiOrderListFragment reserve) {
        View view = reserve.refreshListView;
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a move to y 200 at 50 ms and up at 100 ms: a 190 px drag downward.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200, 0));
    }

    /** The pickup addresses of the rows shown. */
    private static List<String> addrs(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView from = list.getChildAt(i).findViewById(R.id.start_point);
            // Children without a start_point view are left out, so only order rows count.
            if (from != null) {
                out.add(from.getText().toString());
            }
        }
        return out;
    }

    private static View row(ListView list, String from) {
        // The wait guarantees the unbounded loop below finds the row; the loop ends only by
        // returning.
        assertTrue("no row " + from, waitFor(() -> addrs(list).contains(from)));
        for (int i = 0;; i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.start_point);
            if (t != null && from.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown yet, and otherwise the message as text.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Another driver's app takes the order first: its login (0x2e), then its grab (24). */
    private static void grabAs(String driverId, String uuid) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            // With a 5 s receive timeout, a missing answer throws and fails the test instead of
            // hanging.
            socket.setSoTimeout(5000);
            send(socket, "{\"head\":{\"type\":46,\"id\":1,\"src\":\"" + driverId + "\"},\"data\":{}}");
            send(socket, "{\"head\":{\"type\":24,\"id\":2,\"src\":\"" + driverId + "\"},\"data\":{\"uuid\":\""
                    + uuid + "\"}}");
            String answer;
            // Packets are read and discarded until the answer with type 27 arrives.
            do {
                DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
                socket.receive(packet);
                answer = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            } while (!answer.contains("\"type\":27"));
            // rsp true means the server gave the order to the other driver.
            assertTrue(answer, answer.contains("\"rsp\":true"));
        }
    }

    private static void send(DatagramSocket socket, String json) throws Exception {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // Messages go to port 9999 on loopback, the server address that the login test expects.
        socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), 9999));
    }
}
