/*
 * Acknowledgement message body carrying one message id; register() maps type code 0x2 to this
 * class in UdpDiscriminator.
 */
package com.syvezo.taxidriver.net.udp.message;

public class AckMsg {
	public static final int TYPE_CODE = 0x2;

	public Integer id;

	public AckMsg(Integer id) {
		this.id = id;
	}

	public static final void register() {
		UdpDiscriminator.register(TYPE_CODE, AckMsg.class);
	}
}
