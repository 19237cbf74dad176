/*
 * Takes the province and city picked in the region selector and writes them into
 * UserDetailActivity: the city name goes into cityField, and the area code found for that pair
 * goes into cityId.
 */
package com.syvezo.taxidriver.activity.user;

import com.syvezo.taxidriver.views.RegionSelectListener;

class CitySelectedListener implements RegionSelectListener {
    final UserDetailActivity activity;

    CitySelectedListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(String provinceName, String cityName) {
        activity.cityField.setText(cityName);
        activity.cityId = activity.cityManager.getAreaCode(provinceName, cityName);
    }
}
