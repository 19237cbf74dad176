/*
 * Handles a registration request for RegisterActivity. Success dismisses the progress dialog and
 * calls showNextPage. Failure shows the error text and dismisses the dialog, so the user stays on
 * the current page.
 */
package com.syvezo.taxidriver.activity.user;

import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class RegisterCallback implements ResultListener {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();
        activity.showNextPage();
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
