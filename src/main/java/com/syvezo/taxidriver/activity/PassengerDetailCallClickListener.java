package com.syvezo.taxidriver.activity;

import android.view.View;

/**
 * The call button grabs the order and does not place a phone call.
 */
class PassengerDetailCallClickListener implements View.OnClickListener {
	final PassengerDetailActivity activity;
	
	PassengerDetailCallClickListener(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.grabOrder();
	}
}
