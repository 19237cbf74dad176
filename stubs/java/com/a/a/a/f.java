// Stand-in for android-async-http's AsyncHttpResponseHandler (called name com.a.a.a.f): results run on
// the Looper of the thread that made the handler, or directly when that thread has no Looper.
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

public class f {

    private final Handler handler;

    public f() {
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    private void deliver(Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    void c(final int statusCode, final String content) {
        deliver(new Runnable() {
            @Override
            public void run() {
                a(statusCode, content);
            }
        });
    }

    public void b(final Throwable error, final String content) {
        deliver(new Runnable() {
            @Override
            public void run() {
                a(error, content);
            }
        });
    }

    protected void a(int statusCode, String content) {
    }

    protected void a(Throwable error, String content) {
        onFailure(error, content);
    }

    public void onFailure(Throwable error, String content) {
    }
}
