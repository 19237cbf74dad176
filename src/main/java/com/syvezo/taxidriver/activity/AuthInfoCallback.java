/*
 * Handles the reply to a driver status query made from the off-duty screen. It first closes the
 * activity's progress dialog. A black-listed or frozen account gets an alert and nothing else.
 * Otherwise the auth code picks one step: open the auth screen, go on duty and open the main
 * screen, or show a dropped-account alert.
 */
package com.syvezo.taxidriver.activity;

import android.content.Intent;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiAuthInfo;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class AuthInfoCallback implements ResultListener {
    final TaxiOffDutyActivity activity;

    AuthInfoCallback(TaxiOffDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Object result) {
        activity.progressDialog.dismiss();
        // The success result is cast straight to TaxiAuthInfo, so the query must deliver that
        // type.
        TaxiAuthInfo authInfo = (TaxiAuthInfo) result;
        // The black-list check runs before the frozen check, so an account with both flags shows
        // only the black-list alert.
        if (authInfo.isBlack()) {
            CommonUtils.showAlertDialog(activity, R.string.alert_taxi_driver_account_black);
        } else if (authInfo.isFrozen()) {
            CommonUtils.showAlertDialog(activity, R.string.alert_taxi_driver_account_frozen);
        } else {
            // Codes other than 1, 2 and 3 match no case, so the driver stays on the current screen
            // with no message.
            switch (authInfo.getAuth()) {
                case 1:
                    // Request code 1 marks the auth screen's result, and request code 2 marks the
                    // main screen's, when both come back to this activity.
                    activity.startActivityForResult(new Intent(
                            activity, TaxiDriverAuthActivity.class), 1);
                    break;
                case 2:
                    // The order manager goes on duty before the main screen is launched.
                    activity.orderManager.goOnWork();
                    activity.startActivityForResult(new Intent(
                            activity, MainActivity.class), 2);
                    break;
                case 3:
                    CommonUtils.showAlertDialog(activity, R.string.alert_taxi_driver_account_dropped);
                    break;
            }
        }
    }

    @Override
    public void onResult(int status, String msg) {
        CommonUtils.showToast(msg);
        activity.progressDialog.dismiss();
    }
}
