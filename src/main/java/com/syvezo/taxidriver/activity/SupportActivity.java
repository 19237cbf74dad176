/*
 * Acts as a dispatcher: on creation it starts InitActivity, and later intents delivered to it
 * choose the next screen by their "flag" extra.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import com.syvezo.taxidriver.TaxiDriverApp;
import com.syvezo.taxidriver.activity.user.LoginActivity;

public class SupportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, InitActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing flag reads as 0, which, like any other unlisted value, does nothing. Flag 1
        // finishes, calls the application's onTerminate and exits the process with status 0.
        switch (intent.getIntExtra("flag", 0)) {
            case 1:
                finish();
                TaxiDriverApp.getInstance().onTerminate();
                System.exit(0);
                break;
            case 2:
                startActivity(new Intent(this, TaxiOffDutyActivity.class));
                break;
            case 3:
                startActivityForResult(new Intent(this, TaxiDriverAuthActivity.class), 0);
                break;
            case 4:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a RESULT_OK from the auth screen started for flag 3 opens
        // the off-duty screen.
        if (resultCode == RESULT_OK) {
            startActivity(new Intent(this, TaxiOffDutyActivity.class));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Reads the top running task; when its activity count is no larger than its running count,
        // for example 1 and 1, this activity finishes.
        ActivityManager.RunningTaskInfo task = manager.getRunningTasks(1).get(0);
        if (task.numActivities <= task.numRunning) {
            finish();
        }
    }
}
