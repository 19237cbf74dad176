/*
 * Handles the reply to the driver auth submission. Success returns RESULT_OK to the caller and
 * closes the auth screen. Failure shows the server message and keeps the screen open.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;

import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class DriverAuthCallback implements ResultListener {
    final TaxiDriverAuthActivity activity;

    DriverAuthCallback(TaxiDriverAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Object result) {
        activity.progressDialog.dismiss();
        // The result is set before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onResult(int status, String msg) {
        CommonUtils.showToast(msg);
        activity.progressDialog.dismiss();
    }
}
