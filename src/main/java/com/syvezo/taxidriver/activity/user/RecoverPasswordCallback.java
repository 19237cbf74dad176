/*
 * Handles the reply to a password recovery request for RecoverPasswordActivity. It dismisses the
 * dialog and shows either the text returned on success or a default success message. Failure shows
 * the error text. Neither branch closes the screen.
 */
package com.syvezo.taxidriver.activity.user;

import android.text.TextUtils;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class RecoverPasswordCallback implements ResultListener {
    final RecoverPasswordActivity activity;

    RecoverPasswordCallback(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();
        // Only a non-empty String is shown as is. For example, "" or an object that is not a
        // String falls back to the default message.
        if ((successObject instanceof String) && !TextUtils.isEmpty((String) successObject)) {
            CommonUtils.showToast((String) successObject);
        } else {
            CommonUtils.showToast(R.string.toast_recover_password_success);
        }
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
