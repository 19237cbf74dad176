/*
 * Handles the server reply to a breach report on the order screen. The progress dialog is always
 * closed. A reply is acted on only when its uuid matches the order shown, so replies for other
 * orders are ignored. A successful report sets the same israte flag as a rating, saves the order
 * through the manager and disables the rating controls.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.net.udp.message.ReportBreachReturnMsg;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class ReportBreachCallback implements ResultListener {
    final TaxiOrderActivity activity;

    ReportBreachCallback(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Object result) {
        CommonUtils.dismissProgressDialog();
        ReportBreachReturnMsg response = (ReportBreachReturnMsg) result;
        // The uuid is called on the reply, so the reply must carry one.
        if (response.uuid.equals(activity.orderRecord.getUUID())) {
            if (!response.rsp) {
                CommonUtils.showToast(R.string.toast_taxi_report_breach_fail);
            } else {
                // The flag is set on the record before updateOrder, so the saved order already
                // counts as rated.
                activity.orderRecord.setIsrate(true);
                activity.orderManager.updateOrder(activity.orderRecord);
                activity.setRatingEnabled(false);
                CommonUtils.showToast(R.string.toast_taxi_report_breach_succ);
            }
        }
    }

    @Override
    public void onResult(int status, String msg) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(msg);
    }
}
