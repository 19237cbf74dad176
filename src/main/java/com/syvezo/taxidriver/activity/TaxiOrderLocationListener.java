/*
 * Copies each location fix into TaxiOrderActivity's shared locationData, pushes it to the location
 * overlay and redraws the map. The autoCenter flag makes recentering a one-time step.
 */
package com.syvezo.taxidriver.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * LocationListener for TaxiOrderActivity.
 */
public class TaxiOrderLocationListener implements BDLocationListener {
	final TaxiOrderActivity activity;
	
	public TaxiOrderLocationListener(TaxiOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, which leaves the previous position on the map.
		if (location == null)
			return;
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		activity.locationData.accuracy = location.getRadius();
		activity.locationData.direction = location.getDerect();
		// 更新定位数据
		activity.locationOverlay.setData(activity.locationData);
		// 更新图层数据执行刷新后生效
		activity.mapView.refresh();
		// Only the first fix recenters the map; later fixes only move the marker.
		if (activity.autoCenter) {
			// The flag is cleared before animating so that later fixes skip this block. The target
			// is in integer microdegrees, so latitude 39.5 becomes 39500000.
			activity.autoCenter = false;
			// 移动地图中心到定位点
			activity.mapController.animateTo(new GeoPoint(
					(int) (activity.locationData.latitude * 1e6),
					(int) (activity.locationData.longitude * 1e6)));
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
