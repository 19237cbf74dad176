/*
 * Shows the order manager's current order to a driver over a map centred on the pick-up point. It
 * displays the order's type, pick-up and drop-off addresses, appointment time, distance from the
 * driver's last known location, and any bonus. A handler is registered with the order manager and
 * a listener with the location manager in onCreate, and both are removed in onDestroy. The
 * activity lifecycle is forwarded to the MapView. The grab button sends a reply for the current
 * order and waits for OrderResponseCallback.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.LocationManager;
import com.syvezo.taxidriver.utils.RepeatAxis;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;

import java.text.DecimalFormat;
import java.util.Calendar;

public class PassengerDetailActivity extends Activity {
    TextView popupLabel;
    View popupView = null;
    PopupOverlay popupOverlay = null;
    MapView mapView = null;
    MapController mapController = null;
    LocationData locationData = null;
    MyLocationOverlay locationOverlay;
    private LocationManager locationManager;
    private PassengerLocationListener locationListener = new PassengerLocationListener(this);
    TaxiOrderRecord order;
    private View orderLayout;
    private UserManager sessionManager;
    private TaxiOrderManager orderManager;
    boolean autoCenter = true;
    private Handler handler = new PassengerDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_detail);
        this.sessionManager = UserManager.getInstance();

        this.orderManager = TaxiOrderManager.getInstance();
        this.orderManager.pushHandler(handler);
        this.order = this.orderManager.getCurrentOrder();

        this.locationManager = LocationManager.getInstance();
        this.locationManager.addListener(this.locationListener);

        this.orderLayout = findViewById(R.id.order_layout);
        ImageView type = (ImageView) findViewById(R.id.order_type);
        // Types 0 and 1 share the immediately drawable and type 2 uses the bespeak one; any other
        // value keeps the layout's image.
        switch (this.order.getType()) {
            case 0:
            case 1:
                type.setImageResource(R.drawable.taxi_driver_immediately);
                break;
            case 2:
                type.setImageResource(R.drawable.taxi_driver_bespeak);
                break;
        }

        TextView start = (TextView) findViewById(R.id.start_point);
        start.setText(this.order.getOnAddr());

        TextView end = (TextView) findViewById(R.id.end_point);
        end.setText(this.order.getOffAddr());

        TextView appTime = (TextView) findViewById(R.id.time);
        Calendar appCal = Calendar.getInstance();
        appCal.setTimeInMillis(this.order.getAppTime());
        // Today and tomorrow get a day label before the 24-hour time; any other day shows
        // month-day and time.
        if (CommonUtils.isToday(appCal)) {
            appTime.setText(DateFormat.format("今天 kk:mm", appCal.getTime()));
        } else if (CommonUtils.isTomorrow(appCal)) {
            appTime.setText(DateFormat.format("明天 kk:mm", appCal.getTime()));
        } else {
            appTime.setText(DateFormat.format("MM-dd kk:mm", appCal.getTime()));
        }

        TextView distance = (TextView) findViewById(R.id.distance);
        BDLocation loc = this.locationManager.getLastLocation();
        if (loc != null) {
            // Degrees are scaled to the integer microdegrees GeoPoint takes, and the rest is
            // truncated: a latitude of 30.1234567 becomes 30123456.
            final double dis = DistanceUtil.getDistance(new GeoPoint((int) (loc.getLatitude() * 1E6), (int) (loc.getLongitude() * 1E6)),
                    new GeoPoint((int) (this.order.getOnLat() * 1E6), (int) (this.order.getOnLng() * 1E6)));
            // The distance is in metres. 2460 is above 1000 and shows as 2.5 in the kilometre
            // pattern, while exactly 1000 stays in the metre pattern as 1000.0.
            if (dis > 1000) {
                distance.setText(new DecimalFormat("距离我 #.0 公里").format(dis / 1000));
            } else {
                distance.setText(new DecimalFormat("距离我 #.0 米").format(dis));
            }
        } else {
            distance.setText(R.string.error_can_not_find_Location);
        }

        View grabButton = findViewById(R.id.btn_grab_order);
        TextView reward = (TextView) findViewById(R.id.order_reward);
        // The null check comes first because getBonus returns a boxed value, and comparing null
        // with 0 would throw NullPointerException.
        if (this.order.getBonus() != null && this.order.getBonus() > 0) {
            grabButton.setBackgroundResource(R.drawable.taxi_driver_list_reward_button);
            reward.setText(String.format(getString(R.string.taxi_order_reward), this.order.getBonus()));
            reward.setVisibility(View.VISIBLE);
        } else {
            grabButton.setBackgroundResource(R.drawable.taxi_green_button);
            reward.setVisibility(View.GONE);
        }

        grabButton.setOnClickListener(new PassengerDetailGrabClickListener(this));

        mapView = (MapView) findViewById(R.id.mapview);
        mapController = mapView.getController();
        // Zoom level 17 is the starting scale; the built-in controls and the zoom buttons below
        // change it later.
        mapController.setZoom(17.0F);
        mapView.setBuiltInZoomControls(true);

        locationData = new LocationData();

        // Without a last location, the overlay gets a LocationData with its default fields.
        if (loc != null) {
            locationData.latitude = loc.getLatitude();
            locationData.longitude = loc.getLongitude();
            locationData.accuracy = loc.getRadius();
            locationData.direction = loc.getDerect();
        }

        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.setData(locationData);
        // The driver's location overlay is added before the passenger overlay, and refresh redraws
        // the map once both are in.
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();

        PassengerOverlay passengerOverlay = new PassengerOverlay(this);
        mapView.getOverlays().add(passengerOverlay);

        mapView.refresh();

        // The map is centred on the pick-up point, not on the driver.
        final GeoPoint point = new GeoPoint((int) (this.order.getOnLat() * 1E6), (int) (this.order.getOnLng() * 1E6));
        mapView.getController().setCenter(point);

        popupView = super.getLayoutInflater().inflate(R.layout.popview, null);
        popupLabel = (TextView) popupView.findViewById(R.id.pop_label);
        // popupView and popupLabel are inflated once here for later use with popupOverlay.
        popupOverlay = new PopupOverlay(mapView, new PassengerDetailPopupListener(this));
    }

    public void grabOrder() {
        CommonUtils.showProgressDialog(this, null, getString(R.string.taxi_reply_progress), false, false);
        // Reads the manager's current order at click time, rather than the order field captured in
        // onCreate.
        this.orderManager.replyTaxi(this.orderManager.getCurrentOrder().getUUID(), new OrderResponseCallback(this));
    }

    public void back(View v) {
        onBackPressed();
    }

    public void locateMe(View v) {
        BDLocation loc = locationManager.getLastLocation();
        // With no known location, the tap does nothing.
        if (loc != null) {
            mapController.animateTo(new GeoPoint((int) (loc.getLatitude() * 1E6), (int) (loc.getLongitude() * 1E6)));
        }
    }

    public void mapZoomOut(View view) {
        this.mapView.getController().zoomOut();
    }

    public void mapZoomIn(View view) {
        this.mapView.getController().zoomIn();
    }

    @Override
    protected void onDestroy() {
        // Undoes the handler and listener registrations made in onCreate, then destroys the map.
        this.orderManager.removeHandler(this.handler);
        locationManager.removeListener(this.locationListener);
        mapView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The Baidu map SDK expects the MapView to receive these lifecycle calls, along with the
        // save and restore calls below.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost. By then the layout has been
        // measured, so the tiled background can be sized to orderLayout.
        CommonUtils.tileBackground(this, this.orderLayout, R.drawable.taxi_paper_order_grab, RepeatAxis.X);
    }

    final void showOrderInvalidDialog() {
        // The alert has only a confirm button, handled by CloseDialogListener.
        new AlertDialog.Builder(this).setTitle(R.string.alert).setMessage(R.string.alert_taxi_order_invalid)
                .setPositiveButton(R.string.confirm, new CloseDialogListener(this))
                .create()
                .show();
    }
}
