/*
 * Reply body holding one user info record. Codes 0x5 and 0x7 are both registered to it, so info
 * replies and status replies decode to the same shape.
 */
package com.syvezo.taxidriver.net.udp.message;

import com.syvezo.taxidriver.model.TaxiUserInfo;

public class QueryUserInfoReturnMsg {

	public static final int QUERY_INFO_RETURN_CODE = 0x5;
	public static final int QUERY_STATUS_RETURN_CODE = 0x7;
	public TaxiUserInfo record;

	public static final void register() {
		UdpDiscriminator.register(QUERY_INFO_RETURN_CODE, QueryUserInfoReturnMsg.class);
		UdpDiscriminator.register(QUERY_STATUS_RETURN_CODE, QueryUserInfoReturnMsg.class);
	}

}
