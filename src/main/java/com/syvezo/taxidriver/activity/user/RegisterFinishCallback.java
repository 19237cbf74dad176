/*
 * Handles the final registration reply for RegisterActivity. Success dismisses the dialog and
 * closes the screen with RESULT_OK. Failure shows the error text and keeps the screen open.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;

import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class RegisterFinishCallback implements ResultListener {
    final RegisterActivity activity;

    RegisterFinishCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();

        // The result must be set before finish() so that the screen which started registration
        // receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);

        activity.progressDialog.dismiss();
    }
}
