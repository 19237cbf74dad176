/*
 * Error reply body with a numeric code and message text, registered under type code 0x1.
 */
package com.syvezo.taxidriver.net.udp.message;

/**
 * 错误消息
 *
 */
public class ErrorMsg {

	public static final int TYPE_CODE = 0x1;

	public int code;

	public String msg;

	public static final void register() {
		UdpDiscriminator.register(TYPE_CODE, ErrorMsg.class);
	}

}
