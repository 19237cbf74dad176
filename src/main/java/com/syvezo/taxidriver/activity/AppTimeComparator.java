/*
 * Orders records by ascending getAppTime value, so the smallest time comes first; the stored
 * activity plays no part in the comparison.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

import java.util.Comparator;

class AppTimeComparator implements Comparator<TaxiOrderRecord> {
	final MainActivity activity;
	
	AppTimeComparator(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int compare(TaxiOrderRecord lhs,
			TaxiOrderRecord rhs) {
		return lhs.getAppTime().compareTo(rhs.getAppTime());
	}
}
