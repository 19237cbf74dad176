package com.syvezo.taxidriver.activity;

import android.view.View;

/**
 * The grab button grabs the order shown on the screen.
 */
class PassengerDetailGrabClickListener implements View.OnClickListener {
	final PassengerDetailActivity activity;
	
	PassengerDetailGrabClickListener(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This only forwards the click; all grab logic stays in the activity.
		activity.grabOrder();
	}
}
