/*
 * Request body naming a uuid and a user id, tagged with type code 0x1C and not registered for
 * decoding.
 */
package com.syvezo.taxidriver.net.udp.message;

public class ReportBreachMsg {

	public static final int TYPE_CODE = 0x1C;

	public String uuid;

	public String id;

	public ReportBreachMsg(String uuid, String id) {
		this.uuid = uuid;
		this.id = id;
	}
}
