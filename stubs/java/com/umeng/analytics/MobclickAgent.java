// Stand-in for Umeng analytics' MobclickAgent: an analytics service, so the session calls record
// nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** Session resumed. */
    public static void onResume(Context context) {
    }

    /** Session paused. */
    public static void onPause(Context context) {
    }
}
