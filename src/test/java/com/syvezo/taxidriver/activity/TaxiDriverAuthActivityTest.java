/*
 * Follows a driver with auth state 1 from the off-duty home, through the auth form's field checks,
 * to server auth state 2 and then on duty. The auth activity is built by hand from the intent that
 * home started for a result. Its result is then handed back to home with receiveResult, and only
 * after that does the test expect MainActivity with request code 2. The on-duty session is ended
 * through its confirmation dialog, and the server must then show the driver off duty.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Host;

public class TaxiDriverAuthActivityTest extends AppTest {

    @Test
    public void refusesBadFieldsThenAuthenticatesAndGoesOnDuty() {
        TaxiOffDutyActivity home = startSignedIn("driver8");
        // Auth state 1 with neither black nor frozen set is the case that sends start-work to the
        // auth form.
        server.setAccountState("driver8", 1, false, false);
        home.taxiStartWork(null);
        // The status query has answered once the progress dialog closes; before that, no activity
        // has been started.
        waitFor(() -> !home.progressDialog.isShowing());
        IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        TaxiDriverAuthActivity auth = Robolectric.buildActivity(TaxiDriverAuthActivity.class, open.intent)
                .setup().get();
        EditText card = auth.findViewById(R.id.card_id);
        EditText license = auth.findViewById(R.id.transp_license);
        String required = auth.getString(R.string.error_field_required);

        // With both fields empty, each gets the required-field error at once.
        auth.attemptAuth(null);
        assertEquals(required, String.valueOf(card.getError()));
        assertEquals(required, String.valueOf(license.getError()));
        // A 14-digit card is refused as an invalid identity card, while a filled license keeps no
        // error.
        card.setText("11010519491231");
        license.setText("JT-12345");
        auth.attemptAuth(null);
        assertEquals(auth.getString(R.string.error_invalid_identity_card), String.valueOf(card.getError()));
        assertNull(license.getError());
        // An 18-character card ending in X passes, but the license, emptied again, is now refused.
        card.setText("11010519491231002X");
        license.setText("");
        auth.attemptAuth(null);
        assertNull(card.getError());
        assertEquals(required, String.valueOf(license.getError()));
        // progressDialog still being null shows that none of the three attempts reached the
        // server, which is why auth is still 1 there.
        assertNull(auth.progressDialog);
        assertEquals(1, server.driver("driver8").get("auth").getAsInt());

        license.setText("JT-12345");
        auth.attemptAuth(null);
        // Only valid fields submit; the form finishes once the server has stored them.
        assertTrue(waitFor(auth::isFinishing));
        JsonObject driver = server.driver("driver8");
        assertEquals(2, driver.get("auth").getAsInt());
        assertEquals("11010519491231002X", driver.get("cardId").getAsString());
        assertEquals("JT-12345", driver.get("transpLicense").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        // Robolectric does not pass results between activities on its own, so the auth result is
        // fed to home by hand.
        shadowOf(home).receiveResult(open.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        IntentForResult main = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), main.intent.getComponent().getClassName());
        // MainActivity uses request code 2, while the auth form used code 1.
        assertEquals(2, main.requestCode);

        // that session goes off duty on the server too
        MainActivity onDuty = Robolectric.buildActivity(MainActivity.class, main.intent).setup().get();
        // Waits, up to the limit of 15000, until the server records driver8 on duty, so that going
        // off work has a session to end.
        assertTrue(Host.idleUntil(() -> server.isOnDuty("driver8"), 15000));
        onDuty.goOffWork(null);
        // Going off work asks first; only the positive button sends the off-duty change to the
        // server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !server.isOnDuty("driver8")));
    }
}
