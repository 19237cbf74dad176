/*
 * Wakes one thread waiting on activity.lock when login ends. Only success sets serverReady, which
 * InitHandler reads to pick the next screen.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.utils.ResultListener;

class InitLoginCallback implements ResultListener {
	final InitActivity activity;
	
	InitLoginCallback(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, Object data) {
		synchronized (activity.lock) {
			// The flag is set under the same lock as notify, so the woken waiter sees it.
			activity.serverReady = true;
			activity.lock.notify();
		}
	}

	@Override
	public void onResult(int code, String errorMsg) {
		synchronized (activity.lock) {
			activity.lock.notify();
		}
	}
}
