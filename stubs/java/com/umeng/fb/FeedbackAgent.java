// Stand-in for Umeng feedback's FeedbackAgent: the feedback service is outside, so asking for
// the feedback screen only writes to the log and no replies are fetched.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Opens the feedback conversation. */
    public void startFeedbackActivity() {
        Log.i("FeedbackAgent", "feedback asked for");
    }

    /** Syncs feedback replies. */
    public void sync() {
    }
}
