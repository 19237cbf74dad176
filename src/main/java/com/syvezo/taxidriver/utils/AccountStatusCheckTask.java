/*
 * Checks a fetched account status on the main handler's thread. The driver is taken off duty and
 * SupportActivity opens with extra "flag" = 2 if the account is blacklisted, frozen or has an auth
 * value other than 2. Each failed check shows its own long toast.
 */
package com.syvezo.taxidriver.utils;

import android.content.Intent;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.TaxiDriverApp;
import com.syvezo.taxidriver.activity.SupportActivity;
import com.syvezo.taxidriver.model.TaxiAuthInfo;

class AccountStatusCheckTask implements Runnable {
    private final TaxiAuthInfo authInfo;
    final AuthCallback owner;

    AccountStatusCheckTask(AuthCallback owner, TaxiAuthInfo authInfo) {
        this.owner = owner;
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        // Stays true only if all three checks pass; a blacklisted and frozen account therefore
        // gets two toasts but one activity start.
        boolean finished = true;
        if (authInfo.isBlack()) {
            CommonUtils.showLongToast(R.string.toast_taxi_driver_account_black);
            finished = false;
        }

        if (authInfo.isFrozen()) {
            finished = false;
            CommonUtils.showLongToast(R.string.toast_taxi_driver_account_frozen);
        }

        if (authInfo.getAuth() != 2) {
            finished = false;
            CommonUtils.showLongToast(R.string.toast_taxi_driver_account_dropped);
        }

        if (!finished) {
            owner.manager.goOffWork();
            Intent intent = new Intent(TaxiDriverApp.getInstance().getApplicationContext(),
                    SupportActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity; CLEAR_TOP reuses an existing SupportActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("flag", 2);
            TaxiDriverApp.getInstance().startActivity(intent);
        }
    }
}
