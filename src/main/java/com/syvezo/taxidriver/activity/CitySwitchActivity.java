/*
 * Lets the user choose a province and city, either from a picker popup or from the region the
 * manager has loaded, and reports the choice to the server through the region manager. Two pairs
 * of values are read: getProvince/getCity, usable once isLoaded is true, and
 * getCurrentProvince/getCurrentCity, set once hasSelectedRegion is true. Leaving by back is
 * refused until a region is selected.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.RegionManager;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.views.CityPickerDialog;

public class CitySwitchActivity extends Activity {
    private RegionManager cityManager;
    TaxiOrderManager orderManager;
    private CityPickerDialog cityPopup;
    TextView selectedCityView;
    ProgressDialog progressDialog;

    /**
     * Choosing the city that is already selected (compared ignoring case) finishes with RESULT_OK
     * at once and skips the server request. Any other choice shows a progress dialog that cannot
     * be cancelled and hands province and city to CitySwitchCallback.
     */
    final void selectCity(String province, String city) {
        if (cityManager.hasSelectedRegion() && city.equalsIgnoreCase(cityManager.getCurrentCity())) {
            setResult(RESULT_OK);
            finish();
        } else {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_updating_server), false, false);
            cityManager.requestServer(province, city, new CitySwitchCallback(this, province, city));
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without a selected region the back press is swallowed and an alert is shown instead, so
        // the activity cannot be closed this way.
        if (cityManager.hasSelectedRegion()) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this).setTitle(R.string.alert).setMessage(R.string.alert_city_not_selected)
                    .setPositiveButton(R.string.confirm, null).create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityManager = RegionManager.getInstance();
        orderManager = TaxiOrderManager.getInstance();
        setContentView(R.layout.activity_city_switch);
        TextView currentCityView = (TextView) findViewById(R.id.current_city);
        currentCityView.setText(R.string.unknown);
        if (cityManager.isLoaded()) {
            currentCityView.setText(cityManager.getProvince() + cityManager.getCity());
        }
        selectedCityView = (TextView) findViewById(R.id.selected_city);
        selectedCityView.setText(R.string.unselected);

        cityPopup = new CityPickerDialog(this);
        cityPopup.setOnCitySelectedListener(new CitySwitchListener(this));

        // Preselects the current region in the picker so it opens on that region.
        if (cityManager.hasSelectedRegion()) {
            selectedCityView.setText(cityManager.getCurrentProvince() + cityManager.getCurrentCity());
            cityPopup.setSelectedCity(cityManager.getCurrentProvince(), cityManager.getCurrentCity());
        }
    }

    public void showCitySelectDialog(View view) {
        // The guard keeps a second tap from showing the popup twice.
        if (!cityPopup.isShowing()) {
            cityPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void switchToCurrentCity(View view) {
        if (!cityManager.isLoaded()) {
            CommonUtils.showToast(R.string.toast_current_city_failed);
        } else {
            selectCity(cityManager.getProvince(), cityManager.getCity());
        }
    }
}
