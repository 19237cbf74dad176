package com.syvezo.taxidriver.net.udp.message;

import com.baidu.location.BDLocation;

/**
 * Heartbeat carrying the driver id and the last known location. UdpDiscriminator also decodes
 * messages of unregistered types as this class.
 */
public class HelloMsg {

	public static final int TYPE_CODE = 0x3;

	public String id;

	public double lng;

	public double lat;

	public String status;

	public HelloMsg(String id, BDLocation location, String status) {
		this.id = id;
		this.status = status;
		// With no location, lng and lat keep the default 0.0, which looks like a real position.
		if (location != null) {
			this.lng = location.getLongitude();
			this.lat = location.getLatitude();
		}
	}
}
