/*
 * Rating request body: a uuid, a user id and an integer rate, tagged with code 0x1F.
 */
package com.syvezo.taxidriver.net.udp.message;

public class UserRateMsg {
	public static final int TYPE_CODE = 0x1F;

	public String uuid;

	public String id;

	public Integer rate;

	public UserRateMsg(String uuid, String id, Integer rate) {
		this.uuid = uuid;
		this.id = id;
		this.rate = rate;
	}

}
