/*
 * Handles the reply to a request to send a verification code. Success shows a "code sent" toast
 * and starts RegisterActivity's resend countdown; failure only shows the error text.
 */
package com.syvezo.taxidriver.activity.user;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class SendVerifyCodeCallback implements ResultListener {
    final RegisterActivity activity;

    SendVerifyCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        CommonUtils.showToast(R.string.toast_sent_verify_code);
        activity.startCountDown();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        // The countdown does not start on failure, so the send button stays as it was and can be
        // pressed again.
        CommonUtils.showToast(errorMessage);
    }
}
