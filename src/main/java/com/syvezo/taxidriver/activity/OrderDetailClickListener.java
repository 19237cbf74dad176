/*
 * Handles taps on the map link in an order row. It marks the record as type 2 and stores it as the
 * request manager's current order, then opens the passenger detail screen.
 */
package com.syvezo.taxidriver.activity;

import android.content.Intent;
import android.view.View;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

class OrderDetailClickListener implements android.view.View.OnClickListener {
    private final TaxiOrderRecord record;
    final OrderListAdapter adapter;

    OrderDetailClickListener(OrderListAdapter adapter, TaxiOrderRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        record.setType(2);
        adapter.fragment.requestManager.setCurrentOrder(record);
        // The intent has no extras, and setCurrentOrder has already been called before the screen
        // starts.
        Intent intent = new Intent(adapter.fragment.getActivity(), PassengerDetailActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
