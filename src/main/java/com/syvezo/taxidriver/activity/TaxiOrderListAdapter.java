/*
 * Draws each record of InstantOrderListFragment.orders as a row with addresses, time, distance,
 * reward and type icon, reusing child views through TaxiOrderListViewHolder. The rows themselves
 * are disabled, and only the grab button and the map link react, each with a listener bound to the
 * row's record. Those listeners are created on every bind, so a recycled row never acts on the
 * record it showed before.
 */
package com.syvezo.taxidriver.activity;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

class TaxiOrderListAdapter extends BaseAdapter {
	final InstantOrderListFragment fragment;

	TaxiOrderListAdapter(InstantOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TaxiOrderListViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment
					.getActivity());
			convertView = inflater.inflate(
					R.layout.taxi_order_item_driver, null);
			viewHolder = new TaxiOrderListViewHolder(this);
			viewHolder.startPointView = (TextView) convertView
					.findViewById(R.id.start_point);
			viewHolder.endPointView = (TextView) convertView
					.findViewById(R.id.end_point);
			viewHolder.arrowView = (ImageView) convertView
					.findViewById(R.id.arrow);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			viewHolder.distanceView = (TextView) convertView
					.findViewById(R.id.distance);
			viewHolder.rewardView = (TextView) convertView
					.findViewById(R.id.order_reward);
			viewHolder.orderTypeView = (ImageView) convertView
					.findViewById(R.id.order_type);
			viewHolder.searchMapView = (TextView) convertView
					.findViewById(R.id.search_map);
			viewHolder.grabButton = convertView
					.findViewById(R.id.btn_grab_order);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (TaxiOrderListViewHolder) convertView.getTag();

		TaxiOrderRecord order = fragment.orders
				.get(position);
		viewHolder.startPointView.setText(order.getOnAddr());
		viewHolder.endPointView.setText(order.getOffAddr());
		// With no drop-off address the arrow is hidden; visibility is set in both branches because
		// rows are recycled.
		if (TextUtils.isEmpty(order.getOffAddr()))
			viewHolder.arrowView.setVisibility(View.GONE);
		else
			viewHolder.arrowView.setVisibility(View.VISIBLE);
		// getAppTime is read as epoch milliseconds. Today and tomorrow each get their own prefixed
		// pattern, and any other day shows month and day.
		Calendar appTime = Calendar.getInstance();
		appTime.setTimeInMillis(order.getAppTime());
		if (CommonUtils.isToday(appTime)) {
			viewHolder.timeView.setText(DateFormat.format("今天 kk:mm",
					appTime.getTime()));
		} else if (CommonUtils.isTomorrow(appTime)) {
			viewHolder.timeView.setText(DateFormat.format("明天 kk:mm",
					appTime.getTime()));
		} else {
			viewHolder.timeView.setText(DateFormat.format("MM-dd kk:mm",
					appTime.getTime()));
		}
		Double distance = order.getDistance();
		// Above 1000 the value is divided by 1000 and printed with the first pattern, so 2500
		// gives 2.5; up to 1000 it prints unscaled, so 850 gives 850.0. A null distance shows an
		// error text instead.
		if (distance != null) {
			if (distance > 1000) {
				DecimalFormat distanceFormat = new DecimalFormat(
						"距离我 #.0 公里");
				viewHolder.distanceView.setText(distanceFormat
						.format(distance / 1000));
			} else {
				DecimalFormat distanceFormat = new DecimalFormat(
						"距离我 #.0 米");
				viewHolder.distanceView
						.setText(distanceFormat.format(distance));
			}
		} else
			viewHolder.distanceView.setText(R.string.error_can_not_find_Location);
		// A null or non-positive bonus gets the plain button and a hidden reward label. A positive
		// bonus switches the button background and fills the reward template.
		if (order.getBonus() != null && order.getBonus() > 0) {
			viewHolder.grabButton.setBackgroundResource(R.drawable.taxi_driver_list_reward_button);
			viewHolder.rewardView.setText(String.format(
					fragment.getString(R.string.taxi_order_reward),
					order.getBonus()));
			viewHolder.rewardView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.grabButton.setBackgroundResource(R.drawable.taxi_green_button);
			viewHolder.rewardView.setVisibility(View.GONE);
		}
		viewHolder.grabButton
				.setOnClickListener(new TaxiOrderGrabClickListener(this, order));
		viewHolder.searchMapView
				.setOnClickListener(new PassengerDetailClickListener(this, order));
		// Types 0 and 1 share an icon; other types keep the recycled row's previous icon.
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
		return convertView;
	}

	/**
	 * Returning false makes every row non-clickable as a list item, so only the child views with
	 * listeners react.
	 */
	@Override
	public boolean isEnabled(int position){
		return false;
	}
}
