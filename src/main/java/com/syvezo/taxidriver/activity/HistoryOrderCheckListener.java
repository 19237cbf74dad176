/*
 * Keeps the adapter's selectedPositions in step with one row's checkbox.
 */
package com.syvezo.taxidriver.activity;

import android.widget.CompoundButton;

class HistoryOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
	final HistoryOrderAdapter adapter;
	private final int position;

	HistoryOrderCheckListener(HistoryOrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The Integer cast selects remove(Object), which removes the value; for example, position
		// 3 removes the entry 3 rather than the element at index 3.
		if (isChecked)
			adapter.selectedPositions.add(position);
		else
			adapter.selectedPositions.remove((Integer) position);
	}
}
