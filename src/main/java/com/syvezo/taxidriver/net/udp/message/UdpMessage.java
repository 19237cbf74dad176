/*
 * Generic envelope pairing a UdpHead with a typed data body.
 */
package com.syvezo.taxidriver.net.udp.message;

/**
 * UDP 包
 */
public class UdpMessage<T> {

    /**
     * These constants spell the names of the two fields below, so code can refer to them by
     * string.
     */
    public static final String PROP_NAME_HEAD = "head";
    public static final String PROP_NAME_DATA = "data";

    public UdpHead head;
    public T data;

    public UdpMessage(UdpHead head, T data) {
        this.head = head;
        this.data = data;
    }

}
