package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

import java.util.Comparator;

class AppTimeComparator implements Comparator {
	final MainActivity activity;
	
	AppTimeComparator(MainActivity activity) {
		this.activity = activity;
	}
	
	public int compareByAppTime(TaxiOrderRecord lhs,
			TaxiOrderRecord rhs) {
		// A null app time on either record throws a NullPointerException here.
		return lhs.getAppTime().compareTo(rhs.getAppTime());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByAppTime((TaxiOrderRecord) lhs,
				(TaxiOrderRecord) rhs);
	}
}
