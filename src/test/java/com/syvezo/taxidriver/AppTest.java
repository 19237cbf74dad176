package com.syvezo.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvezo.taxidriver.activity.InitActivity;
import com.syvezo.taxidriver.activity.MainActivity;
import com.syvezo.taxidriver.activity.SupportActivity;
import com.syvezo.taxidriver.activity.TaxiOffDutyActivity;
import com.syvezo.taxidriver.utils.UserPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Host;
import standin.TaxiServer;

/**
 * The shared helper of the app's tests: the stand-in server for each test, the device at a
 * position, and the app's singletons cleared after each test so that the next one starts as a new
 * process would.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /**
     * Class names are built from this because the runner loads them through the test's class
     * loader.
     */
    private static final String PACKAGE = "com.syvezo.taxidriver.";
    protected TaxiServer server;
    /** The launcher that the app's flag intents go back to. */
    protected ActivityController<SupportActivity> launcher;

    @Before
    public void startServer() throws Exception {
        server = Host.boot();
        Host.moveTo(39.9087, 116.3975);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the app's tests; after Robolectric has terminated the app, clears the app's singletons
     * and stops their timers, so that the next test starts as a new process would.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            super.afterTest(method, bootstrappedMethod);
            try {
                // Robolectric loads app classes in its own class loader, so they are found through
                // the test method's class, not this runner's.
                ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
                Object manager = get(loader.loadClass(PACKAGE + "utils.TaxiOrderManager"), "instance");
                // Cancelled before instance is cleared: once the field is null nothing could reach
                // the timer, and its thread would run on into the next test.
                if (manager != null && get(manager, "timer") != null) {
                    ((Timer) get(manager, "timer")).cancel();
                }
                // Each listed class must declare a static field named instance, or this fails with
                // IllegalStateException.
                for (String name : new String[] {"utils.TaxiOrderManager", "utils.UserManager",
                        "utils.RegionManager", "utils.LocationManager", "utils.DatabaseHelper",
                        "utils.UserPreferences", "utils.RouteSearchManager"}) {
                    Field f = loader.loadClass(PACKAGE + name).getDeclaredField("instance");
                    f.setAccessible(true);
                    // The null owner works because the field is static.
                    f.set(null, null);
                }
            } catch (Exception e) {
                // Any reflection failure fails the test rather than leaving a singleton set for
                // the next one.
                throw new IllegalStateException(e);
            }
        }
    }

    /** An account on the server whose credentials the app has saved for its automatic login. */
    protected void savedAccount(String user, String password) {
        // The driver exists on the server before the app reads the saved credentials.
        server.addDriver(user, password);
        UserPreferences prefs = UserPreferences.getInstance();
        prefs.setUsername(user);
        prefs.setPassword(password);
        prefs.setAutoLogin(true);
    }

    /** Starts the app from its launcher and follows it through the splash screen. */
    protected <T extends Activity> T launch(Class<T> first) {
        // setup() runs create, start and resume before the splash screen is followed.
        launcher = Robolectric.buildActivity(SupportActivity.class).setup();
        next(InitActivity.class);
        return next(first);
    }

    /**
     * The launcher (singleTop, at the root) gets the app's CLEAR_TOP start of it as a new intent,
     * as Android delivers it; then the screen it routes to.
     */
    protected <T extends Activity> T routed(int flag, Class<T> type) {
        Intent[] sent = new Intent[1];
        // The array lets the lambda hand the intent it found back out.
        assertTrue(waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null));
        assertEquals(SupportActivity.class.getName(), sent[0].getComponent().getClassName());
        // A missing flag extra reads as 0.
        assertEquals(flag, sent[0].getIntExtra("flag", 0));
        launcher.newIntent(sent[0]);
        return next(type);
    }

    /** Clicks the button that shows this text, through its android:onClick. */
    protected static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        String label = activity.getString(text);
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches substrings, ignoring case, so only exact labels are kept;
        // the cast assumes every match is a TextView.
        found.removeIf(v -> !label.contentEquals(((TextView) v).getText()));
        // Exactly one view must match, so an ambiguous label fails instead of clicking the first.
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** An authenticated driver, signed in by the automatic login, on the off-duty screen. */
    protected TaxiOffDutyActivity startSignedIn(String user) {
        savedAccount(user, "secret");
        server.setAccountState(user, 2, false, false);
        return launch(TaxiOffDutyActivity.class);
    }

    /** Starts work from the off-duty screen and waits until the server counts the driver on duty. */
    protected MainActivity goOnDuty(TaxiOffDutyActivity home, String user) {
        home.taxiStartWork(null);
        MainActivity main = next(MainActivity.class);
        // Up to 15 seconds, since the server counts the driver on duty only once a heartbeat
        // arrives.
        assertTrue("no hello", Host.idleUntil(() -> server.isOnDuty(user), 15000));
        return main;
    }

    /** The next screen that the app opens, waiting for the server as needed. */
    protected static <T extends Activity> T next(Class<T> type) {
        // Waits up to 10 seconds; null means no screen was started in that time.
        Activity activity = Host.follow(10000);
        assertNotNull("no screen opened, expected " + type.getSimpleName(), activity);
        return type.cast(activity);
    }

    protected static boolean waitFor(java.util.function.BooleanSupplier condition) {
        return Host.idleUntil(condition, 10000);
    }

    protected static Object get(Object owner, String field) throws Exception {
        // owner is a Class for a static field or an instance otherwise; getDeclaredField looks
        // only at that exact class, not its superclasses.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }
}
