/*
 * Map overlay holding one pin at the order's pickup coordinates, titled with the passenger's name.
 * Tapping the pin fills and shows the activity's popup at that point. Tapping elsewhere on the map
 * hides the popup and removes its view.
 */
package com.syvezo.taxidriver.activity;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxidriver.R;

class PassengerOverlay extends ItemizedOverlay<OverlayItem> {
	final PassengerDetailActivity activity;

	public PassengerOverlay(PassengerDetailActivity activity) {
		super(activity.getResources().getDrawable(R.drawable.taxi_driver_pin_passenger), activity.mapView);
		this.activity = activity;

		// Coordinates become integer microdegrees, for example a longitude of 121.4737 becomes
		// 121473700.
		GeoPoint gp = new GeoPoint((int) (this.activity.order.getOnLat() * 1e6), (int) (this.activity.order.getOnLng() * 1e6));
		OverlayItem item = new OverlayItem(gp, this.activity.order.getUser().getName(), this.activity.order.getUser().getName());
		addItem(item);
	}

	@Override
	public boolean onTap(int index) {
		OverlayItem oi = getItem(index);
		activity.popupLabel.setText(oi.getTitle());
		activity.popupOverlay.showPopup(activity.popupView, oi.getPoint(), 5);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		if (activity.popupOverlay != null) {
			activity.popupOverlay.hidePop();
			mapView.removeView(activity.popupView);
		}
		// Returns false, leaving a tap that misses the pin unconsumed.
		return false;
	}
}
