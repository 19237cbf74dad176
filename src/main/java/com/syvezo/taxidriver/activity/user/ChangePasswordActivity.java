/*
 * Lets the signed-in driver change their password. onCreate takes the current user from the
 * UserManager singleton and binds the three password fields. doConfirm validates them, checking
 * the old password against the password held on that cached user, and calls updatePassword only
 * when every check passes. updatePassword shows a progress dialog and sends a UserInfo carrying
 * just the id and the new password to updateDriverInfo with a ChangePasswordCallback built from
 * this activity; the dialog sits in a package-visible field rather than a local.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.UserInfo;
import com.syvezo.taxidriver.utils.UserManager;

public class ChangePasswordActivity extends Activity {
    private UserManager userManager;
    private UserInfo userInfo;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText verifyPassword;
    ProgressDialog progressDialog;

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Builds a fresh UserInfo instead of editing the cached one, so only the id and the new
     * password are sent. The local name shadows the field, which is why the id is read through
     * this.userInfo.
     */
    private void updatePassword(String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(this.userInfo.getId());
        userInfo.setUserPwd(password);
        progressDialog = ProgressDialog.show(ChangePasswordActivity.this, null, getString(R.string.progress_storing_user_info), false, false);
        userManager.updateDriverInfo(userInfo, new ChangePasswordCallback(this));
    }

    /**
     * Errors are cleared first so messages from an earlier attempt do not linger. New-password
     * checks run before old-password checks, and each failing check overwrites focusView, so when
     * both groups fail, focus ends on the old-password field.
     */
    public void doConfirm(View view) {
        oldPassword.setError(null);
        newPassword.setError(null);
        verifyPassword.setError(null);

        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        String verifyPwd = verifyPassword.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(newPwd)) {
            newPassword.setError(getString(R.string.error_field_required));
            focusView = newPassword;
            cancel = true;
        } else if (newPwd.length() < 3) {
            newPassword.setError(getString(R.string.error_invalid_password));
            focusView = newPassword;
            cancel = true;
        } else if (TextUtils.isEmpty(verifyPwd)) {
            verifyPassword.setError(getString(R.string.error_field_required));
            focusView = verifyPassword;
            cancel = true;
        } else if (!newPwd.equals(verifyPwd)) {
            verifyPassword.setError(getString(R.string.error_match_verify_password));
            focusView = verifyPassword;
            cancel = true;
        }

        if (TextUtils.isEmpty(oldPwd)) {
            oldPassword.setError(getString(R.string.error_field_required));
            focusView = oldPassword;
            cancel = true;
        } else if (!oldPwd.equals(userInfo.getUserPwd())) {
            oldPassword.setError(getString(R.string.error_incorrect_password));
            focusView = oldPassword;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            updatePassword(newPwd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        userManager = UserManager.getInstance();
        userInfo = userManager.getCurrentUser();
        oldPassword = (EditText) findViewById(R.id.old_password);
        newPassword = (EditText) findViewById(R.id.new_password);
        verifyPassword = (EditText) findViewById(R.id.verify_password);
    }
}
