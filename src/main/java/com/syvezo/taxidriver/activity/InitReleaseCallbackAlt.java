package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.utils.ResultListener;

/**
 * This behaves the same as InitReleaseCallback, waking the waiter on lock for either result.
 */
class InitReleaseCallbackAlt implements ResultListener {
	final InitActivity activity;
	
	InitReleaseCallbackAlt(InitActivity activity) {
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
