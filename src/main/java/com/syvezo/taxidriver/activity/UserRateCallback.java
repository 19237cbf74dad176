/*
 * Handles the server reply to a passenger rating on the order screen. The progress dialog is
 * always closed. A reply is acted on only when its uuid matches the order shown, so replies for
 * other orders are ignored. A successful rating marks the order as rated, saves it through the
 * manager and disables the rating controls.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.net.udp.message.UserRateReturnMsg;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class UserRateCallback implements ResultListener {
    final TaxiOrderActivity activity;

    UserRateCallback(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Object result) {
        CommonUtils.dismissProgressDialog();
        UserRateReturnMsg response = (UserRateReturnMsg) result;
        // The uuid is called on the reply, so the reply must carry one.
        if (response.uuid.equals(activity.orderRecord.getUUID())) {
            if (!response.rsp) {
                CommonUtils.showToast(R.string.toast_taxi_evaluate_fail);
            } else {
                // The flag is set before updateOrder so the saved copy is already marked as rated.
                activity.orderRecord.setIsrate(true);
                activity.orderManager.updateOrder(activity.orderRecord);
                // Disabling the controls after success stops a second rating of the same order
                // from this screen.
                activity.setRatingEnabled(false);
                CommonUtils.showToast(R.string.toast_taxi_evaluate_succ);
            }
        }
    }

    @Override
    public void onResult(int status, String msg) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(msg);
    }
}
