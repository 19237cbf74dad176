/*
 * Completes a login request for LoginActivity. Success dismisses the progress dialog and hands
 * over to loginWithSession. Failure shows the error text and dismisses the dialog, keeping the
 * login screen.
 */
package com.syvezo.taxidriver.activity.user;

import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class LoginCallback implements ResultListener {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();

        activity.loginWithSession();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
