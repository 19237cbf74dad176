/*
 * Opens PassengerDetailActivity for one list row. The intent carries no extras, so the record is
 * handed over only by first making it the manager's current order.
 */
package com.syvezo.taxidriver.activity;

import android.content.Intent;
import android.view.View;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

class PassengerDetailClickListener implements View.OnClickListener {
	final TaxiOrderListAdapter adapter;
	private final TaxiOrderRecord record;

	PassengerDetailClickListener(TaxiOrderListAdapter adapter, TaxiOrderRecord record) {
		this.adapter = adapter;
		this.record = record;
	}
	
	@Override
	public void onClick(View v) {
		adapter.fragment.orderManager.setCurrentOrder(record);
		Intent intent = new Intent(
				adapter.fragment.getActivity(),
				PassengerDetailActivity.class);
		adapter.fragment.startActivity(intent);
	}
}
