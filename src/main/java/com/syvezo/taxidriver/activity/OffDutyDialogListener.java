/*
 * Whichever dialog button is pressed, the driver goes off work through the order manager and the
 * main activity closes.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

class OffDutyDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	OffDutyDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.orderManager.goOffWork();
		activity.finish();
	}

}
