/*
 * Shows the driver's current order, read once from TaxiOrderManager in onCreate: passenger name,
 * portrait and rating counters, pickup and drop-off addresses, time, distance from the driver's
 * last fix, any bonus, and three rating buttons. A map shows the driver's location overlay and a
 * pin at the pickup point. When the route search answers through onResult, the map also shows a
 * driving route from the driver to that pin. Rating and breach reports go through TaxiOrderManager
 * with callbacks that are handed this activity. A Timer runs OrderRefreshTask every 20 seconds
 * until onDestroy cancels it and detaches the location and route listeners.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.model.TaxiUserInfo;
import com.syvezo.taxidriver.net.http.ServerLocation;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.DrivingRouteListener;
import com.syvezo.taxidriver.utils.LocationManager;
import com.syvezo.taxidriver.utils.RepeatAxis;
import com.syvezo.taxidriver.utils.RouteSearchManager;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;

import java.text.DecimalFormat;
import java.util.Timer;

public class TaxiOrderActivity extends Activity implements DrivingRouteListener {
	MapView mapView = null;
	MapController mapController = null;
	LocationData locationData = null;
	MyLocationOverlay locationOverlay;
	private LocationManager locationManager;
	private TaxiOrderOverlay passengerOverlay;
	/**
	 * Created with the field so the very same instance is added to LocationManager in onCreate and
	 * removed in onDestroy.
	 */
	private TaxiOrderLocationListener locationListener = new TaxiOrderLocationListener(this);
	PopupOverlay popupOverlay = null;
	View popView = null;
	TextView popLabel;
	boolean autoCenter = true;
	View orderView;
	private Animation.AnimationListener animationListener;
	UserManager sessionManager;
	TaxiOrderManager orderManager;
	TaxiOrderRecord orderRecord;
	private Button goodButton;
	private Button badButton;
	private Button breachButton;
	private RouteSearchManager routeSearch;
	private Timer refreshTimer;

	/**
	 * Needs orderRecord already set; an order whose israte flag is true starts with all three
	 * buttons disabled.
	 */
	private void initRatingButtons() {
		goodButton = (Button) findViewById(R.id.rb_good);
		goodButton.setOnClickListener(new RateGoodClickListener(this));
		badButton = (Button) findViewById(R.id.rb_bad);
		badButton.setOnClickListener(new RateBadClickListener(this));
		breachButton = (Button) findViewById(R.id.rb_breach);
		breachButton.setOnClickListener(new ReportBreachClickListener(this));
		if (orderRecord.getIsrate()) {
			setRatingEnabled(false);
		}
	}

	/**
	 * Opens the shared CommonUtils progress dialog, then sends the rating with the order's UUID;
	 * UserRateCallback receives the outcome.
	 */
	void submitRating(int rating) {
		CommonUtils.showProgressDialog(this, null, getString(R.string.taxi_submit_progress), false, false);
		orderManager.rateUser(orderRecord.getUUID(), rating, new UserRateCallback(this));
	}

	void refreshUserInfo(TaxiUserInfo user) {
		passengerOverlay.updatePassengerMarker(user);
		mapView.refresh();
	}

	void setRatingEnabled(boolean enabled) {
		goodButton.setEnabled(enabled);
		badButton.setEnabled(enabled);
		breachButton.setEnabled(enabled);
	}

	/**
	 * Same pattern as submitRating, with only the order UUID sent and ReportBreachCallback taking
	 * the reply.
	 */
	final void reportBreach() {
		CommonUtils.showProgressDialog(this, null, getString(R.string.taxi_submit_progress), false, false);
		orderManager.reportBreach(orderRecord.getUUID(), new ReportBreachCallback(this));
	}

	/**
	 * errorCode is not checked; any non-null result draws the first route of its first plan as a
	 * new overlay, so each result adds another overlay.
	 */
	@Override
	public void onResult(MKDrivingRouteResult res, int errorCode) {
		if (res != null) {
			RouteOverlay routeOverlay = new RouteOverlay(this, mapView);
			MKRoute route = res.getPlan(0).getRoute(0);
			routeOverlay.setData(route);
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
		}
	}

	public void back(View v) {
		onBackPressed();
	}

	public void locateMe(View v) {
		// Does nothing until LocationManager holds a fix.
		BDLocation location = locationManager.getLastLocation();
		if (location != null) {
			GeoPoint gp = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
			mapController.animateTo(gp);
		}
	}

	public void mapZoomIn(View v) {
		mapController.zoomIn();
	}

	public void mapZoomOut(View v) {
		mapController.zoomOut();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		sessionManager = UserManager.getInstance();
		orderManager = TaxiOrderManager.getInstance();
		// orderRecord must be read before the views are filled, since nearly every step below and
		// initRatingButtons read it.
		orderRecord = orderManager.getCurrentOrder();

		locationManager = LocationManager.getInstance();
		locationManager.addListener(locationListener);

		orderView = findViewById(R.id.taxi_order);
		orderView.setOnTouchListener(new OrderTouchListener(this));

		ImageView imageView = (ImageView) findViewById(R.id.type_flag);
		// Types 0 and 1 share one flag image, type 2 uses another, and any other type keeps the
		// layout's default image.
		switch (orderRecord.getType()) {
		case 0:
		case 1:
			imageView.setImageResource(R.drawable.taxi_driver_immediately);
			break;
		case 2:
			imageView.setImageResource(R.drawable.taxi_driver_bespeak);
			break;
		default:
		}

		TextView labelView = (TextView) findViewById(R.id.name);
		labelView.setText(this.orderRecord.getUser().getName());

		// TextUtils.isEmpty treats null and "" alike, so a missing ed value selects LOCAL for the
		// portrait URL; anything else selects CENTER.
		ServerLocation location = TextUtils.isEmpty(orderRecord.getUser().getEd()) ? ServerLocation.LOCAL : ServerLocation.CENTER;
		String url = CommonUtils.portraitUrl(location, this.orderRecord.getUser().getPortrait());
		ImageView portraitView = (ImageView) findViewById(R.id.taxi_user_img);
		ImageLoader.getInstance().displayImage(url, portraitView,
				new DisplayImageOptions.Builder().showStubImage(R.drawable.userimage).cacheInMemory().cacheOnDisc().build());

		labelView = (TextView) findViewById(R.id.praise_num);
		labelView.setText(String.valueOf(orderRecord.getUser().getPrate()));
		labelView = (TextView) findViewById(R.id.negative_num);
		labelView.setText(String.valueOf(orderRecord.getUser().getNrate()));
		labelView = (TextView) findViewById(R.id.breach_num);
		labelView.setText(String.valueOf(orderRecord.getUser().getErate()));

		labelView = (TextView) findViewById(R.id.start_point);
		labelView.setText(orderRecord.getOnAddr());
		labelView = (TextView) findViewById(R.id.end_point);
		labelView.setText(orderRecord.getOffAddr());
		ImageView arrowView = (ImageView) findViewById(R.id.arrow);
		// The arrow is hidden when the drop-off address is null or empty.
		if (TextUtils.isEmpty(orderRecord.getOffAddr())) {
			arrowView.setVisibility(View.GONE);
		}

		labelView = (TextView) findViewById(R.id.time);
		labelView.setText(DateFormat.format("MM-dd kk:mm", orderRecord.getAppTime()));
		labelView = (TextView) findViewById(R.id.distance);

		GeoPoint centerGp = null;
		BDLocation gpsLocation = locationManager.getLastLocation();
		if (gpsLocation != null) {
			centerGp = new GeoPoint((int) (gpsLocation.getLatitude() * 1e6), (int) (gpsLocation.getLongitude() * 1e6));
			GeoPoint sourceGp = new GeoPoint((int) (orderRecord.getOnLat() * 1e6), (int) (orderRecord.getOnLng() * 1e6));
			// DistanceUtil gives metres; above 1000 it shows kilometres with one decimal, so 2360
			// m becomes 距离我2.4 公里, while exactly 1000 m stays in metres as 距离我 1000.0 米.
			double distance = DistanceUtil.getDistance(centerGp, sourceGp);
			if (distance > 1000) {
				labelView.setText(new DecimalFormat("距离我0.0 公里").format(distance / 1000));
			} else {
				labelView.setText(new DecimalFormat("距离我 0.0 米").format(distance));
			}
		} else {
			// With no fix, centerGp stays null, so the map is not centred and the route search
			// below gets a start node without a point.
			labelView.setText(R.string.error_can_not_find_Location);
		}

		// 如果有加价，则显示加价样式。
		View callButton = findViewById(R.id.btn_call);
		TextView rewardLabel = (TextView) findViewById(R.id.order_reward);
		// getBonus is boxed, so null counts as no bonus, the same as zero or a negative value.
		if (orderRecord.getBonus() != null && orderRecord.getBonus() > 0) {
			callButton.setBackgroundResource(R.drawable.taxi_driver_list_reward_button);
			rewardLabel.setText(String.format(getString(R.string.taxi_order_reward), orderRecord.getBonus()));
			rewardLabel.setVisibility(View.VISIBLE);
		} else {
			callButton.setBackgroundResource(R.drawable.taxi_green_button);
			rewardLabel.setVisibility(View.GONE);
		}
		callButton.setOnClickListener(new CallPassengerClickListener(this));

		initRatingButtons();

		routeSearch = RouteSearchManager.getInstance();
		// Route results come back to this activity through onResult.
		routeSearch.setListener(this);
		mapView = (MapView) findViewById(R.id.mapview);
		mapController = mapView.getController();
		mapController.setZoom(17.0f);
		mapView.setBuiltInZoomControls(true);
		if (centerGp != null) {
			mapController.setCenter(centerGp);
		}
		// Without a fix, locationData keeps its default values, but the overlay is still added and
		// the compass still enabled.
		locationData = new LocationData();
		// Checks the fix read above, so gpsLocation is never dereferenced while null.
		if (gpsLocation != null) {
			locationData.latitude = gpsLocation.getLatitude();
			locationData.longitude = gpsLocation.getLongitude();
			locationData.accuracy = gpsLocation.getRadius();
			locationData.direction = gpsLocation.getDerect();
		}
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();
		Drawable pin = getResources().getDrawable(R.drawable.taxi_driver_pin_passenger);
		passengerOverlay = new TaxiOrderOverlay(this, pin);
		// Pickup coordinates are turned into integer microdegrees, for example a latitude of
		// 31.2304 becomes 31230400; the cast truncates any further digits.
		GeoPoint gp = new GeoPoint((int) (orderRecord.getOnLat() * 1e6), (int) (orderRecord.getOnLng() * 1e6));
		passengerOverlay.addDriverMarker(gp);
		mapView.getOverlays().add(passengerOverlay);
		mapView.refresh();

		popView = LayoutInflater.from(this).inflate(R.layout.popview, null);
		popLabel = (TextView) popView.findViewById(R.id.pop_label);
		popupOverlay = new PopupOverlay(mapView, new MapPopupClickListener(this));
		// The search runs from the driver's fix to the pickup point; any exception while building
		// or starting it is ignored, leaving the map without a route.
		try {
			MKPlanNode locNode = new MKPlanNode();
			locNode.pt = centerGp;
			MKPlanNode endNode = new MKPlanNode();
			endNode.pt = gp;
			routeSearch.setDrivingPolicy(2);
			routeSearch.drivingSearch(null, locNode, null, endNode);
		} catch (Exception e) {
		}

		final Button toggleButton = (Button) findViewById(R.id.map_expand_btn);
		// toggleMapView branches on this Boolean tag, so the button needs it before its first
		// click.
		toggleButton.setTag(false);
		animationListener = new PopupAnimationListener(this, toggleButton);

		refreshTimer = new Timer();
		// Runs OrderRefreshTask at once and then every 20000 ms on the Timer's own background
		// thread, not on the UI thread.
		refreshTimer.schedule(new OrderRefreshTask(this), 0, 20000);
	}

	/**
	 * The timer, location and route listeners are released before the map is destroyed, so no
	 * callback touches a destroyed map.
	 */
	@Override
	protected void onDestroy() {
		// cancel stops further runs of the task; purge then drops it from the timer's queue.
		refreshTimer.cancel();
		refreshTimer.purge();
		refreshTimer = null;
		locationManager.removeListener(locationListener);
		routeSearch.setListener(null);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view's lifecycle calls mirror the activity's, so the map pauses, resumes and
		// saves state together with it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Retiles the order panel's paper background along the X axis on every focus change,
		// whether focus was gained or lost.
		CommonUtils.tileBackground(this, orderView, R.drawable.taxi_paper_order_info, RepeatAxis.X);
	}

	public void toggleMapView(View v) {
		// v must carry a Boolean tag, as set in onCreate; this method only reads it. true plays
		// pack_down_in, false plays pack_up_out, and both report to the same animationListener.
		boolean tag = (Boolean) v.getTag();
		if (tag) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.pack_down_in);
			anim.setAnimationListener(animationListener);
			orderView.startAnimation(anim);
		} else {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.pack_up_out);
			anim.setAnimationListener(animationListener);
			orderView.startAnimation(anim);
		}
	}
}
