/*
 * Passes a province and city chosen in the region picker unchanged to
 * CitySwitchActivity.selectCity.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.views.RegionSelectListener;

class CitySwitchListener implements RegionSelectListener {
	final CitySwitchActivity activity;

	CitySwitchListener(CitySwitchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRegionSelected(String province, String city) {
		activity.selectCity(province, city);
	}

}
