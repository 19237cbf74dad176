package com.syvezo.taxidriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The cached child views of one live order row, kept in the row view's tag.
 */
class TaxiOrderListViewHolder {
	final TaxiOrderListAdapter adapter;
	TextView startPointView;
	TextView endPointView;
	ImageView arrowView;
	TextView timeView;
	TextView distanceView;
	TextView rewardView;
	ImageView orderTypeView;
	TextView searchMapView;
	View grabButton;

	/**
	 * Only the adapter is set here; the view fields stay null until the row's views are looked up.
	 */
	TaxiOrderListViewHolder(TaxiOrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
