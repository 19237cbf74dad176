/*
 * Touch listener for the order screen that returns true for every event. This consumes each touch,
 * so the view's own touch handling does not run.
 */
package com.syvezo.taxidriver.activity;

import android.view.MotionEvent;
import android.view.View;

class OrderTouchListener implements View.OnTouchListener {
    final TaxiOrderActivity activity;

    OrderTouchListener(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
