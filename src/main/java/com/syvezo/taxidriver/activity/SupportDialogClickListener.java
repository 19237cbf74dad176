/*
 * Dialog button handler on the off-duty screen. It opens the support screen with flag 1 and then
 * finishes the off-duty activity. FLAG_ACTIVITY_CLEAR_TOP brings an existing support screen to the
 * front and closes the activities above it.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SupportDialogClickListener implements
        android.content.DialogInterface.OnClickListener {
    final TaxiOffDutyActivity activity;

    SupportDialogClickListener(TaxiOffDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity,
                SupportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", 1);
        activity.startActivity(intent);
        // The activity is finished after the start, so the off-duty screen is removed from the
        // back stack.
        activity.finish();
    }
}
