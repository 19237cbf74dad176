/*
 * Taxi-call message body wrapping one order record, registered under three type codes so
 * broadcast, unicast and reserve calls all decode to this class.
 */
package com.syvezo.taxidriver.net.udp.message;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

public class CallTaxiMsg {

	public static final int BROADCAST_TYPE_CODE = 0x10;
	/**
	 * Derived codes: 0x10 + 0x4 = 0x14 for unicast, then 0x14 + 0x3 = 0x17 for reserve.
	 */
	public static final int UNICAST_TYPE_CODE = BROADCAST_TYPE_CODE + 0x4;
	public static final int RESERVE_TYPE_CODE = UNICAST_TYPE_CODE + 0x3;

	public TaxiOrderRecord record;

	public static final void register() {
		UdpDiscriminator.register(BROADCAST_TYPE_CODE, CallTaxiMsg.class);
		UdpDiscriminator.register(UNICAST_TYPE_CODE, CallTaxiMsg.class);
		UdpDiscriminator.register(RESERVE_TYPE_CODE, CallTaxiMsg.class);
	}
}
