/*
 * Reply body to a breach report: the uuid it concerns and a boolean result, registered under code
 * 0x1D.
 */
package com.syvezo.taxidriver.net.udp.message;

public class ReportBreachReturnMsg {

	public static final int TYPE_CODE = 0x1D;

	public String uuid;

	public boolean rsp;

	public static final void register() {
		UdpDiscriminator.register(TYPE_CODE, ReportBreachReturnMsg.class);
	}
}
