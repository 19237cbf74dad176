/*
 * Order-operation body carrying only a uuid. register() maps the cancel code 0x11 to it, so
 * messages with that code decode to this class.
 */
package com.syvezo.taxidriver.net.udp.message;

public class TaxiOrderOperateMsg {

	public static final int ORDER_CANCEL_TYPE_CODE = 0x11;

	public String uuid;

	public TaxiOrderOperateMsg(String uuid) {
		this.uuid = uuid;
	}

	public static final void register() {
		UdpDiscriminator.register(ORDER_CANCEL_TYPE_CODE, TaxiOrderOperateMsg.class);
	}
}
