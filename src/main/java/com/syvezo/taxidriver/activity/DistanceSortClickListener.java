/*
 * Switches the order lists to distance sorting. It shows the distance arrow and selection, stores
 * the distance comparator in the static MainActivity.sortComparator, then re-sorts whichever tab
 * is selected.
 */
package com.syvezo.taxidriver.activity;

import android.view.View;

class DistanceSortClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	DistanceSortClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.distanceArrow.setVisibility(View.VISIBLE);
		activity.timeArrow.setVisibility(View.GONE);
		activity.distanceSortButton.setSelected(true);
		activity.timeSortButton.setSelected(false);
		// This is assigned before the refresh below so that the re-sort can use the new
		// comparator.
		MainActivity.sortComparator = activity.distanceComparator;
		if (activity.orderTabButton.isSelected())
			activity.orderFragment.refreshList();
		else if (activity.reserveTabButton.isSelected())
			activity.reserveFragment.sortOrders();
	}
}
