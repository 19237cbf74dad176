package com.syvezo.taxidriver.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.InitActivity;
import com.syvezo.taxidriver.activity.MainActivity;
import com.syvezo.taxidriver.activity.SupportActivity;
import com.syvezo.taxidriver.activity.TaxiOffDutyActivity;
import com.syvezo.taxidriver.activity.user.LoginActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Job 21: account watch. */
public class AccountWatchTest extends AppTest {
    private ActivityController<SupportActivity> launcher;

    /** As startSignedIn, keeping the launcher that the app's flag intents go back to. */
    private TaxiOffDutyActivity signedIn() {
        savedAccount("driver1", "secret");
        server.setAccountState("driver1", 2, false, false);
        launcher = Robolectric.buildActivity(SupportActivity.class).setup();
        next(InitActivity.class);
        return next(TaxiOffDutyActivity.class);
    }

    /**
     * The launcher (singleTop, at the root) gets the app's CLEAR_TOP start of it as a new intent,
     * as Android delivers it; then the screen it routes to.
     */
    private <T extends Activity> T routed(int flag, Class<T> type) {
        Intent[] sent = new Intent[1];
        assertTrue(waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null));
        assertEquals(SupportActivity.class.getName(), sent[0].getComponent().getClassName());
        assertEquals(flag, sent[0].getIntExtra("flag", 0));
        launcher.newIntent(sent[0]);
        return next(type);
    }

    @Test
    public void frozenAccountFoundByThePeriodicCheckGoesOffDuty() {
        goOnDuty(signedIn(), "driver1");
        TaxiOrderManager manager = TaxiOrderManager.getInstance();
        server.setAccountState("driver1", 2, false, true);
        new HeartbeatTask(manager).run();
        routed(2, TaxiOffDutyActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_taxi_driver_account_frozen),
                ShadowToast.getTextOfLatestToast());
        assertFalse(manager.onDuty);
        assertTrue(waitFor(() -> !server.isOnDuty("driver1")));
    }

    @Test
    public void secondLoginElsewhereLogsOutToTheLoginScreen() throws Exception {
        TaxiOffDutyActivity home = signedIn();
        String id = UserManager.getInstance().getCurrentUser().getId();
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
        assertEquals("该用户已在别处登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(UserPreferences.getInstance().isAutoLogin());
    }
}
