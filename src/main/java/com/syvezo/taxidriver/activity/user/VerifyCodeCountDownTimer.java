/*
 * Drives the "resend code" button of RegisterActivity. While counting down, the button is disabled
 * and shows the remaining seconds; when time runs out, the button is enabled again and gets back
 * its original label.
 */
package com.syvezo.taxidriver.activity.user;

import android.os.CountDownTimer;

import com.syvezo.taxidriver.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public VerifyCodeCountDownTimer(RegisterActivity activity, long millisInFuture,
                                    long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;

        // The button is disabled as soon as the timer is constructed, even before start() is
        // called.
        activity.sendCodeButton.setEnabled(false);
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(R.string.send_verify_code);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds the seconds down. For example, 59,999 ms left shows 59, and the
        // final tick before onFinish may show 0.
        activity.sendCodeButton.setText(activity.getString(R.string.resend_verify_code_sec,
                millisUntilFinished / 1000));
    }

}
