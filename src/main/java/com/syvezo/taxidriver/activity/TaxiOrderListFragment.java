/*
 * Shows the driver's passenger orders with pull-to-refresh and a "more" footer. The orders list is
 * shared with OrderListAdapter, which reads it, and with QueryPassengerCallback, which appends
 * each reply and switches the footer state. queryCount is the next page to request, and that
 * callback advances it. A pull clears the list and asks for page 0, while the footer asks for page
 * queryCount.
 */
package com.syvezo.taxidriver.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaxiOrderListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    private ListView listView;
    PullToRefreshListView refreshListView;
    TextView moreText;
    LinearLayout loadLayout;
    private View footerView;

    TaxiOrderManager requestManager;
    private BaseAdapter adapter;
    /**
     * Counts answered pages. A value of 0 makes the callback end the pull spinner instead of the
     * footer's loading row.
     */
    int queryCount = 0;

    /**
     * Shared with the adapter and the query callback. Each change here should be followed by
     * notifyDataSetChanged.
     */
    List<TaxiOrderRecord> orders = new ArrayList<TaxiOrderRecord>();

    public TaxiOrderListFragment() {
        super();
        // The adapter is created in the constructor so that it exists before onCreateView attaches
        // it.
        adapter = new OrderListAdapter(this);
    }

    /**
     * Clears the list, tells the adapter, and resets the counter before querying, so the reply
     * callback treats the result as a first page.
     */
    void reload() {
        orders.clear();
        // The adapter is told right after the clear, so the list does not show stale rows while
        // the first page loads.
        adapter.notifyDataSetChanged();
        queryCount = 0;
        // Both reload and loadMore pass 4 as the type.
        queryOrders(queryCount, 4);
    }

    final void loadMore() {
        // The "more" text is swapped for the loading row until the callback swaps them back.
        moreText.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
        queryOrders(queryCount, 4);
    }

    final void addFooter() {
        // A count of up to 1 is taken to mean this footer is absent, so repeated pages do not add
        // it twice.
        if (listView.getFooterViewsCount() <= 1) {
            listView.addFooterView(footerView);
        }
    }

    final void removeFooter() {
        // The footer is removed only when the count shows it is attached, which keeps the call a
        // no-op on an empty first page.
        if (listView.getFooterViewsCount() > 1) {
            listView.removeFooterView(footerView);
        }
    }

    public void stopRefresh() {
        refreshListView.setRefreshing(false);
    }

    public void queryOrders(int start, int type) {
        requestManager.queryPassengers(2, start, type,
                new QueryPassengerCallback(this));
    }

    @Override
    public void onRefresh(
            PullToRefreshBase<ListView> refreshView) {
        reload();
    }

    public void addOrder(TaxiOrderRecord order) {
        orders.add(order);
        // Each single added order is re-sorted and the adapter notified at once.
        sortOrders();
    }

    public void sortOrders() {
        Comparator<TaxiOrderRecord> comparator = MainActivity
                .getSortComparator();
        // Collections.sort is stable, so orders the comparator treats as equal keep their arrival
        // order.
        Collections.sort(orders, comparator);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.taxi_reserve_list, container,
                false);

        // The request manager is set here, so queryOrders should not run before onCreateView.
        requestManager = TaxiOrderManager.getInstance();

        refreshListView = (PullToRefreshListView) view
                .findViewById(R.id.order_list);

        listView = refreshListView.getRefreshableView();
        refreshListView.setAdapter(adapter);
        refreshListView.setOnRefreshListener(this);

        // The footer is inflated but not attached here. addFooter attaches it once a non-empty
        // page arrives.
        footerView = inflater.inflate(R.layout.list_page_load, null);
        moreText = (TextView) footerView.findViewById(R.id.more_id);
        loadLayout = (LinearLayout) footerView.findViewById(R.id.load_id);

        moreText.setOnClickListener(new LoadMoreClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        stopRefresh();
    }
}
