/*
 * Generic response handler that passes results unchanged to a ResultListener. Decoded data goes
 * out with code 0; a failure goes out with its error code and message.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.udp.ResponseHandler;

class ObjectCallback extends ResponseHandler {

	final TaxiOrderManager owner;

	private final ResultListener callback;

	ObjectCallback(TaxiOrderManager owner, int msgType, ResultListener callback) {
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
		callback.onResult(0, result);
	}

}
