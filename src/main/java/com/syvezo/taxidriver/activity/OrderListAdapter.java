/*
 * Builds the rows of the order list from the fragment's orders list, which it reads but never
 * changes. Rows are reused through a view holder kept in each view's tag. Each bind fills in the
 * addresses, a day-relative time, the distance from the driver and the reward styling, then
 * attaches new grab and detail listeners for that row's order. List changes show on screen only
 * after the fragment calls notifyDataSetChanged.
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

class OrderListAdapter extends BaseAdapter {
    final TaxiOrderListFragment fragment;

    OrderListAdapter(TaxiOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes whole rows unclickable, so only the grab button
        // and map link inside a row respond.
        return false;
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
        // The position is used as the id, so an id follows the slot and not the order when the
        // list is re-sorted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        View view;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            // The row is inflated with a null parent, so the layout root's XML layout params are
            // not applied.
            view = inflater.inflate(R.layout.taxi_order_item_driver, null);
            holder = new OrderViewHolder(this);
            holder.startPointView = (TextView) view.findViewById(R.id.start_point);
            holder.endPointView = (TextView) view.findViewById(R.id.end_point);
            holder.arrowView = (ImageView) view.findViewById(R.id.arrow);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.distanceView = (TextView) view.findViewById(R.id.distance);
            holder.rewardView = (TextView) view.findViewById(R.id.order_reward);
            holder.typeView = (ImageView) view.findViewById(R.id.order_type);
            holder.searchMapView = (TextView) view.findViewById(R.id.search_map);
            holder.grabButton = view.findViewById(R.id.btn_grab_order);

            // The type icon is set once, when the row is inflated, because every row shows the
            // same image, and reused rows keep it.
            holder.typeView.setImageResource(R.drawable.taxi_driver_bespeak);

            view.setTag(holder);
        } else {
            view = convertView;
            // A reused view's tag holds the holder created when that view was first inflated.
            holder = (OrderViewHolder) convertView.getTag();
        }
        TaxiOrderRecord order = (TaxiOrderRecord) getItem(position);

        holder.startPointView.setText(order.getOnAddr());
        holder.endPointView.setText(order.getOffAddr());
        // With no drop-off address, either null or empty, the arrow is hidden and only the start
        // point shows.
        if (TextUtils.isEmpty(order.getOffAddr())) {
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        Calendar calendar = Calendar.getInstance();
        // getAppTime is read as epoch milliseconds.
        calendar.setTimeInMillis(order.getAppTime());
        if (CommonUtils.isToday(calendar)) {
            holder.timeView.setText(DateFormat.format("今天 kk:mm", calendar.getTime()));
        } else if (CommonUtils.isTomorrow(calendar)) {
            holder.timeView.setText(DateFormat.format("明天 kk:mm", calendar.getTime()));
        } else {
            // Any day other than today or tomorrow, past days included, shows month-day and time
            // with no prefix.
            holder.timeView.setText(DateFormat.format("MM-dd kk:mm", calendar.getTime()));
        }

        Double distance = order.getDistance();
        if (distance != null) {
            // The cut-off is strict. For example, 2500 becomes 2.5 and shows "距离我 2.5 公里". Exactly
            // 1000 takes the metre branch and shows "距离我 1000.0 米". A value of 0.4 shows as ".4 米"
            // because "#" prints no leading zero.
            if (distance > 1000) {
                holder.distanceView.setText(new DecimalFormat("距离我 #.0 公里").format(distance / 1000));
            } else {
                holder.distanceView.setText(new DecimalFormat("距离我 #.0 米").format(distance));
            }
        } else {
            // The distance is null when it was never set, for example when QueryPassengerCallback
            // had no last location or the order had no pickup coordinates.
            holder.distanceView.setText(R.string.error_can_not_find_Location);
        }

        // 如果有悬赏，进行提示
        if (order.getBonus() != null && order.getBonus() > 0) {
            holder.grabButton.setBackgroundResource(R.drawable.taxi_driver_list_reward_button);
            holder.rewardView.setText(String.format(fragment.getString(R.string.taxi_order_reward), order.getBonus()));
            holder.rewardView.setVisibility(View.VISIBLE);
        } else {
            holder.grabButton.setBackgroundResource(R.drawable.taxi_green_button);
            holder.rewardView.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind, so a reused button always acts on the order
        // now at its position.
        holder.grabButton.setOnClickListener(new GrabOrderClickListener(this, order));
        holder.searchMapView.setOnClickListener(new OrderDetailClickListener(this, order));

        return view;
    }
}
