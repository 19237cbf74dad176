/*
 * Edits the current driver's email and phone. onCreate fills the fields from the UserManager's
 * current user and makes the phone non-focusable when AppFlags.isRegistVerify() is true. doConfirm
 * validates non-empty values and shows a toast when nothing changed. Otherwise it sends a UserInfo
 * with the id, the email and, only when verification is off, the phone to updateDriverInfo with a
 * UserAccountCallback.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.UserInfo;
import com.syvezo.taxidriver.utils.AppFlags;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.UserManager;

public class UserAccountActivity extends Activity {

    private EditText emailField;
    private EditText phoneField;
    private UserManager userManager;
    private UserInfo userInfo;
    ProgressDialog progressDialog;

    public void back(View view) {
        onBackPressed();
    }

    public void doConfirm(View view) {
        emailField.setError(null);
        phoneField.setError(null);
        View focusView = null;
        boolean cancel = false;

        String email = emailField.getText().toString();
        String phone = phoneField.getText().toString();

        // An empty email is allowed and skips validation; a non-empty one only needs an '@'.
        if (!TextUtils.isEmpty(email)) {
            if (!email.contains("@")) {
                emailField.setError(getString(R.string.error_invalid_email));
                focusView = emailField;
                cancel = true;
            }
        }

        // The phone is validated only when it is editable, which is when registration verification
        // is off.
        if (!AppFlags.isRegistVerify() && !TextUtils.isEmpty(phone)) {
            if (!CommonUtils.isValidPhone(phone)) {
                phoneField.setError(getString(R.string.error_invalid_phone));
                focusView = phoneField;
                cancel = true;
            }
        }

        if (cancel) {
            focusView.requestFocus();
        } else if (email.equals(userInfo.getEmail()) && phone.equals(userInfo.getCellphone())) {
            CommonUtils.showToast(R.string.toast_user_info_not_change);
        } else {
            // The local shadows the field. The new object carries the id and the email, plus the
            // phone only when it is editable.
            UserInfo userInfo = new UserInfo();
            userInfo.setId(this.userInfo.getId());
            userInfo.setEmail(email);
            if (!AppFlags.isRegistVerify()) {
                userInfo.setCellphone(phone);
            }
            progressDialog = ProgressDialog.show(UserAccountActivity.this, null, getString(R.string.progress_storing_user_info), false, false);
            userManager.updateDriverInfo(userInfo, new UserAccountCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        userManager = UserManager.getInstance();
        userInfo = userManager.getCurrentUser();
        TextView textView = (TextView) findViewById(R.id.username);
        textView.setText(userInfo.getUserName());
        emailField = (EditText) findViewById(R.id.email);
        emailField.setText(userInfo.getEmail());
        phoneField = (EditText) findViewById(R.id.phone);
        phoneField.setText(userInfo.getCellphone());
        if (AppFlags.isRegistVerify()) {
            phoneField.setFocusable(false);
        }
    }
}
