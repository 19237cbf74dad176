/*
 * Handles a support-related login request for LoginActivity. On success it dismisses the progress
 * dialog, starts SupportActivity with an integer extra under the key "flag", and finishes the
 * login screen. On failure it shows the error text and dismisses the dialog without leaving the
 * screen.
 */
package com.syvezo.taxidriver.activity.user;

import android.content.Intent;

import com.syvezo.taxidriver.activity.SupportActivity;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class LoginSupportCallback implements ResultListener {
    final LoginActivity activity;

    LoginSupportCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();

        Intent switchActivityIntent = new Intent(activity, SupportActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities stacked above an existing
        // SupportActivity instead of adding a second one.
        switchActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switchActivityIntent.putExtra("flag", 2);
        activity.startActivity(switchActivityIntent);
        // Finishing after startActivity removes the login screen from the back stack, so Back does
        // not return to it.
        activity.finish();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
