/*
 * Handles the user info reply for the off-duty screen. Both outcomes close the progress dialog
 * held by CommonUtils. Success passes the TaxiUserInfo to the activity for display, and failure
 * shows the message as a toast.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.model.TaxiUserInfo;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class OffDutyUserInfoCallback implements ResultListener {
    final TaxiOffDutyActivity activity;

    OffDutyUserInfoCallback(TaxiOffDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Object result) {
        CommonUtils.dismissProgressDialog();
        activity.showUserInfo((TaxiUserInfo) result);
    }

    @Override
    public void onResult(int status, String msg) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(msg);
    }
}
