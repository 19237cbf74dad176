/*
 * Grab button handler for one order row: it marks the row's order as type 2, makes it the request
 * manager's current order, then asks the main activity to send the taxi reply.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

class GrabOrderClickListener implements android.view.View.OnClickListener {
    private final TaxiOrderRecord order;
    final OrderListAdapter adapter;

    GrabOrderClickListener(OrderListAdapter adapter, TaxiOrderRecord order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        order.setType(2);
        // The current order is set before sendTaxiReply is called. The cast on the next line
        // requires the fragment to be hosted by MainActivity.
        adapter.fragment.requestManager.setCurrentOrder(order);
        ((MainActivity) adapter.fragment.getActivity()).sendTaxiReply();
    }
}
