// The start command's launcher (not a test of jobs): runs the app in its host, Robolectric,
// against the stand-in server, from its launcher activity on, and prints each screen it reaches.
package standin;

import android.app.Activity;

import com.syvezo.taxidriver.activity.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        TaxiServer server = Host.boot();
        Host.moveTo(39.9087, 116.3975);
        Activity screen = Robolectric.buildActivity(SupportActivity.class).setup().get();
        print(screen);
        while ((screen = Host.follow(15000)) != null) {
            print(screen);
            String[] shown = {Host.texts(screen)};
            final Activity current = screen;
            // a screen that waits for its server shows its steps as they come
            while (Host.idleUntil(() -> !Host.texts(current).equals(shown[0]), 1000)) {
                shown[0] = Host.texts(current);
                System.out.println("  " + shown[0]);
            }
        }
        server.stop();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println("  " + Host.texts(screen));
    }
}
