/*
 * Handles the server reply after the driver picks a city. On success it updates the city label,
 * reconnects the order manager and closes the picker with RESULT_OK. On failure it shows a
 * not-supported alert and leaves the picker open for another choice.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.ResultListener;

class CitySwitchCallback implements ResultListener {
    final CitySwitchActivity activity;

    /**
     * Province and city are kept from the request so the label can be built when the reply
     * arrives.
     */
    private final String province;

    private final String city;

    CitySwitchCallback(CitySwitchActivity activity, String province, String city) {
        this.activity = activity;
        this.province = province;
        this.city = city;
    }

    @Override
    public void onResult(int status, Object result) {
        activity.progressDialog.dismiss();
        // The label is the province and city joined with no separator. A null name is appended as
        // the text "null".
        activity.selectedCityView.setText(province + city);
        // The order manager reconnects after every successful switch.
        activity.orderManager.connectServer();
        // Only when the picker was opened with the "work" extra set to true is the support screen
        // started, with flag 2. FLAG_ACTIVITY_CLEAR_TOP brings an existing support screen to the
        // front and closes the activities above it.
        if (activity.getIntent().getBooleanExtra("work", false)) {
            Intent intent = new Intent(activity, SupportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("flag", 2);
            activity.startActivity(intent);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onResult(int status, String msg) {
        // Every failure shows the city-not-supported alert, whatever msg says.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert)
                .setMessage(R.string.alert_city_not_supported)
                .setPositiveButton(R.string.confirm, null)
                .create().show();
        activity.progressDialog.dismiss();
    }
}
