package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.views.RegionSelectListener;

/**
 * Forwards a region selection to CitySwitchActivity with both the city name and its data string.
 */
class CitySwitchListener implements RegionSelectListener {
	final CitySwitchActivity activity;

	CitySwitchListener(CitySwitchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCitySelected(String city, String data) {
		activity.selectCity(city, data);
	}

}
