package com.syvezo.taxidriver.utils;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {

	final TaxiOrderManager owner;

	HeartbeatTask(TaxiOrderManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkAuth();
	}

}
