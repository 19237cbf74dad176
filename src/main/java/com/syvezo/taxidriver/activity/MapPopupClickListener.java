/*
 * Receives taps on a map popup of the order screen and keeps a reference to that activity.
 */
package com.syvezo.taxidriver.activity;

import com.baidu.mapapi.map.PopupClickListener;

class MapPopupClickListener implements PopupClickListener {
    final TaxiOrderActivity activity;

    MapPopupClickListener(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedPopup(int index) {
    }
}
