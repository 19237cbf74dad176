/*
 * Updates the main screen's order lists from messages 1 to 3, and passes every message on to
 * Handler afterwards.
 */
package com.syvezo.taxidriver.activity;

import android.os.Handler;
import android.os.Message;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

class MainActivityHandler extends Handler {
	final MainActivity activity;
	
	MainActivityHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Message 1 carries the new record, and only a type 2 record is also added to the
			// reserve list.
			TaxiOrderRecord order = (TaxiOrderRecord) msg.obj;
			if (order.getType() == 2)
				activity.reserveFragment.addOrder(order);
			// falls through to refresh the order list
		case 2:
		case 3:
			activity.orderFragment.refreshList();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
