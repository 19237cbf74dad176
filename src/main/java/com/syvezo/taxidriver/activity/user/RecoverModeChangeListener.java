/*
 * Switches which recovery field is visible as the mode radio buttons change, reading and writing
 * the activity's phoneField and emailField directly, so both fields must already be bound before
 * the group fires its first change.
 */
package com.syvezo.taxidriver.activity.user;

import android.view.View;
import android.widget.RadioGroup;

import com.syvezo.taxidriver.R;

/**
 * Shows the phone field for recovery by phone and the e-mail field for recovery by e-mail.
 */
class RecoverModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RecoverPasswordActivity activity;

    RecoverModeChangeListener(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known ids are handled; any other id, including the -1 a cleared group
        // reports, leaves both fields as they are.
        if (checkedId == R.id.by_phone) {
            activity.phoneField.setVisibility(View.VISIBLE);
            activity.emailField.setVisibility(View.GONE);
        } else if (checkedId == R.id.by_email) {
            activity.phoneField.setVisibility(View.GONE);
            activity.emailField.setVisibility(View.VISIBLE);
        }
    }
}
