/*
 * Checks the trip screen reached after grabbing a call. The test covers the passenger details, the
 * map overlays, the timer-driven refresh, dialing, zoom, locate and folding, and then rating.
 * onTrip brings driver1 on duty and has the server place one call from 天安门 to 西单. It waits until
 * the manager holds that call, makes it current and sends the grab reply, which opens
 * TaxiOrderActivity. overlay returns the first map overlay of a given class, or null. rate drives
 * one rating through its confirmation dialog. It then checks that all three rating buttons are
 * locked and that the stored order is marked rated.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** Jobs 13 (current trip) and 14 (rate and report). */
public class TaxiOrderActivityTest extends AppTest {
    /**
     * The passenger's phone is used to place the call, move the passenger, check the dial intent
     * and read the passenger's counters on the server.
     */
    private static final String PHONE = "13800000001";

    /** On duty, a call pushed and grabbed as the grab button does: the trip screen. */
    private TaxiOrderActivity onTrip() {
        MainActivity main = goOnDuty(startSignedIn("driver1"), "driver1");
        server.placeCall("王女士", PHONE, "天安门", 39.9187, 116.3975, "西单", 39.9071, 116.374, null, 0, null);
        TaxiOrderManager manager = TaxiOrderManager.getInstance();
        // The pushed call arrives over the network, so the manager must hold exactly this one
        // order before it is made current.
        assertTrue(waitFor(() -> manager.getOrders().size() == 1));
        manager.setCurrentOrder(manager.getOrders().get(0));
        main.sendTaxiReply();
        return next(TaxiOrderActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Overlay> T overlay(TaxiOrderActivity trip, Class<T> type) {
        // Overlays are scanned in list order; when no overlay matches, null is returned, so
        // callers wait until the overlay exists.
        for (Overlay o : trip.mapView.getOverlays()) {
            if (type.isInstance(o)) {
                return (T) o;
            }
        }
        return null;
    }

    @Test
    public void showsThePassengerRouteAndPositionAndCallsThePassenger() throws Exception {
        TaxiOrderActivity trip = onTrip();
        assertEquals("王女士", text(trip, R.id.name));
        assertEquals("0", text(trip, R.id.praise_num));
        // The pickup at 39.9187 is 0.01 degree of latitude north of the driver at 39.9087, about
        // 1.11 km, shown as 1.1 公里.
        assertEquals("距离我1.1 公里", text(trip, R.id.distance));

        // the driving route from the driver to the pickup; the passenger's marker from UDP 6/7
        assertTrue(waitFor(() -> overlay(trip, RouteOverlay.class) != null
                && overlay(trip, TaxiOrderOverlay.class).size() == 2));
        // Reads the overlay's field named route to reach the route's endpoints.
        MKRoute route = (MKRoute) get(overlay(trip, RouteOverlay.class), "route");
        // Coordinates are in microdegrees: 39.9087 × 1e6 gives 39908700 for the driver's start,
        // and 39918700 for the pickup end.
        assertEquals((int) (39.9087 * 1e6), route.getStart().getLatitudeE6());
        assertEquals((int) (39.9187 * 1e6), route.getEnd().getLatitudeE6());
        TaxiOrderOverlay markers = overlay(trip, TaxiOrderOverlay.class);
        // Item 0 is the driver's marker and item 1 is the passenger's, placed at the pickup until
        // the passenger moves.
        assertEquals("driver1", markers.getItem(0).getTitle());
        assertEquals("王女士", markers.getItem(1).getTitle());
        assertEquals((int) (39.9187 * 1e6), markers.getItem(1).getPoint().getLatitudeE6());

        // the refresh that the 20 s timer runs moves the passenger's marker
        server.movePassenger(PHONE, 39.915, 116.4);
        // The refresh task is run directly instead of waiting for the timer.
        new OrderRefreshTask(trip).run();
        assertTrue(waitFor(() -> markers.getItem(1).getPoint().getLatitudeE6() == (int) (39.915 * 1e6)));
        // Still two markers, so the refresh moved the passenger's marker rather than adding
        // another one.
        assertEquals(2, markers.size());

        trip.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(trip).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + PHONE, dial.getDataString());

        trip.mapZoomIn(null);
        assertEquals(18f, trip.mapView.getZoomLevel(), 0);
        // The centre is moved away first, so that locateMe is seen to bring it back to the
        // driver's latitude.
        trip.mapController.setCenter(new GeoPoint(0, 0));
        trip.locateMe(null);
        assertEquals((int) (39.9087 * 1e6), trip.mapView.getMapCenter().getLatitudeE6());

        View fold = trip.findViewById(R.id.map_expand_btn);
        fold.performClick();
        // Idling the main looper for a second lets the delayed view changes run before visibility
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, trip.orderView.getVisibility());
        assertEquals(trip.getString(R.string.map_expand), ((TextView) fold).getText().toString());
        fold.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, trip.orderView.getVisibility());
    }

    /** Clicks a rating button, confirms, and checks the order is rated and the buttons disabled. */
    private void rate(TaxiOrderActivity trip, int button, int toast) {
        assertTrue(trip.findViewById(button).isEnabled());
        trip.findViewById(button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The buttons lock only once the server has answered, so the test waits on the good button
        // and then checks the other two.
        assertTrue(waitFor(() -> !trip.findViewById(R.id.rb_good).isEnabled()));
        assertFalse(trip.findViewById(R.id.rb_bad).isEnabled());
        assertFalse(trip.findViewById(R.id.rb_breach).isEnabled());
        assertEquals(trip.getString(toast), ShadowToast.getTextOfLatestToast());
        // The trip's order is the first record loaded from the database and must now be marked
        // rated.
        assertTrue(TaxiOrderManager.getInstance().loadOrdersFromDb().get(0).getIsrate());
    }

    @Test
    public void goodRatingMarksTheOrderRated() {
        TaxiOrderActivity trip = onTrip();
        rate(trip, R.id.rb_good, R.string.toast_taxi_evaluate_succ);
        // A good rating raises the passenger's prate to 1, and a breach report raises erate.
        assertEquals(1, server.passenger(PHONE).get("prate").getAsInt());
    }

    @Test
    public void breachReportMarksTheOrderRated() {
        TaxiOrderActivity trip = onTrip();
        rate(trip, R.id.rb_breach, R.string.toast_taxi_report_breach_succ);
        assertEquals(1, server.passenger(PHONE).get("erate").getAsInt());
    }
}
