/*
 * Orders records by ascending getDistance value, so the nearest comes first.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

import java.util.Comparator;

class DistanceComparator implements Comparator<TaxiOrderRecord> {
	final MainActivity activity;
	
	DistanceComparator(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int compare(TaxiOrderRecord lhs,
			TaxiOrderRecord rhs) {
		// If either side has no distance, the pair counts as equal instead of throwing on the
		// null.
		if (lhs.getDistance() == null || rhs.getDistance() == null)
			return 0;
		else
			return lhs.getDistance().compareTo(rhs.getDistance());
	}
}
