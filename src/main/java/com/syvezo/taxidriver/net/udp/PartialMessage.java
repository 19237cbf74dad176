/*
 * Holds the parts of one split message collected so far, keyed by part number, and when the last
 * part arrived.
 */
package com.syvezo.taxidriver.net.udp;

import android.util.SparseArray;

class PartialMessage {
    long lastUpdate;
    SparseArray<String> parts;

    public PartialMessage(long lastUpdate, SparseArray<String> parts) {
        this.lastUpdate = lastUpdate;
        this.parts = parts;
    }

}
