/*
 * Opens UserDetailActivity's city selection dialog when the watched view gains focus.
 */
package com.syvezo.taxidriver.activity.user;

import android.view.View;

class CitySelectFocusListener implements View.OnFocusChangeListener {
    final UserDetailActivity activity;

    CitySelectFocusListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored, so the dialog opens only once as focus arrives and not again as
        // it leaves.
        if (hasFocus) {
            activity.showCitySelectDialog(v);
        }
    }
}
