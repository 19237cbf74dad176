/*
 * Handles the server's answer to MainActivity's taxi reply, reading the order from
 * orderManager.getCurrentOrder, which the grab click set beforehand. Each path first dismisses the
 * progress dialog.
 */
package com.syvezo.taxidriver.activity;

import android.content.Intent;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

class TaxiOrderCallback implements ResultListener {
	final MainActivity activity;

	TaxiOrderCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, Object data) {
		CommonUtils.dismissProgressDialog();
		// Here data must be a Boolean. On true, a type 2 order stays on the main screen with an
		// alert and the visible tab refreshed, while any other type opens TaxiOrderActivity.
		if ((Boolean) data) {
			CommonUtils
					.showToast(R.string.toast_taxi_order_rab_succ);
			if (activity.orderManager.getCurrentOrder().getType() == 2) {
				CommonUtils.showAlertDialog(activity,
						R.string.alert_taxi_reserve_rab_succ);
				if (activity.orderTabButton.isSelected())
					activity.orderFragment.refreshList();
				else if (activity.reserveTabButton.isSelected())
					activity.reserveFragment.reload();
			} else {
				activity.startActivity(new Intent(activity,
						TaxiOrderActivity.class));
			}
		} else {
			CommonUtils
					.showToast(R.string.toast_taxi_reply_fail);
		}
	}

	@Override
	public void onResult(int code, String errorMsg) {
		CommonUtils.dismissProgressDialog();
		// For ErrorNoMatchRecord the visible list is refreshed before the invalid-order alert,
		// with the reserve tab reloaded only for a type 2 current order; any other error toasts
		// the server's message.
		if (code == ErrorCode.ErrorNoMatchRecord.code) {
			if (activity.orderTabButton.isSelected())
				activity.orderFragment.refreshList();
			else if (activity.reserveTabButton.isSelected()) {
				TaxiOrderRecord currentOrder = activity.orderManager.getCurrentOrder();
				if (currentOrder.getType() == 2)
					activity.reserveFragment.reload();
			}
			CommonUtils.showAlertDialog(activity,
					R.string.alert_taxi_order_invalid);
		} else {
			CommonUtils.showToast(errorMsg);
		}
	}
}
