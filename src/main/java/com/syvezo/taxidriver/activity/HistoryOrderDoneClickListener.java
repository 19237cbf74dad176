package com.syvezo.taxidriver.activity;

import android.view.View;

/**
 * The done button does not delete anything directly; it only opens the confirmation dialog.
 */
class HistoryOrderDoneClickListener implements View.OnClickListener {
	final HistoryOrderActivity activity;

	HistoryOrderDoneClickListener(HistoryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}
}
