/*
 * Starts a password recovery by phone or by email, chosen with a radio group. onCreate builds a
 * single non-cancelable ProgressDialog and attaches a RecoverModeChangeListener bound to this
 * activity to the group. attemptRecoverPassword validates the field for the selected mode, shows
 * that dialog, and calls UserManager.retrieveByPhone or retrieveByEmail with a
 * RecoverPasswordCallback.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.UserManager;

public class RecoverPasswordActivity extends Activity {

    private UserManager userManager;
    EditText phoneField;
    EditText emailField;
    private RadioGroup recoverModeGroup;
    ProgressDialog progressDialog;

    public void attemptRecoverPassword(View view) {
        // A new callback is created on every press, even when validation fails and no request is
        // sent. If neither radio button is checked, getCheckedRadioButtonId returns -1 and nothing
        // happens.
        RecoverPasswordCallback callback = new RecoverPasswordCallback(RecoverPasswordActivity.this);
        int checkedRadioButtonId = recoverModeGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.by_phone) {
            phoneField.setError(null);
            String phone = phoneField.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                phoneField.setError(getString(R.string.error_field_required));
                phoneField.requestFocus();
            } else if (!CommonUtils.isValidPhone(phone)) {
                // An invalid phone shows the invalid-username message string.
                phoneField.setError(getString(R.string.error_invalid_username));
                phoneField.requestFocus();
            } else {
                progressDialog.show();
                userManager.retrieveByPhone(phone, callback);
            }

        } else if (checkedRadioButtonId == R.id.by_email) {
            emailField.setError(null);
            String email = emailField.getText().toString();
            if (TextUtils.isEmpty(email)) {
                emailField.setError(getString(R.string.error_field_required));
                emailField.requestFocus();
            } else if (!email.contains("@")) {
                emailField.setError(getString(R.string.error_invalid_username));
                emailField.requestFocus();
            } else {
                progressDialog.show();
                userManager.retrieveByEmail(email, callback);
            }
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = UserManager.getInstance();
        setContentView(R.layout.activity_recover_password);
        phoneField = (EditText) findViewById(R.id.phone);
        emailField = (EditText) findViewById(R.id.email);
        recoverModeGroup = (RadioGroup) findViewById(R.id.recover_password_mode);
        recoverModeGroup.setOnCheckedChangeListener(new RecoverModeChangeListener(this));
        // The dialog is created once here and shown again for each request, whereas the other
        // screens create one per request with ProgressDialog.show.
        progressDialog = new ProgressDialog(RecoverPasswordActivity.this);
        progressDialog.setTitle(null);
        progressDialog.setMessage(getString(R.string.progress_recovering_password));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }
}
