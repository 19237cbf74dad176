// Stand-in for Umeng's UmengUpdateAgent: an update service, so no update is ever looked for.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /** Checks for an update. */
    public static void update(Context context) {
    }

    /** Sets whether updates are looked for only on Wi-Fi. */
    public static void setUpdateOnlyWifi(boolean wifiOnly) {
    }
}
