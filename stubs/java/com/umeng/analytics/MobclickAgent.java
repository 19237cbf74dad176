package com.umeng.analytics;

import android.content.Context;

// Stand-in for Umeng analytics' MobclickAgent (obfuscated names as called): an analytics
// service, so the session calls record nothing.
public class MobclickAgent {
    /** Session resumed. */
    public static void b(Context context) {
    }

    /** Session paused. */
    public static void a(Context context) {
    }
}
