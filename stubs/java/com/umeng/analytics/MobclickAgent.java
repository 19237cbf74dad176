// Stand-in for Umeng analytics' MobclickAgent (obfuscated names as called): an analytics
// service, so the session calls record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** Session resumed. */
    public static void b(Context context) {
    }

    /** Session paused. */
    public static void a(Context context) {
    }
}
