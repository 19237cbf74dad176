// Stand-in for Umeng analytics' session agent (obfuscated names as called): records nothing.
package com.umeng.a;

import android.content.Context;

public class a_2 {
    /** Session paused. */
    public static void a(Context context) {
    }

    /** Session resumed. */
    public static void b(Context context) {
    }
}
