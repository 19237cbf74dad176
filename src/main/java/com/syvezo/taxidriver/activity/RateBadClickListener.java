/*
 * Asks the driver to confirm a bad rating in an alert. Cancel just closes the dialog. Confirm
 * hands this listener to RateBadConfirmListener, which submits a rating of -1.
 */
package com.syvezo.taxidriver.activity;

import android.app.AlertDialog;
import android.view.View;

import com.syvezo.taxidriver.R;

class RateBadClickListener implements android.view.View.OnClickListener {
    final TaxiOrderActivity activity;

    RateBadClickListener(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.alert)
                .setMessage(R.string.alert_taxi_rate_bad)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new RateBadConfirmListener(this))
                .create().show();
    }
}
