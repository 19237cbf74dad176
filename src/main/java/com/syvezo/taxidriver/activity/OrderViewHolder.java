package com.syvezo.taxidriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The cached child views of one reservation row, kept in the row view's tag.
 */
class OrderViewHolder {
    final OrderListAdapter adapter;
    TextView startPointView;
    TextView endPointView;
    ImageView arrowView;
    TextView timeView;
    TextView distanceView;
    TextView rewardView;
    ImageView typeView;
    TextView searchMapView;
    View grabButton;

    /**
     * Only the adapter is set here; the view fields stay null until the row's views are looked up.
     */
    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
