/*
 * Shows the instant order list. refreshList copies the manager's orders into the local list, sorts
 * them with MainActivity's shared comparator and tells TaxiOrderListAdapter, which reads orders
 * directly, to redraw. onResume refreshes the list each time the fragment comes back.
 */
package com.syvezo.taxidriver.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InstantOrderListFragment extends Fragment {
	TaxiOrderManager orderManager;
	List<TaxiOrderRecord> orders = new ArrayList<TaxiOrderRecord>();
	private BaseAdapter adapter = new TaxiOrderListAdapter(this);

	/**
	 * This needs orderManager, which only onCreateView sets, so calling it before the view exists
	 * fails.
	 */
	public void refreshList() {
		Comparator<TaxiOrderRecord> comparator = MainActivity
				.getSortComparator();
		orders.clear();
		orders.addAll(orderManager.getOrders());
		Collections.sort(orders, comparator);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		orderManager = TaxiOrderManager.getInstance();
		View view = inflater.inflate(R.layout.instant_view, container,
				false);
		ListView instantListView = (ListView) view
				.findViewById(R.id.instant_list);
		instantListView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}
}
