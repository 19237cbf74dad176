package com.syvezo.taxidriver.activity;

import android.view.View;

/**
 * The delete button does not delete anything directly; it only opens the confirmation dialog.
 */
class HistoryOrderDeleteClickListener implements View.OnClickListener {
	/**
	 * Kept for as long as the button holds this listener.
	 */
	final HistoryOrderActivity activity;

	HistoryOrderDeleteClickListener(HistoryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}
}
