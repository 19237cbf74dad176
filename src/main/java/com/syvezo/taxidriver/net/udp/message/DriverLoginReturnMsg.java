/*
 * Reply body to a driver login; DriverLoginCallback stores its ui string as the server address.
 */
package com.syvezo.taxidriver.net.udp.message;

public class DriverLoginReturnMsg {

	public static final int TYPE_CODE = 0x2F;
	public String ui;

	public static final void register() {
		UdpDiscriminator.register(TYPE_CODE, DriverLoginReturnMsg.class);
	}
}
