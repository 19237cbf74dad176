/*
 * Handles the driver login reply. On data it stores the reply's ui in the static
 * TaxiOrderManager.serverAddress before calling the listener with code 0, so headers built from
 * then on carry that address. Errors pass their code and message through unchanged.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.udp.ResponseHandler;
import com.syvezo.taxidriver.net.udp.message.DriverLoginReturnMsg;

class DriverLoginCallback extends ResponseHandler {

	final TaxiOrderManager owner;

	private final ResultListener callback;

	DriverLoginCallback(TaxiOrderManager owner, int msgType,
			ResultListener callback) {
		super(msgType);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onError(final int code, final String msg) {
		callback.onResult(code, msg);
	}

	@Override
	public void onData(Object result) {
		DriverLoginReturnMsg msg = (DriverLoginReturnMsg) result;
		TaxiOrderManager.serverAddress = msg.ui;
		callback.onResult(0, result);
	}

}
