/*
 * Two-page driver registration held in a ViewFlipper. On page one, sendVerifyCode asks UserManager
 * to send a code to the phone, and attemptVerifyCode checks the entered code with
 * validateRegisterCode. On page two, the user enters a username and passwords, and register calls
 * createDriver with the phone kept from page one. When AppFlags.isRegistVerify() is false,
 * onCreate skips straight to page two. An SmsContentObserver with an SmsCodeHandler watches the
 * SMS provider from onCreate until onDestroy, and a 60-second countdown timer runs from
 * startCountDown until it is cancelled or the activity is destroyed.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.AppFlags;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.SmsContentObserver;
import com.syvezo.taxidriver.utils.UserManager;

public class RegisterActivity extends Activity {

    private ViewFlipper flipper;
    private UserManager userManager;
    private EditText phoneField;
    EditText verifyCodeField;
    private EditText usernameInput;
    private EditText passwordInput;
    private EditText verifyPasswordInput;
    Button sendCodeButton;
    ProgressDialog progressDialog;
    private VerifyCodeCountDownTimer countDownTimer;
    private SmsContentObserver smsObserver;
    /**
     * phone and verifyCode are filled by attemptVerifyCode, and phone also by sendVerifyCode;
     * username and password are filled by attemptRegist. register sends whatever phone holds,
     * which is null if neither page-one method has run.
     */
    private String phone;
    private String verifyCode;
    private String username;
    private String password;
    private String verifyPassword;

    private void validateVerifyCode() {
        progressDialog = ProgressDialog.show(RegisterActivity.this, null, getString(R.string.progress_verifying_code), false, false);
        userManager.validateRegisterCode(phone, verifyCode, new RegisterCallback(RegisterActivity.this));
    }

    private void register() {
        progressDialog = ProgressDialog.show(RegisterActivity.this, null, getString(R.string.progress_registing), false, false);
        userManager.createDriver(username, password, phone, new RegisterFinishCallback(RegisterActivity.this));
    }

    /**
     * Moves back only from page two; on page one it does nothing.
     */
    private void showPreviousPage() {
        if (flipper.getDisplayedChild() > 0) {
            flipper.setInAnimation(this, R.anim.push_left_in);
            flipper.setOutAnimation(this, R.anim.push_right_out);
            flipper.showPrevious();
        }
    }

    /**
     * Advances only from page one (index 0), so repeated calls never go past page two. It is
     * package-private and final, so other classes in this package can call it.
     */
    final void showNextPage() {
        if (flipper.getDisplayedChild() <= 0) {
            flipper.setInAnimation(this, R.anim.push_right_in);
            flipper.setOutAnimation(this, R.anim.push_left_out);
            flipper.showNext();
        }
    }

    /**
     * The timer is set to null after cancelling, so a second call, such as from onDestroy after an
     * earlier cancel, does nothing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Any running timer is cancelled first, so two timers never run at once. The countdown lasts
     * 60000 ms and ticks every 1000 ms, which gives 60 ticks.
     */
    final void startCountDown() {
        cancelCountDown();
        countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        userManager = UserManager.getInstance();
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        phoneField = (EditText) findViewById(R.id.regist_phone);
        verifyCodeField = (EditText) findViewById(R.id.regist_verify);
        usernameInput = (EditText) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.password);
        verifyPasswordInput = (EditText) findViewById(R.id.verify_password);
        sendCodeButton = (Button) findViewById(R.id.send_verify_code);
        // This showNext runs without the slide animations that showNextPage sets.
        if (!AppFlags.isRegistVerify()) {
            flipper.showNext();
        }
        ContentResolver contentResolver = getContentResolver();
        smsObserver = new SmsContentObserver(contentResolver, new SmsCodeHandler(this));
        contentResolver.registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
    }

    @Override
    protected void onDestroy() {
        ContentResolver contentResolver = getContentResolver();
        contentResolver.unregisterContentObserver(smsObserver);
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Passwords are checked first and the username last, so when both fail, focus lands on the
     * username field. The password must have at least 3 characters and match the confirmation.
     */
    public void attemptRegist(View view) {
        usernameInput.setError(null);
        passwordInput.setError(null);
        verifyPasswordInput.setError(null);

        username = usernameInput.getText().toString();
        password = passwordInput.getText().toString();
        verifyPassword = verifyPasswordInput.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(password)) {
            passwordInput.setError(getString(R.string.error_field_required));
            focusView = passwordInput;
            cancel = true;
        } else if (password.length() < 3) {
            passwordInput.setError(getString(R.string.error_invalid_password));
            focusView = passwordInput;
            cancel = true;
        } else if (TextUtils.isEmpty(verifyPassword)) {
            verifyPasswordInput.setError(getString(R.string.error_field_required));
            focusView = verifyPasswordInput;
            cancel = true;
        } else if (!password.equals(verifyPassword)) {
            verifyPasswordInput.setError(getString(R.string.error_match_verify_password));
            focusView = verifyPasswordInput;
            cancel = true;
        }

        if (TextUtils.isEmpty(username)) {
            usernameInput.setError(getString(R.string.error_field_required));
            focusView = usernameInput;
            cancel = true;
        } else if (!CommonUtils.isValidUsername(username)) {
            usernameInput.setError(getString(R.string.error_invalid_username));
            focusView = usernameInput;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            register();
        }
    }

    /**
     * The code only has to be non-empty. The phone checks run last, so a bad phone takes focus
     * over a missing code.
     */
    public void attemptVerifyCode(View view) {
        phoneField.setError(null);
        verifyCodeField.setError(null);

        phone = phoneField.getText().toString();
        verifyCode = verifyCodeField.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(verifyCode)) {
            verifyCodeField.setError(getString(R.string.error_field_required));
            focusView = verifyCodeField;
            cancel = true;
        }

        if (TextUtils.isEmpty(phone)) {
            phoneField.setError(getString(R.string.error_field_required));
            focusView = phoneField;
            cancel = true;
        } else if (!CommonUtils.isValidPhone(phone)) {
            phoneField.setError(getString(R.string.error_invalid_phone));
            focusView = phoneField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            validateVerifyCode();
        }
    }

    public void back(View view) {
        // With verification on and page two showing, back returns to page one. With verification
        // off, page one was skipped, so back leaves the screen.
        if (flipper.getDisplayedChild() > 0 && AppFlags.isRegistVerify()) {
            showPreviousPage();
        } else {
            onBackPressed();
        }
    }

    //获取验证码事件
    public void sendVerifyCode(View view) {
        // The phone field is overwritten even when the number is invalid; only a valid number
        // sends the request.
        phone = phoneField.getText().toString();
        if (!CommonUtils.isValidPhone(phone)) {
            CommonUtils.showToast(R.string.toast_invalid_phone);
        } else {
            userManager.requestRegisterCode(phone, new SendVerifyCodeCallback(this));
        }
    }
}
