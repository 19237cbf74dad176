/*
 * Applies each non-null location fix to the PassengerDetailActivity's location data and overlay,
 * then redraws the map. Only the first applied fix animates the map to the driver; POI results are
 * ignored.
 */
package com.syvezo.taxidriver.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PassengerLocationListener implements BDLocationListener {
	final PassengerDetailActivity activity;

	public PassengerLocationListener(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			activity.locationData.direction = location.getDerect();
			activity.locationOverlay.setData(activity.locationData);
			activity.mapView.refresh();
			if (activity.autoCenter) {
				GeoPoint gp = new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6));
				activity.mapController.animateTo(gp);
			}
			// Cleared after any non-null fix, so later fixes move the marker without recentring
			// the map.
			activity.autoCenter = false;
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
