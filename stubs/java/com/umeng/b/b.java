// Stand-in for Umeng's update agent (obfuscated names as called): an update service, so no
// update is ever looked for.
package com.umeng.b;

import android.content.Context;

public class b {
    /** Checks for an update. */
    public static void a(Context context) {
    }

    /** Sets whether updates are looked for only on Wi-Fi. */
    public static void a(boolean wifiOnly) {
    }
}
