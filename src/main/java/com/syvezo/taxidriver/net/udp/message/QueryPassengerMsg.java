/*
 * Request body for a passenger query. It holds a query type, an id, a paging window given as a
 * first index and a count, and a longitude and latitude copied from a location object. The
 * constructor's int arguments are boxed into Integer fields. The class has no register method, so
 * UdpDiscriminator never resolves code 0xA to it.
 */
package com.syvezo.taxidriver.net.udp.message;

import com.baidu.location.BDLocation;

public class QueryPassengerMsg {

	public static final int TYPE_CODE = 0xA;

	private Integer type;

	private String id;

	private Integer first;

	private Integer retnum;

	private double lng;

	private double lat;

	public QueryPassengerMsg(int type, String id, BDLocation location,
			int start, int count) {
		super();
		this.type = type;
		this.id = id;
		// start and count are kept as first and retnum, so start 20 with count 10 is stored as
		// first=20, retnum=10.
		this.first = start;
		this.retnum = count;

		// With a null location, lng and lat keep their default 0.0.
		if (location != null) {
			this.lng = location.getLongitude();
			this.lat = location.getLatitude();
		}
	}

	public Integer getFirst() {
		return first;
	}

	public String getId() {
		return id;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public Integer getRetnum() {
		return retnum;
	}

	public Integer getType() {
		return type;
	}

	public void setFirst(Integer first) {
		this.first = first;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setRetnum(Integer retnum) {
		this.retnum = retnum;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
