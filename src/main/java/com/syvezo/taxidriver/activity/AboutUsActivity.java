/*
 * Fills the about screen from resources looked up by name against the app's package, then formats
 * a version line from the installed package info. Every view is set once in onCreate. Only the
 * version lookup is guarded: a failure there is logged and leaves that view as the layout defines
 * it.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.AppFlags;

public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        final String packageName = getApplicationContext().getPackageName();
        final Resources resources = getResources();

        TextView name = (TextView) findViewById(R.id.app_name);
        // getIdentifier returns 0 when no resource has that name, and setText with 0 throws
        // Resources.NotFoundException, so each named resource must exist.
        name.setText(resources.getIdentifier("app_name", "string", packageName));
        ImageView icon = (ImageView) findViewById(R.id.app_icon);
        icon.setImageResource(resources.getIdentifier("ic_launcher", "drawable", packageName));
        TextView organization = (TextView) findViewById(R.id.organization);
        organization.setText(resources.getIdentifier("app_name", "string", packageName));

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            final TextView version = (TextView) findViewById(R.id.version);
            // The app_version string takes two arguments; for versionName "1.2", versionCode 15
            // and a debug build, the second argument is "15 Debug".
            version.setText(String.format(getString(resources.getIdentifier("app_version", "string", packageName)),
                    packageInfo.versionName,
                    packageInfo.versionCode + " " + (AppFlags.isDebug() ? "Debug" : "Release")));
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }

        TextView website = (TextView) findViewById(R.id.website);
        website.setText(resources.getIdentifier("app_website", "string", packageName));
        // LinkMovementMethod makes the links in this text clickable; without it they would render
        // but not respond to taps.
        website.setMovementMethod(LinkMovementMethod.getInstance());
        TextView weibo = (TextView) findViewById(R.id.weibo);
        weibo.setText(resources.getIdentifier("app_weibo", "string", packageName));
        weibo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void back(View v) {
        onBackPressed();
    }

}
