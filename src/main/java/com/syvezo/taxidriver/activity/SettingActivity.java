/*
 * Settings menu whose buttons each open another screen: city switching, the user page, the Umeng
 * feedback screen and the about page; back simply closes it.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.user.UserActivity;
import com.umeng.fb.FeedbackAgent;

public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    public void toSelectCity(View view) {
        Intent intent = new Intent(this, CitySwitchActivity.class);
        intent.putExtra("work", true);
        startActivity(intent);
    }

    public void toUserPage(View v) {
        startActivity(new Intent(this, UserActivity.class));
    }

    public void toFeedbackPage(View view) {
        // FeedbackAgent from the Umeng feedback library starts its own feedback activity, using
        // this activity as context.
        new FeedbackAgent(this).startFeedbackActivity();
    }

    public void toAboutPage(View v) {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    public void back(View v) {
        onBackPressed();
    }
}
