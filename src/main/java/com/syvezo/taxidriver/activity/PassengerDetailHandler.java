/*
 * Watches order messages while a passenger detail is open and shows the invalid-order dialog when
 * one matches the displayed order's UUID.
 */
package com.syvezo.taxidriver.activity;

import android.os.Handler;
import android.os.Message;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

import java.util.List;

class PassengerDetailHandler extends Handler {
	final PassengerDetailActivity activity;
	
	PassengerDetailHandler(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			TaxiOrderRecord recordCanceled = (TaxiOrderRecord) msg.obj;
			// Message 2 carries one canceled record, and cancellations of other orders are
			// ignored.
			if (!recordCanceled.getUUID().equals(
					activity.order.getUUID()))
				break;
			activity.showOrderInvalidDialog();
			break;
		case 3:
			List<TaxiOrderRecord> records = (List<TaxiOrderRecord>) msg.obj;
			// Message 3 carries a list. A matching UUID whose type is not 2 triggers the dialog,
			// and the return skips super.handleMessage.
			for (TaxiOrderRecord recordOther : records) {
				if (recordOther.getUUID().equals(
						activity.order.getUUID())
						&& recordOther.getType() != 2) {
					activity.showOrderInvalidDialog();
					return;
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
