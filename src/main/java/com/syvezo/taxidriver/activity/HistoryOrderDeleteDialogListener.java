/*
 * Leaves edit mode, deletes the checked orders by UUID and reloads the history list.
 */
package com.syvezo.taxidriver.activity;

import android.content.DialogInterface;

import java.util.List;

class HistoryOrderDeleteDialogListener implements DialogInterface.OnClickListener {
	final HistoryOrderActivity activity;

	HistoryOrderDeleteDialogListener(HistoryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Here which is -1 for the positive button or 0 for a first list item; the negative (-2)
		// and neutral (-3) buttons do nothing.
		if (which <= 0) {
			activity.toggleEditMode();
			List<String> deleteList = activity.orderAdapter
					.getSelectedUuids();
			activity.orderManager.deleteOrders(deleteList);
			activity.reloadOrders();
		}
	}
}
