/*
 * Wakes one thread waiting on activity.lock whether the call succeeds or fails, and changes no
 * state.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.utils.ResultListener;

class InitReleaseCallback implements ResultListener {
	final InitActivity activity;
	
	InitReleaseCallback(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, Object data) {
		synchronized (activity.lock) {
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
