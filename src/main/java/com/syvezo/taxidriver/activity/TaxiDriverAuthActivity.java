package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.UserManager;

/**
 * Collects an identity card number and a transport license and submits them for driver
 * authentication.
 */
public class TaxiDriverAuthActivity extends Activity {
	private UserManager sessionManager;
	private EditText cardIdInput;
	private EditText licenseInput;
	ProgressDialog progressDialog;

	/**
	 * The progress dialog is neither cancelable nor indeterminate-cancelable, so the user stays
	 * blocked until DriverAuthCallback reacts to the result.
	 */
	private void startAuth(String cardId, String license) {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_authing_info), false, false);
		sessionManager.authDriver(cardId, license, new DriverAuthCallback(this));
	}

	/**
	 * Both fields are checked on every attempt, so each empty or invalid field shows its own error
	 * at once.
	 */
	public void attemptAuth(View v) {
		// Reset errors.
		cardIdInput.setError(null);
		licenseInput.setError(null);

		// Store values at the time of the auth attempt.
		String cardId = cardIdInput.getText().toString();
		String license = licenseInput.getText().toString();

		boolean cancel = false;
		View focusView = null;

		// Check for a valid identity card number.
		if (TextUtils.isEmpty(cardId)) {
			cardIdInput.setError(getString(R.string.error_field_required));
			focusView = cardIdInput;
			cancel = true;
		} else if (!CommonUtils.isValidIdCard(cardId)) {
			cardIdInput.setError(getString(R.string.error_invalid_identity_card));
			focusView = cardIdInput;
			cancel = true;
		}

		// The license field is checked last, so when both fields fail, focus goes to the license
		// field.
		if (TextUtils.isEmpty(license)) {
			licenseInput.setError(getString(R.string.error_field_required));
			focusView = licenseInput;
			cancel = true;
		}

		if (cancel) {
			// There was an error; don't attempt auth and focus the last
			// form field with an error.
			focusView.requestFocus();
		} else {
			// Show a progress spinner, and kick off a background task to
			// perform the user auth attempt.
			startAuth(cardId, license);
		}
	}

	public void back(View v) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_driver_auth);

		sessionManager = UserManager.getInstance();
		cardIdInput = (EditText) findViewById(R.id.card_id);
		licenseInput = (EditText) findViewById(R.id.transp_license);
	}

}
