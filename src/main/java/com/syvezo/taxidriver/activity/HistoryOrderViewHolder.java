/*
 * Caches one history row's child views, so HistoryOrderAdapter finds them once at inflation and
 * reuses them through the view tag.
 */
package com.syvezo.taxidriver.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class HistoryOrderViewHolder {
	final HistoryOrderAdapter adapter;
	TextView timeView;
	TextView startPointView;
	TextView endPointView;
	ImageView arrowView;
	ImageView orderTypeView;
	CheckBox checkBox;

	HistoryOrderViewHolder(HistoryOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
