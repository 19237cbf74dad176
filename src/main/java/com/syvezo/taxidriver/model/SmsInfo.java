package com.syvezo.taxidriver.model;

/**
 * The newest received SMS, as SmsContentObserver reads it from the inbox.
 */
public class SmsInfo {

    /**
     * Null when the newest message's body column is null.
     */
    public String smsBody;
}
