/*
 * Result of a taxi reply: the order uuid and a boolean outcome, registered under 0x1B.
 * TaxiReplyCallback matches the uuid against the current order.
 */
package com.syvezo.taxidriver.net.udp.message;

public class TaxiReplyReturnMsg {
	public static final int TYPE_CODE = 0x1B;

	public String uuid;

	public boolean rsp;

	public static final void register() {
		UdpDiscriminator.register(TYPE_CODE, TaxiReplyReturnMsg.class);
	}
}
