/*
 * Keeps the driver marker at index 0 and the passenger marker at index 1 on TaxiOrderActivity's
 * map, and shows a popup with an item's title when it is tapped. addDriverMarker must run before
 * the first updatePassengerMarker, because the passenger is found only by its position.
 */
package com.syvezo.taxidriver.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiUserInfo;

/**
 * ItemizedOverlay to mark the driver and the passenger.
 */
public class TaxiOrderOverlay extends ItemizedOverlay<OverlayItem> {
	final TaxiOrderActivity activity;

	public TaxiOrderOverlay(TaxiOrderActivity activity, Drawable marker) {
		super(marker, activity.mapView);
		this.activity = activity;
	}

	public void addDriverMarker(GeoPoint point) {
		String userName = activity.sessionManager.getCurrentUser().getUserName();
		OverlayItem item = new OverlayItem(point, userName, userName);
		item.setMarker(activity.getResources().getDrawable(
				R.drawable.taxi_driver_pin_driver));
		addItem(item);
	}

	public void updatePassengerMarker(TaxiUserInfo passenger) {
		// With fewer than two items, the passenger is added with the default marker and titled
		// with the order's user name. After that, the item at index 1 is moved in place.
		if (size() < 2) {
			GeoPoint point = new GeoPoint(
					(int) (passenger.getLat() * 1e6),
					(int) (passenger.getLng() * 1e6));
			addItem(new OverlayItem(point, activity.orderRecord.getUser()
					.getName(), activity.orderRecord.getUser().getName()));
		} else {
			OverlayItem passengerMarker = getItem(1);
			GeoPoint passengerGP = new GeoPoint(
					(int) (passenger.getLat() * 1e6),
					(int) (passenger.getLng() * 1e6));
			passengerMarker.setGeoPoint(passengerGP);
			updateItem(passengerMarker);
		}
	}
	
	@Override
	public boolean onTap(int index) {
		OverlayItem item = getItem(index);
		activity.popLabel.setText(item.getTitle());
		activity.popupOverlay.showPopup(activity.popView, item.getPoint(), 5);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// A tap on the map outside the items hides the popup, and returning false lets the map
		// keep handling the tap.
		if (activity.popupOverlay != null) {
			activity.popupOverlay.hidePop();
			mapView.removeView(activity.popView);
		}
		return false;
	}
}
