/*
 * Covers the two ways the app can start. On a first run with no account, the app ends on login
 * after the region server address and current city have been fetched. With a saved account, the
 * driver is logged in automatically and the off-duty home opens.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.activity.user.LoginActivity;
import com.syvezo.taxidriver.utils.RegionManager;
import com.syvezo.taxidriver.utils.UserManager;

import org.junit.Test;

public class StartUpTest extends AppTest {

    @Test
    public void firstRunFetchesTheRegionServerAndEndsOnLogin() {
        launch(LoginActivity.class);
        // The region server is expected at loopback on the test server's HTTP port, so this value
        // must come from the fetch.
        assertEquals("127.0.0.1:" + server.httpPort(), RegionManager.getInstance().getServer());
        assertEquals("北京", RegionManager.getInstance().getCurrentCity());
    }

    @Test
    public void savedCredentialsLogInAutomatically() {
        // The account is stored before launch so that start-up finds it and signs in without the
        // login form.
        savedAccount("driver1", "secret");
        TaxiOffDutyActivity home = launch(TaxiOffDutyActivity.class);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("driver1", UserManager.getInstance().getCurrentUser().getUserName());
    }
}
