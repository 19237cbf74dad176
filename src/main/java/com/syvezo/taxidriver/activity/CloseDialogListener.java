/*
 * Dialog button handler that finishes its PassengerDetailActivity, whichever dialog or button
 * triggered it.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	final PassengerDetailActivity activity;

	CloseDialogListener(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
