/*
 * Signs a driver in, puts them on duty, changes their praise, negative and breach counts on the
 * server, then goes off duty through the confirmation dialog. It checks that the server and
 * TaxiOrderManager both see the driver off duty and that the off-duty screen, given MainActivity's
 * result, reloads and shows the new counts.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


/** Job 15: go off duty. */
public class GoOffDutyTest extends AppTest {

    @Test
    public void confirmingSendsOffWorkAndReloadsTheCounts() {
        TaxiOffDutyActivity home = startSignedIn("driver1");
        MainActivity main = goOnDuty(home, "driver1");
        // The counts shown when the driver went on duty, before the server's counts change.
        assertEquals("0", text(home, R.id.praise_num));
        // Changed only after the screen is shown, so the new values can appear only through the
        // reload that follows going off duty.
        server.setDriverCounts("driver1", 3, 1, 2);

        main.goOffWork(null);
        // The positive button of the confirmation dialog sends the off-work message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server learns of it asynchronously, so the test waits instead of checking at once.
        assertTrue(waitFor(() -> !server.isOnDuty("driver1")));
        assertFalse(TaxiOrderManager.getInstance().onDuty);
        assertTrue(main.isFinishing());

        // back on the off-duty screen, which gets MainActivity's result
        shadowOf(home).receiveResult(main.getIntent(), shadowOf(main).getResultCode(), null);
        // The reload goes to the server, so the test waits for the first count to change before
        // reading the other two.
        assertTrue(waitFor(() -> text(home, R.id.praise_num).equals("3")));
        assertEquals("1", text(home, R.id.negative_num));
        assertEquals("2", text(home, R.id.breach_num));
    }
}
