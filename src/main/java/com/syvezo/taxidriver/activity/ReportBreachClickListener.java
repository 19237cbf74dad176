/*
 * Shows a confirm dialog before reporting a passenger breach. Cancel closes it with no action.
 * Confirm hands off to ReportBreachConfirmListener, which calls the activity's reportBreach.
 */
package com.syvezo.taxidriver.activity;

import android.app.AlertDialog;
import android.view.View;

import com.syvezo.taxidriver.R;

class ReportBreachClickListener implements android.view.View.OnClickListener {
    final TaxiOrderActivity activity;

    ReportBreachClickListener(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.alert)
                .setMessage(R.string.alert_taxi_report_breach)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new ReportBreachConfirmListener(this))
                .create().show();
    }
}
