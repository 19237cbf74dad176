/*
 * Makes the row's record the manager's current order before sendTaxiReply, so the reply's callback
 * can read it. The host must be MainActivity, or the cast throws.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

class TaxiOrderGrabClickListener implements View.OnClickListener {
	final TaxiOrderListAdapter adapter;
	private final TaxiOrderRecord record;

	TaxiOrderGrabClickListener(TaxiOrderListAdapter adapter, TaxiOrderRecord record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.orderManager.setCurrentOrder(record);
		((MainActivity)adapter.fragment.getActivity()).sendTaxiReply();
	}
}
