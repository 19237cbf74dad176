/*
 * Passes taps on the list footer's "more" text to the fragment, which then asks for the next page
 * of orders.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

class LoadMoreClickListener implements android.view.View.OnClickListener {
    final TaxiOrderListFragment fragment;

    LoadMoreClickListener(TaxiOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMore();
    }
}
