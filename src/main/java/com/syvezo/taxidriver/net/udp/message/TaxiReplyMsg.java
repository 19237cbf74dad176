/*
 * Reply body pairing a uuid with a tid, tagged with code 0x18 and not registered for decoding.
 */
package com.syvezo.taxidriver.net.udp.message;

public class TaxiReplyMsg {
	public static final int TYPE_CODE = 0x18;

	public String uuid;

	public String tid;

	public TaxiReplyMsg(String uuid, String tid) {
		this.uuid = uuid;
		this.tid = tid;
	}
}
