/*
 * Toggles the order panel when its show or hide animation ends, using the button's tag as a
 * Boolean state flag.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;

import com.syvezo.taxidriver.R;

class PopupAnimationListener implements AnimationListener {
    final TaxiOrderActivity activity;

    private final Button button;

    PopupAnimationListener(TaxiOrderActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // A tag of true means the panel is collapsed: it is shown, the tag becomes false and the
        // button reads map_pack. A tag of false does the reverse. The tag must already hold a
        // Boolean, or the unboxing throws.
        if ((Boolean) button.getTag()) {
            button.setTag(false);
            button.setText(R.string.map_pack);
            activity.orderView.setVisibility(View.VISIBLE);
        } else {
            button.setTag(true);
            button.setText(R.string.map_expand);
            activity.orderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
