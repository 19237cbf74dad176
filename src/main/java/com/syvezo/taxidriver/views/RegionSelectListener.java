package com.syvezo.taxidriver.views;

/**
 * Receives the province and city confirmed in a CityPickerDialog.
 */
public interface RegionSelectListener {
    /**
     * Both values are entries of the picker's lists, exactly as shown there.
     */
    void onRegionSelected(String province, String city);
}
