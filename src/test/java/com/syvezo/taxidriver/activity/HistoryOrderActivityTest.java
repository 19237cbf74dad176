/*
 * Saves four orders through TaxiOrderManager, three for the signed-in driver at different times
 * and a newer one moved to another driver, then opens the history screen. The first test checks
 * that the list holds only this driver's orders, newest first, and that a rated order opens with
 * rating disabled; the second selects two rows in edit mode and deletes them only after the
 * dialog's delete item is chosen.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.net.GsonHelper;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 16: the history of saved orders. */
public class HistoryOrderActivityTest extends AppTest {
    private static final long HOUR = 3600 * 1000L;
    /**
     * Taken once per test, so all the order times are offsets from the same instant.
     */
    private final long now = System.currentTimeMillis();

    /** Signed in with three saved orders (b newest, a oldest) and another driver's newer one. */
    private HistoryOrderActivity history() {
        TaxiOffDutyActivity home = startSignedIn("driver1");
        // Saved out of time order, so the newest-first order in the list cannot come from
        // insertion order.
        save("a", now - 2 * HOUR, "北京站", false);
        save("b", now, "西单", true);
        save("c", now - HOUR, "王府井", false);
        TaxiOrderRecord other = save("d", now + HOUR, "国贸", false);
        // This order is the newest of all; leaving it out of the list shows the list keeps to the
        // signed-in driver.
        other.setTaxiId("another driver");
        // Stored again after the change, since saveOrder was called with the original driver.
        TaxiOrderManager.getInstance().updateOrder(other);
        home.toTaxiHistoryOrder(null);
        return next(HistoryOrderActivity.class);
    }

    /** An order as the grab saves it, made from the server's record. */
    private TaxiOrderRecord save(String uuid, long appTime, String onAddr, boolean rated) {
        // Builds the record from a server-style JSON string; the passenger id, name and phone
        // follow the uuid, so order b's passenger is named 乘客b.
        TaxiOrderRecord order = GsonHelper.fromJson("{uuid:'" + uuid + "',type:0,calltime:" + appTime
                + ",apptime:" + appTime + ",onaddr:'" + onAddr + "',onlat:39.909,onlng:116.3975,"
                + "user:{id:'p-" + uuid + "',name:'乘客" + uuid + "',phone:'138'}}", TaxiOrderRecord.class);
        order.setIsrate(rated);
        TaxiOrderManager.getInstance().saveOrder(order);
        return order;
    }

    /** The rows as the list lays them out, their pickup addresses. */
    private static List<String> rows(ListView list) {
        // The list creates its row views only when measured and laid out; 1600 pixels of height is
        // enough for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> addresses = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            addresses.add(((TextView) list.getChildAt(i).findViewById(R.id.start_point)).getText().toString());
        }
        return addresses;
    }

    @Test
    public void listsThisDriversOrdersNewestFirstAndOpensOne() {
        HistoryOrderActivity history = history();
        ListView list = (ListView) history.findViewById(R.id.history_order_list);
        // Example: b at now, c at now minus one hour and a at now minus two hours give 西单, 王府井,
        // 北京站.
        assertEquals(List.of("西单", "王府井", "北京站"), rows(list));

        list.performItemClick(list.getChildAt(0), 0, 0);
        TaxiOrderActivity trip = next(TaxiOrderActivity.class);
        assertEquals("乘客b", text(trip, R.id.name));
        // Order b was saved as rated, so the trip screen shows its passenger and a distance with
        // one decimal place.
        assertTrue(text(trip, R.id.distance).matches("距离我 \\d+\\.\\d 米"));
        // a rated order can't be rated again
        assertFalse(trip.findViewById(R.id.rb_good).isEnabled());
        assertFalse(trip.findViewById(R.id.rb_breach).isEnabled());
    }

    @Test
    public void deletesTheSelectedOrdersAfterConfirming() throws Exception {
        HistoryOrderActivity history = history();
        ListView list = (ListView) history.findViewById(R.id.history_order_list);
        Button edit = (Button) history.findViewById(R.id.taxi_history_edit_btn);
        edit.performClick();
        // Laid out first, since the rows to click exist only after a layout.
        rows(list);
        // Rows 0 and 2 are 西单 and 北京站, leaving 王府井 as the one to keep.
        list.getChildAt(0).findViewById(R.id.selected).performClick();
        list.getChildAt(2).findViewById(R.id.selected).performClick();
        PopupWindow bar = (PopupWindow) get(history, "deletePopup");
        assertTrue(bar.isShowing());

        View delete = bar.getContentView().findViewById(R.id.taxi_history_delete_btn);
        delete.performClick();
        // The dialog's second item cancels, so nothing may be deleted yet.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // cancel
        // Three and not four, because the other driver's order is not among the orders this driver
        // loads.
        assertEquals(3, TaxiOrderManager.getInstance().loadOrdersFromDb().size());

        delete.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // delete
        // The list is laid out again to read the rows left after the delete.
        assertEquals(List.of("王府井"), rows(list));
        assertEquals(1, TaxiOrderManager.getInstance().loadOrdersFromDb().size());
        // After a delete the bar closes and the edit button goes back to its edit label, leaving
        // edit mode.
        assertFalse(bar.isShowing());
        assertEquals(history.getString(R.string.edit), edit.getText().toString());
    }
}
