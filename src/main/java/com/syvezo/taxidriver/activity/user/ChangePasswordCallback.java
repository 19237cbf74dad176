/*
 * Handles the reply to a password change for ChangePasswordActivity. On success it dismisses the
 * progress dialog, shows a success toast and closes the screen. On failure it shows the error text
 * and dismisses the dialog, leaving the screen open so the user can try again.
 */
package com.syvezo.taxidriver.activity.user;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class ChangePasswordCallback implements ResultListener {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();

        CommonUtils.showToast(R.string.toast_change_password_success);
        activity.finish();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
