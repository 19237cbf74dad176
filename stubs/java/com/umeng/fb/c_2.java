// Stand-in for Umeng feedback's reply agent (obfuscated names as called): no replies are fetched.
package com.umeng.fb;

import android.content.Context;

public class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    /** Syncs feedback replies. */
    public void c() {
    }
}
