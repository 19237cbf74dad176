/*
 * Handles each page reply of the order-list query. It first ends the loading indicator: the
 * pull-to-refresh spinner for the first page, or the footer's loading row for later pages. For a
 * type 2 reply with results, it sets each order's distance from the driver's last known location,
 * appends the page, re-sorts and keeps the footer. An empty page removes the footer.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.net.udp.message.QueryPassengerReturnMsg;
import com.syvezo.taxidriver.utils.LocationManager;
import com.syvezo.taxidriver.utils.ResultListener;

import java.util.List;

class QueryPassengerCallback implements ResultListener {
    final TaxiOrderListFragment fragment;

    QueryPassengerCallback(TaxiOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int status, Object result) {
        // queryCount is 0 only for the first reply after reload, and that reply ends the pull
        // spinner instead of the footer's loading row.
        if (fragment.queryCount > 0) {
            fragment.moreText.setVisibility(View.VISIBLE);
            fragment.loadLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshListView.onRefreshComplete();
        }
        // The counter advances on every successful reply, before its type is checked. After reload
        // and one reply, the next loadMore asks with start 1.
        fragment.queryCount++;
        QueryPassengerReturnMsg response = (QueryPassengerReturnMsg) result;
        // A reply of any other type leaves the list and footer as they were, even though
        // queryCount has already advanced.
        if (response.type == 2) {
            List<TaxiOrderRecord> results = response.results;
            if (results != null && results.size() > 0) {
                BDLocation location = LocationManager.getInstance().getLastLocation();
                // With no last location, no order in this page gets a distance, and the adapter
                // shows the location-error text.
                if (location != null) {
                    // Degrees are scaled by 1E6 to the integer microdegrees GeoPoint takes. For
                    // example, latitude 31.5 becomes 31500000.
                    GeoPoint mylocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
                    for (TaxiOrderRecord order : results) {
                        // An order missing its pickup latitude or longitude keeps a null distance.
                        if (order.getOnLat() != null && order.getOnLng() != null) {
                            GeoPoint onGeoPoint = new GeoPoint((int) (order.getOnLat() * 1E6), (int) (order.getOnLng() * 1E6));
                            order.setDistance(DistanceUtil.getDistance(mylocation, onGeoPoint));
                        }
                    }
                }
                fragment.orders.addAll(results);
                fragment.sortOrders();
                fragment.addFooter();
            } else {
                fragment.removeFooter();
            }
        }
    }

    @Override
    public void onResult(int status, String msg) {
        // A failure does not advance queryCount, so the next "more" tap asks for the same page
        // again.
        if (fragment.queryCount > 0) {
            fragment.moreText.setVisibility(View.VISIBLE);
            fragment.loadLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshListView.onRefreshComplete();
        }
    }
}
