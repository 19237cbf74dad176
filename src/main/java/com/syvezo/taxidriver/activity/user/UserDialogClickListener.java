/*
 * Calls UserActivity.logout for any button of the dialog it is attached to, because the which
 * argument is never checked.
 */
package com.syvezo.taxidriver.activity.user;

import android.content.DialogInterface;

class UserDialogClickListener implements DialogInterface.OnClickListener {
    final UserActivity activity;

    UserDialogClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
    }
}
