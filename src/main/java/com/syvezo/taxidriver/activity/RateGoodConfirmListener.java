/*
 * Confirm button of the good-rating dialog. It calls submitRating(1) on the order activity,
 * reached through the parent click listener.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

class RateGoodConfirmListener implements DialogInterface.OnClickListener {
    final RateGoodClickListener parent;

    RateGoodConfirmListener(RateGoodClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.submitRating(1);
    }
}
