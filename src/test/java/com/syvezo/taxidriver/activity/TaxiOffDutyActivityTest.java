/*
 * Tests the off-duty home in two ways. The first checks what it shows for a saved account and how
 * it confirms leaving the app. The second checks how the start-work button reacts to each account
 * state on the server. startWork sets the state for driver7, presses start work, waits for the
 * progress dialog to close, and returns the alert message. It returns null when the latest dialog
 * is still the progress dialog, which means no alert was shown.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class TaxiOffDutyActivityTest extends AppTest {

    @Test
    public void showsNamePortraitAndCountsAndAsksBeforeExit() throws Exception {
        savedAccount("driver6", "secret");
        server.setAccountState("driver6", 2, false, false);
        // The counts 7, 2 and 1 are expected back as the praise, negative and breach numbers.
        server.setDriverCounts("driver6", 7, 2, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 9 by 5 PNG; its width of 9 is later the sign that the portrait shown is the one
        // served.
        ImageIO.write(new BufferedImage(9, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        server.givePortrait("driver6", png.toByteArray());
        TaxiOffDutyActivity home = launch(TaxiOffDutyActivity.class);
        TextView breach = home.findViewById(R.id.breach_num);
        // The counts arrive after launch, so the test waits on breach showing "1" before reading
        // the other fields.
        assertTrue(waitFor(() -> breach.getText().toString().equals("1")));
        assertEquals("driver6", text(home, R.id.name));
        assertEquals("7", text(home, R.id.praise_num));
        assertEquals("2", text(home, R.id.negative_num));
        ImageView portrait = home.findViewById(R.id.taxi_user_img);
        // The portrait loads separately from the counts, so its width is waited on as well.
        assertTrue(waitFor(() -> portrait.getDrawable().getIntrinsicWidth() == 9));

        // Back does not finish the home at once; it shows the exit question and leaves the
        // activity running.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.alert_app_exit), shadowOf(dialog).getMessage().toString());
        assertFalse(home.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming finishes the home and starts SupportActivity with flag 1.
        waitFor(home::isFinishing);
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals(1, exit.getIntExtra("flag", 0));
    }

    @Test
    public void startWorkFollowsTheAuthStatus() {
        TaxiOffDutyActivity home = startSignedIn("driver7");
        // Auth 2 with black set gives the black alert, auth 2 with frozen set gives the frozen
        // alert, and auth 3 gives the dropped alert.
        assertEquals(home.getString(R.string.alert_taxi_driver_account_black), startWork(home, 2, true, false));
        assertEquals(home.getString(R.string.alert_taxi_driver_account_frozen), startWork(home, 2, false, true));
        assertEquals(home.getString(R.string.alert_taxi_driver_account_dropped), startWork(home, 3, false, false));
        // None of the three refusals started an activity or put the manager on duty.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(TaxiOrderManager.getInstance().onDuty);

        // Auth 1 with no flags shows no alert and opens the auth form with request code 1.
        assertNull(startWork(home, 1, false, false));
        IntentForResult auth = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TaxiDriverAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(1, auth.requestCode);

        // Auth 2 with no flags opens MainActivity with request code 2 and sets the manager on
        // duty.
        assertNull(startWork(home, 2, false, false));
        IntentForResult main = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), main.intent.getComponent().getClassName());
        assertEquals(2, main.requestCode);
        assertTrue(TaxiOrderManager.getInstance().onDuty);
    }

    /** Sets the account state, starts work and returns the alert shown, if any. */
    private String startWork(TaxiOffDutyActivity home, int auth, boolean black, boolean frozen) {
        server.setAccountState("driver7", auth, black, frozen);
        home.taxiStartWork(null);
        assertTrue(waitFor(() -> !home.progressDialog.isShowing()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The comparison is by identity: when no alert was added, the latest dialog is still
        // home's own progress dialog.
        return alert == home.progressDialog ? null : shadowOf(alert).getMessage().toString();
    }
}
