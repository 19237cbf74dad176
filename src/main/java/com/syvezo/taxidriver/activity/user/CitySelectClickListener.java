/*
 * Forwards a click on the city field to UserDetailActivity.showCitySelectDialog, passing along the
 * view that was clicked.
 */
package com.syvezo.taxidriver.activity.user;

import android.view.View;

class CitySelectClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    CitySelectClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCitySelectDialog(v);
    }
}
