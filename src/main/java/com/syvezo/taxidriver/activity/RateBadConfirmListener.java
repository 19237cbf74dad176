/*
 * Confirm button of the bad-rating dialog. It calls submitRating(-1) on the order activity,
 * reached through the parent click listener.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

class RateBadConfirmListener implements DialogInterface.OnClickListener {
    final RateBadClickListener parent;

    RateBadConfirmListener(RateBadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.submitRating(-1);
    }
}
