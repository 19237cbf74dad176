/*
 * Builds a focusable popup with two single-choice lists: provinces from RegionManager, fixed when
 * the dialog is made, and cities refilled from RegionManager each time a province is chosen.
 * Clicking a province or calling setSelectedCity runs showCities, which refills the shared city
 * list and clears its check. The confirm button reads both checked positions and reports the names
 * to the RegionSelectListener, so a listener must be set before a choice is confirmed.
 */
package com.syvezo.taxidriver.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.RegionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup listing the provinces of the region table and the cities of the chosen province; a
 * confirmed choice goes to the listener.
 */
public class CityPickerDialog extends PopupWindow implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    private final RegionManager regionManager;
    private final ListView provinceList;
    private final ListView cityList;
    private final List<String> provinces;
    /**
     * The city adapter's backing list; it is changed in place and the adapter notified, never
     * replaced, so the adapter keeps seeing the current cities.
     */
    private final List<String> cities = new ArrayList<String>();
    private final ArrayAdapter<String> cityAdapter;
    private RegionSelectListener listener;

    public CityPickerDialog(Context context) {
        // The last argument makes the popup focusable, so its lists and buttons receive touches
        // and the back key.
        super(LayoutInflater.from(context).inflate(R.layout.city_select_view, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        regionManager = RegionManager.getInstance();
        View view = getContentView();

        // Read once here, so regions imported after the dialog is built do not appear in it.
        provinces = regionManager.getProvinces();
        provinceList = (ListView) view.findViewById(R.id.province);
        provinceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        provinceList.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_single_choice, provinces));
        provinceList.setOnItemClickListener(this);

        cityList = (ListView) view.findViewById(R.id.city);
        cityList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        cityAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_single_choice, cities);
        cityList.setAdapter(cityAdapter);

        view.findViewById(R.id.confirm_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    /**
     * The city check is cleared because a checked position would otherwise point into the previous
     * province's list.
     */
    private void showCities(String province) {
        cities.clear();
        cities.addAll(regionManager.getCitiesByProvince(province));
        cityList.clearChoices();
        cityAdapter.notifyDataSetChanged();
    }

    public void setOnCitySelectedListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Preselects the province and the city, so the picker opens on the current choice.
     */
    public void setSelectedCity(String province, String city) {
        // An unknown province leaves both lists untouched, so the picker opens with nothing
        // checked.
        int p = provinces.indexOf(province);
        if (p < 0) {
            return;
        }
        provinceList.setItemChecked(p, true);
        showCities(province);
        // An unknown city still leaves the province checked and its cities shown, with no city
        // checked.
        int c = cities.indexOf(city);
        if (c >= 0) {
            cityList.setItemChecked(c, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing another province replaces the cities and clears the city check, so a city must
        // be picked again before confirming.
        showCities(provinces.get(position));
    }

    /**
     * Confirm passes the checked province and city on and closes; with no city checked it stays
     * open. Cancel only closes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            int p = provinceList.getCheckedItemPosition();
            int c = cityList.getCheckedItemPosition();
            // With a province checked but no city, as after a fresh province click, both positions
            // are read, c is INVALID_POSITION, and the popup stays open without reporting.
            if (p == ListView.INVALID_POSITION || c == ListView.INVALID_POSITION) {
                return;
            }
            listener.onRegionSelected(provinces.get(p), cities.get(c));
        }
        // Reached both by Cancel and by a confirmed choice; a refused confirm has already returned
        // above.
        dismiss();
    }
}
