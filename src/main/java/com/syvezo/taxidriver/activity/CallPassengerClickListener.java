/*
 * Opens the phone dialer for the passenger on the current order, or shows a toast when that
 * passenger has no phone number.
 */
package com.syvezo.taxidriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;

class CallPassengerClickListener implements android.view.View.OnClickListener {
    final TaxiOrderActivity activity;

    CallPassengerClickListener(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.orderRecord.getUser().getPhone();
        if (phone == null) {
            CommonUtils.showToast(R.string.toast_taxi_no_phone);
        } else {
            // ACTION_DIAL only puts the number into the dialer, and the driver still has to press
            // call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
