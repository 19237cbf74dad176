/*
 * Dialog button handler that finishes the PassengerDetailActivity reached through its
 * OrderResponseCallback, ignoring which button was pressed.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

class OrderDoneClickListener implements DialogInterface.OnClickListener {
	final OrderResponseCallback callback;

	OrderDoneClickListener(OrderResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.finish();
	}
}
