/*
 * Reply to a rating: the uuid and a boolean result, registered under code 0x20.
 */
package com.syvezo.taxidriver.net.udp.message;

public class UserRateReturnMsg {

	public static final int TYPE_CODE = 0x20;
	public String uuid;
	public boolean rsp;

	public static final void register() {
		UdpDiscriminator.register(TYPE_CODE, UserRateReturnMsg.class);
	}
}
