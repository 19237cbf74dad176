/*
 * Drives the city choice screen through its picker popup and checks what a confirmed city leaves
 * behind: the current city and its id in the preferences, the region's server address fetched from
 * the test server and written into the region table, and the route back to the off-duty screen.
 * The second test opens the screen on its own and checks that leaving or confirming without a full
 * choice is refused.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.Region;
import com.syvezo.taxidriver.utils.DatabaseHelper;
import com.syvezo.taxidriver.utils.RegionManager;
import com.syvezo.taxidriver.utils.UserPreferences;
import com.syvezo.taxidriver.views.CityPickerDialog;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 5: choose the city from the picker; the region's server is fetched and stored. */
public class CitySwitchActivityTest extends AppTest {

    @Test
    public void cityPickedFromSettingsStoresItsServerAndReturnsOffDuty() throws Exception {
        // The driver's state on the server is not set here, unlike startSignedIn, so the launch
        // still reaches the off-duty screen.
        savedAccount("driver1", "secret");
        click(launch(TaxiOffDutyActivity.class), R.string.setting);
        click(next(SettingActivity.class), R.string.select_city);
        CitySwitchActivity cities = next(CitySwitchActivity.class);

        pick(cities, "广东", "深圳");
        assertTrue(waitFor(cities::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        RegionManager regions = RegionManager.getInstance();
        assertEquals("深圳", regions.getCurrentCity());
        // The city id the test expects to be stored for the chosen city.
        assertEquals(755, (int) UserPreferences.getInstance().getCity());
        // The region server is expected to be the test server's own HTTP address.
        String address = "127.0.0.1:" + server.httpPort();
        assertEquals(address, regions.getServer());
        RuntimeExceptionDao<Region, Integer> table = DatabaseHelper.getInstance().getRuntimeExceptionDao(Region.class);
        // The same address is written into the region row keyed by that city id, not only kept in
        // memory.
        assertEquals(address, table.queryForId(755).getServer());

        // Finishing the screen restarts the launcher with flag 2, which routes back to the
        // off-duty screen.
        routed(2, TaxiOffDutyActivity.class);
    }

    @Test
    public void leavingWithNoCityChosenIsRefused() throws Exception {
        // Built directly, without the launch, so no city has been chosen yet and the refusal path
        // can be reached.
        CitySwitchActivity cities = Robolectric.buildActivity(CitySwitchActivity.class).setup().get();
        click(cities, R.string.back);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(cities.getString(R.string.alert_city_not_selected), shadowOf(alert).getMessage().toString());
        assertFalse(cities.isFinishing());

        // The city list is empty after the province click, so confirm finds no checked city and
        // returns early.
        pick(cities, "四川", null); // a province alone is no choice: the picker stays open
        CityPickerDialog picker = (CityPickerDialog) get(cities, "cityPopup");
        assertTrue(picker.isShowing());
        // A refused confirm reports nothing, so no region has been selected yet.
        assertFalse(RegionManager.getInstance().hasSelectedRegion());

        pick(cities, "四川", "成都");
        // A full choice finishes the screen; waitFor is needed because finishing follows the
        // region server fetch.
        assertTrue(waitFor(cities::isFinishing));
        assertEquals("成都", RegionManager.getInstance().getCurrentCity());
    }

    /** Opens the picker, clicks the province and the city (when given) and confirms. */
    private static void pick(CitySwitchActivity activity, String province, String city) throws Exception {
        // The popup is read from the activity's private field so the test can reach its lists
        // directly.
        CityPickerDialog picker = (CityPickerDialog) get(activity, "cityPopup");
        // After a refused confirm the popup is still open, and clicking the select button again
        // would act on the open popup; it is only opened when closed.
        if (!picker.isShowing()) {
            click(activity, R.string.select_city);
        }
        View view = picker.getContentView();
        choose(view.findViewById(R.id.province), province);
        if (city != null) {
            choose(view.findViewById(R.id.city), city);
        }
        view.findViewById(R.id.confirm_btn).performClick();
    }

    private static void choose(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // A null view is enough for the item click listener, which uses only the position.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails with the missing name rather than letting a confirm run on an unchanged choice.
        throw new AssertionError(item + " not listed");
    }
}
