/*
 * Handles the reply to an account update for UserAccountActivity. Success dismisses the progress
 * dialog and closes the screen. Failure shows the error text and dismisses the dialog, leaving the
 * screen open for another try.
 */
package com.syvezo.taxidriver.activity.user;

import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class UserAccountCallback implements ResultListener {
    final UserAccountActivity activity;

    UserAccountCallback(UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
