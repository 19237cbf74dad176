/*
 * Mirrors DistanceSortClickListener for time. The arrow and selection move to time, the time
 * comparator becomes the static MainActivity.sortComparator, and then the selected tab re-sorts.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

class TimeSortClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	TimeSortClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.distanceArrow.setVisibility(View.GONE);
		activity.timeArrow.setVisibility(View.VISIBLE);
		activity.distanceSortButton.setSelected(false);
		activity.timeSortButton.setSelected(true);
		MainActivity.sortComparator = activity.timeComparator;
		if (activity.orderTabButton.isSelected())
			activity.orderFragment.refreshList();
		else if (activity.reserveTabButton.isSelected())
			activity.reserveFragment.sortOrders();
	}
}
