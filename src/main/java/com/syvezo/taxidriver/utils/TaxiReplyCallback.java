/*
 * Handles the outcome of replying to the manager's current order. A successful reply for that
 * order is announced by speech, and the order is saved and dropped from the pending list before
 * the listener is told.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.net.udp.ResponseHandler;
import com.syvezo.taxidriver.net.udp.message.TaxiReplyReturnMsg;

class TaxiReplyCallback extends ResponseHandler {

	final TaxiOrderManager owner;

	private final ResultListener callback;

	TaxiReplyCallback(TaxiOrderManager owner, int msgType,
			ResultListener callback) {
		super(msgType);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onError(final int code, final String msg) {
		// On the no-match-record error, the current order is removed from the local list before
		// the listener receives the error.
		if (code == ErrorCode.ErrorNoMatchRecord.code) {
			owner.orders.remove(owner.currentOrder);
		}
		callback.onResult(code, msg);
	}

	@Override
	public void onData(Object result) {
		TaxiReplyReturnMsg msg = (TaxiReplyReturnMsg) result;
		// Replies whose uuid differs from the current order are ignored, and the listener is not
		// called. A false rsp still reaches the listener.
		if (msg.uuid.equals(owner.currentOrder.getUUID())) {
			if (msg.rsp) {
				CommonUtils.speakStringResource(R.string.toast_taxi_order_rab_succ);
				owner.saveOrder(owner.currentOrder);
				owner.orders.remove(owner.currentOrder);
			}
			callback.onResult(0, msg.rsp);
		}
	}

}
