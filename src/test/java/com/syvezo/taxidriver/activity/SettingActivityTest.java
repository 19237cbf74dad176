/*
 * Drives the settings screen opened from a signed-in driver's off-duty home and checks where each
 * entry leads. After each entry is pressed, next is called with the activity class that entry
 * should have started. The feedback entry is checked only through its log message. The about page
 * is checked through its texts, its icon resource and the link handling of its two address fields.
 */
package com.syvezo.taxidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.user.UserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import standin.Host;

public class SettingActivityTest extends AppTest {

    @Test
    public void eachEntryOpensItsScreenAndAboutShowsTheApp() {
        TaxiOffDutyActivity home = startSignedIn("driver17");
        home.toTaxiDriverSetting(null);
        SettingActivity settings = next(SettingActivity.class);

        settings.toSelectCity(null);
        // The city picker must be opened in work mode; getBooleanExtra falls back to false, so a
        // missing "work" extra fails the check.
        assertTrue(next(CitySwitchActivity.class).getIntent().getBooleanExtra("work", false));
        settings.toUserPage(null);
        next(UserActivity.class);
        settings.toFeedbackPage(null);
        // Feedback opens no screen to take, so the only evidence is this message under the
        // "FeedbackAgent" log tag.
        assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").stream()
                .anyMatch(log -> log.msg.equals("feedback asked for")));

        settings.toAboutPage(null);
        AboutUsActivity about = next(AboutUsActivity.class);
        // The screen's texts, less the window title that comes last.
        assertEquals("| " + about.getString(R.string.back) + " | 出租车司机端 | 版本 1.0 (1 Release)"
                + " | http://www.example.com/ | http://weibo.example.com/ | 出租车司机端",
                Host.texts(about).substring(0, Host.texts(about).lastIndexOf(" | ")));
        // The icon has to come from the launcher drawable resource, not merely be some drawable.
        ImageView icon = about.findViewById(R.id.app_icon);
        assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // With LinkMovementMethod set, the website and weibo addresses in these texts can be
        // tapped.
        assertTrue(((TextView) about.findViewById(R.id.website)).getMovementMethod() instanceof LinkMovementMethod);
        assertTrue(((TextView) about.findViewById(R.id.weibo)).getMovementMethod() instanceof LinkMovementMethod);
    }
}
