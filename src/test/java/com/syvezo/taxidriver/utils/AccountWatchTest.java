/*
 * Robolectric tests of how the app reacts when the server reports a change to the signed-in
 * driver's account. One test freezes the account and runs the periodic check at once, then expects
 * the driver to be taken off duty on both the client and the server. The other signs in a second
 * time as the same driver over a separate UDP socket, then expects the first session to be logged
 * out and sent to the login screen with automatic login turned off.
 */
package com.syvezo.taxidriver.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.TaxiOffDutyActivity;
import com.syvezo.taxidriver.activity.user.LoginActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Job 21: account watch. */
public class AccountWatchTest extends AppTest {
    @Test
    public void frozenAccountFoundByThePeriodicCheckGoesOffDuty() {
        goOnDuty(startSignedIn("driver1"), "driver1");
        TaxiOrderManager manager = TaxiOrderManager.getInstance();
        server.setAccountState("driver1", 2, false, true);
        // The check task is run directly on this thread, not on its schedule, so the test need not
        // wait for a period to pass.
        new AuthCheckTask(manager).run();
        routed(2, TaxiOffDutyActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_taxi_driver_account_frozen),
                ShadowToast.getTextOfLatestToast());
        assertFalse(manager.onDuty);
        // Going off duty is also reported to the server, which is awaited because it comes later.
        assertTrue(waitFor(() -> !server.isOnDuty("driver1")));
    }

    @Test
    public void secondLoginElsewhereLogsOutToTheLoginScreen() throws Exception {
        TaxiOffDutyActivity home = startSignedIn("driver1");
        String id = UserManager.getInstance().getCurrentUser().getId();
        // A separate socket sends type 46 with the driver's id as src to local UDP port 9999 and
        // expects a type-47 reply, which stands for the login from elsewhere.
        try (DatagramSocket other = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            byte[] login = ("{\"head\":{\"type\":46,\"src\":\"" + id + "\",\"id\":1,\"si\":1},\"data\":{}}")
                    .getBytes(UTF_8);
            other.send(new DatagramPacket(login, login.length, InetAddress.getLoopbackAddress(), 9999));
            DatagramPacket answer = new DatagramPacket(new byte[4096], 4096);
            other.setSoTimeout(5000);
            other.receive(answer);
            assertTrue(new String(answer.getData(), 0, answer.getLength(), UTF_8).contains("\"type\":47"));
        }

        home.loadUserInfo(); // any UDP request of the first sign-in
        routed(4, LoginActivity.class);
        // This toast and the logout come only after the first session sends its next UDP request.
        assertEquals("该用户已在别处登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(UserPreferences.getInstance().isAutoLogin());
    }
}
