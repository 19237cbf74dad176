/*
 * Sign-in screen for the driver. onCreate prefills the username and password from UserPreferences
 * and lets the keyboard's enter action submit. attemptLogin validates both fields, stores them in
 * fields, and calls login, which shows a progress dialog and passes them to UserManager.login with
 * a LoginCallback. loginWithSession sends no credentials; it queries pending taxi orders through
 * TaxiOrderManager with a LoginSupportCallback. onActivityResult calls it when a result comes back
 * as RESULT_OK, and only RegisterActivity is started for a result here.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.CitySwitchActivity;
import com.syvezo.taxidriver.utils.AppFlags;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;
import com.syvezo.taxidriver.utils.UserPreferences;

public class LoginActivity extends Activity implements TextView.OnEditorActionListener {

    private UserManager userManager;
    private EditText usernameField;
    private EditText passwordField;
    /**
     * Set by attemptLogin and read by login, so login depends on a successful attemptLogin having
     * run first. These are distinct from the locals of the same names in onCreate.
     */
    private String username;
    private String password;
    ProgressDialog progressDialog;

    private void login() {
        progressDialog = ProgressDialog.show(LoginActivity.this, null, getString(R.string.progress_signing_in), false, false);
        userManager.login(username, password, new LoginCallback(LoginActivity.this));
    }

    /**
     * Package-private and final, so other classes in this package can call it.
     */
    final void loginWithSession() {
        progressDialog = ProgressDialog.show(LoginActivity.this, null, getString(R.string.taxi_driver_login), false, false);
        TaxiOrderManager.getInstance().queryPendingOrders(new LoginSupportCallback(LoginActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userManager = UserManager.getInstance();
        UserPreferences preferences = UserPreferences.getInstance();
        String username = preferences.getUsername();
        String password = preferences.getPassword();
        usernameField = (EditText) findViewById(R.id.username);
        usernameField.setText(username);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setText(password);
        passwordField.setOnEditorActionListener(this);
        // When AppFlags.isSpecial() is true, the city setting button is hidden, and toSelectCity
        // is no longer reachable from it.
        if (AppFlags.isSpecial()) {
            findViewById(R.id.city_setting_btn).setVisibility(View.GONE);
        }
    }

    /**
     * The password is checked before the username, so if both fail, focus ends on the username
     * field, because its check overwrites focusView last.
     */
    public void attemptLogin(View view) {
        usernameField.setError(null);
        passwordField.setError(null);

        username = usernameField.getText().toString();
        password = passwordField.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 3) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(username)) {
            usernameField.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancel = true;
        } else if (!CommonUtils.isValidUsername(username)) {
            usernameField.setError(getString(R.string.error_invalid_username));
            focusView = usernameField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            login();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // IME_NULL is the id sent for a plain enter key press rather than a named IME action.
        // Returning false still lets default handling run.
        if (id == EditorInfo.IME_NULL) {
            attemptLogin(textView);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted here; RegisterActivity is the only activity started for a
        // result, with code 0.
        if (resultCode == RESULT_OK) {
            loginWithSession();
        }
    }

    public void toRegister(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivityForResult(intent, 0);
    }

    public void recoverPassword(View view) {
        Intent intent = new Intent(this, RecoverPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void toSelectCity(View view) {
        Intent intent = new Intent(this, CitySwitchActivity.class);
        startActivity(intent);
    }
}
