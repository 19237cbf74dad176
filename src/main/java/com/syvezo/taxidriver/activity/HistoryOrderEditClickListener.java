/*
 * Forwards a tap on the edit control to the history activity's edit-mode toggle.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

class HistoryOrderEditClickListener implements View.OnClickListener {
	final HistoryOrderActivity activity;

	HistoryOrderEditClickListener(HistoryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleEditMode();
	}
}
