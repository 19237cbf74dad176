/*
 * Watches the SMS content store and, on each change, queries the inbox for message bodies sorted
 * newest first and posts the first one to the handler. The same handler is given to the observer's
 * superclass, so onChange and the posted message both run on that handler's thread.
 */
package com.syvezo.taxidriver.utils;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.syvezo.taxidriver.model.SmsInfo;

/**
 * On each change to the SMS store, reads the newest inbox message and hands it to the handler as
 * msg.obj.
 */
public class SmsContentObserver extends ContentObserver {

    private final ContentResolver resolver;
    private final Handler handler;

    public SmsContentObserver(ContentResolver resolver, Handler handler) {
        super(handler);
        this.resolver = resolver;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Sorting by date descending makes the first row the newest message; only the body column
        // is fetched.
        Cursor cursor = resolver.query(Uri.parse("content://sms/inbox"), new String[]{"body"},
                null, null, "date desc");
        // The resolver can return null, for example when the provider is unavailable; then nothing
        // is posted.
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                SmsInfo sms = new SmsInfo();
                sms.smsBody = cursor.getString(cursor.getColumnIndex("body"));
                // The message uses what 0, with the SmsInfo as obj; the handler tells this message
                // apart by that code.
                handler.obtainMessage(0, sms).sendToTarget();
            }
        } finally {
            // Closed in finally so the cursor is released even when reading the row throws.
            cursor.close();
        }
    }
}
