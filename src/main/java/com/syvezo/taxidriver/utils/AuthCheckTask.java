/*
 * A timer task whose every run calls the owning TaxiOrderManager's checkAuth, on the timer's own
 * thread.
 */
package com.syvezo.taxidriver.utils;

import java.util.TimerTask;

class AuthCheckTask extends TimerTask {

	final TaxiOrderManager owner;

	AuthCheckTask(TaxiOrderManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkAuth();
	}

}
