/*
 * Plain holder for a server address string and a functions string.
 */
package com.syvezo.taxidriver.utils;

class LocalServer {

	String serverAddr;

	String functions;
}
