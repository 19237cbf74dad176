/*
 * Handles both result forms for a request made on behalf of a PassengerDetailActivity. Each form
 * first dismisses the shared progress dialog. A true result toasts success and then branches on
 * the order type. A false result or an error code leaves the screen open with a toast, except
 * ErrorNoMatchRecord, which opens the activity's order-invalid dialog.
 */
package com.syvezo.taxidriver.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

// 发送订单应答请求返回的信息
class OrderResponseCallback implements ResultListener {
	final PassengerDetailActivity activity;

	OrderResponseCallback(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int what, Object result) {
		CommonUtils.dismissProgressDialog();
		boolean accepted = (Boolean) result;
		if (accepted) {
			CommonUtils.showToast(R.string.toast_taxi_order_rab_succ);
			// Type 2 orders get a non-cancelable dialog whose confirm button finishes the
			// activity; any other type opens TaxiOrderActivity and finishes this screen at once.
			if (activity.order.getType() == 2) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.alert)
						.setMessage(R.string.alert_taxi_reserve_rab_succ)
						.setPositiveButton(R.string.confirm, new OrderDoneClickListener(this)).setCancelable(false);
				builder.create().show();
			} else {
				activity.startActivity(new Intent(activity, TaxiOrderActivity.class));
				activity.finish();
			}
		} else {
			CommonUtils.showToast(R.string.toast_taxi_reply_fail);
		}
	}

	@Override
	public void onResult(int errorCode, String errorMessage) {
		CommonUtils.dismissProgressDialog();

		if (errorCode == ErrorCode.ErrorNoMatchRecord.code) {
			activity.showOrderInvalidDialog();
		} else {
			CommonUtils.showToast(errorMessage);
		}
	}
}
