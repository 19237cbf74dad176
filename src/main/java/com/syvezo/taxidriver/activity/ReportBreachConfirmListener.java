/*
 * Positive button of the breach dialog. It reaches the order activity through the parent click
 * listener's activity field.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

/**
 * Confirming sends the breach report.
 */
class ReportBreachConfirmListener implements DialogInterface.OnClickListener {
    final ReportBreachClickListener parent;

    ReportBreachConfirmListener(ReportBreachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.reportBreach();
    }
}
