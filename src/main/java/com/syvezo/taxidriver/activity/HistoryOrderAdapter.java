/*
 * Backs the order-history list, where each row shows one record of activity.orders and, in edit
 * mode, a checkbox whose state HistoryOrderCheckListener keeps in selectedPositions.
 * getSelectedUuids turns those positions into record UUIDs. The positions only mean something
 * while activity.orders stays unchanged. getItem and getItemId both return the position, not the
 * record.
 */
package com.syvezo.taxidriver.activity;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HistoryOrderAdapter extends BaseAdapter {
	final HistoryOrderActivity activity;

	/**
	 * Holds the indexes of checked rows in activity.orders, in the order they were checked.
	 */
	List<Integer> selectedPositions = new ArrayList<Integer>();

	HistoryOrderAdapter(HistoryOrderActivity activity) {
		this.activity = activity;
	}

	public List<String> getSelectedUuids() {
		List<String> uuids = new ArrayList<String>();
		// The sort happens in place and puts the UUIDs in list order; for example, rows checked as
		// 5 then 2 yield row 2's UUID first.
		Collections.sort(selectedPositions);
		for (Integer position : selectedPositions)
			uuids.add(activity.orders.get(position).getUUID());
		return uuids;
	}

	public void clearSelection() {
		selectedPositions.clear();
	}

	@Override
	public int getCount() {
		return activity.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HistoryOrderViewHolder viewHolder;
		// A recycled row already carries its holder in the view tag, so the findViewById calls
		// below run once per inflated row.
		if (convertView != null)
			viewHolder = (HistoryOrderViewHolder) convertView.getTag();
		else {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater
					.inflate(R.layout.history_order_item, null);
			viewHolder = new HistoryOrderViewHolder(this);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			viewHolder.startPointView = (TextView) convertView
					.findViewById(R.id.start_point);
			viewHolder.endPointView = (TextView) convertView
					.findViewById(R.id.end_point);
			viewHolder.arrowView = (ImageView) convertView
					.findViewById(R.id.arrow);
			viewHolder.orderTypeView = (ImageView) convertView
					.findViewById(R.id.order_type);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.selected);
			convertView.setTag(viewHolder);
		}

		TaxiOrderRecord order = activity.orders.get(position);
		viewHolder.timeView.setText(DateFormat.format(
				"yyyy-MM-dd kk:mm", order.getAppTime()));
		viewHolder.startPointView.setText(order.getOnAddr());
		viewHolder.endPointView.setText(order.getOffAddr());
		if (TextUtils.isEmpty(order.getOffAddr()))
			viewHolder.arrowView.setVisibility(View.GONE);
		else
			viewHolder.arrowView.setVisibility(View.VISIBLE);
		// Types 0 and 1 share one icon; any other type keeps whatever icon the recycled row showed
		// last.
		switch (order.getType()) {
		case 0:
		case 1:
			viewHolder.orderTypeView
					.setImageResource(R.drawable.taxi_driver_immediately);
			break;
		case 2:
			viewHolder.orderTypeView
					.setImageResource(R.drawable.taxi_driver_bespeak);
			break;
		}

		// The old listener is detached first so that setChecked below cannot fire the previous
		// row's listener and add or remove a stale position.
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		if (activity.editMode) {
			if (selectedPositions.contains(position))
				viewHolder.checkBox.setChecked(true);
			else
				viewHolder.checkBox.setChecked(false);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		} else {
			// Outside edit mode the checkbox is unchecked and hidden, and selectedPositions is
			// left as it is.
			viewHolder.checkBox.setChecked(false);
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		// A fresh listener for this position is attached only after the state is restored, so only
		// user taps change the selection.
		viewHolder.checkBox
				.setOnCheckedChangeListener(new HistoryOrderCheckListener(this,
						position));
		return convertView;
	}
}
