package com.syvezo.taxidriver.net.http;

/**
 * 服务器位置
 */
public enum ServerLocation{
    /**
     * 中心服务器
     */
	CENTER,

	/**
	 * 当前区域
	 */
	LOCAL
}
