/*
 * Request body naming a user id and, optionally, a uuid; the single-argument constructor leaves
 * uuid null.
 */
package com.syvezo.taxidriver.net.udp.message;

public class QueryUserInfoMsg {

	public static final int QUERY_USER_INFO_CODE = 0x4;
	public static final int QUERY_USER_STATUS_CODE = 0x6;

	private String id;

	private String uuid;

	public QueryUserInfoMsg(String id) {
		this.id = id;
	}

	public QueryUserInfoMsg(String id, String uuid) {
		this.id = id;
		this.uuid = uuid;
	}

}
