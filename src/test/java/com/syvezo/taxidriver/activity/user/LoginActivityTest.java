/*
 * Tests login and registration from a first-run login screen. The login tests fill the two fields,
 * click the control labelled login and check where the app goes or what it refuses. refusal maps a
 * field's error text back to one of three string ids, or 0 when none match. Registration uses
 * RegisterActivity's two pages in a ViewFlipper: first the phone and SMS code, then the user name
 * and passwords. SmsProvider is registered under the authority sms as the inbox the code is read
 * from. The register result is handed back to login with receiveResult, after which login routes
 * to the off-duty home.
 */
package com.syvezo.taxidriver.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.TaxiOffDutyActivity;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 (log in) and 3 (register), from the login screen of a first run. */
public class LoginActivityTest extends AppTest {

    @Test
    public void goodLoginSignsInOverHttpAndUdpAndOpensOffDuty() {
        server.addDriver("driver1", "secret");
        // The address is cleared first, so the later check proves that login itself set it.
        TaxiOrderManager.serverAddress = null;
        LoginActivity login = launch(LoginActivity.class);
        fill(login, R.id.username, "driver1");
        fill(login, R.id.password, "secret");
        click(login, R.string.login);

        TaxiOffDutyActivity home = routed(2, TaxiOffDutyActivity.class);
        assertEquals("driver1", UserManager.getInstance().getCurrentUser().getUserName());
        assertEquals("127.0.0.1:9999", TaxiOrderManager.serverAddress); // the 0x2f answer
        assertTrue(login.isFinishing());
        assertEquals("driver1", text(home, R.id.name));
    }

    @Test
    public void formRefusesEmptyFieldsBadUserNameAndShortPassword() {
        LoginActivity login = launch(LoginActivity.class);
        // The fields are refilled each time. Results: empty user, required; a name with a space,
        // invalid user name; empty password, required; a two-character password, invalid password.
        assertEquals(R.string.error_field_required, refusal(login, "", "secret", R.id.username));
        assertEquals(R.string.error_invalid_username, refusal(login, "a b", "secret", R.id.username));
        assertEquals(R.string.error_field_required, refusal(login, "driver1", "", R.id.password));
        assertEquals(R.string.error_invalid_password, refusal(login, "driver1", "12", R.id.password));
        assertNull(login.progressDialog); // nothing was sent
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        server.addDriver("driver1", "secret");
        LoginActivity login = launch(LoginActivity.class);
        fill(login, R.id.username, "driver1");
        fill(login, R.id.password, "wrong");
        click(login, R.string.login);

        // The server refuses the password and its error message is shown as a toast. The form
        // stays open with nobody logged in.
        assertTrue(waitFor(() -> ErrorCode.ErrorLoginError.message.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.progressDialog.isShowing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeSignsInTheNewDriver() {
        Robolectric.buildContentProvider(SmsProvider.class).create("sms");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.string.register);
        RegisterActivity register = next(RegisterActivity.class);

        fill(register, R.id.regist_phone, "13800138000");
        click(register, R.string.send_verify_code);
        assertTrue(waitFor(() -> register.getString(R.string.toast_sent_verify_code)
                .equals(ShadowToast.getTextOfLatestToast())));
        // After sending, the button is disabled and shows a 60-second countdown. Idling the main
        // looper for 60 s enables it again and restores its label.
        assertFalse(register.sendCodeButton.isEnabled());
        assertEquals(register.getString(R.string.resend_verify_code_sec, 60), register.sendCodeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(register.sendCodeButton.isEnabled());
        assertEquals(register.getString(R.string.send_verify_code), register.sendCodeButton.getText().toString());

        // The server's SMS arrives in the inbox: the observer fills the code.
        String code = server.smsCode("13800138000");
        ContentValues sms = new ContentValues();
        // The code is embedded in a message body; the insert appends it to the provider's list.
        sms.put("body", "【sampleco】您的验证码是" + code + "，5分钟内有效");
        register.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        register.getContentResolver().notifyChange(Uri.parse("content://sms"), null);
        assertTrue(waitFor(() -> code.equals(register.verifyCodeField.getText().toString())));

        click(register, R.string.next_step);
        ViewFlipper flipper = register.findViewById(R.id.flipper);
        // Child 1 of the flipper is the second page, for the user name and passwords.
        assertTrue(waitFor(() -> flipper.getDisplayedChild() == 1));
        fill(register, R.id.username, "newdriver");
        fill(register, R.id.password, "secret");
        // The confirmation differs from the password only in case, and the form refuses it before
        // sending.
        fill(register, R.id.verify_password, "secreT");
        click(register, R.string.register);
        assertEquals(register.getString(R.string.error_match_verify_password),
                String.valueOf(((EditText) register.findViewById(R.id.verify_password)).getError()));
        fill(register, R.id.verify_password, "secret");
        click(register, R.string.register);
        assertTrue(waitFor(register::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // The register result comes back with RESULT_OK and no data, and login then signs the new
        // driver in.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), Activity.RESULT_OK, null);
        routed(2, TaxiOffDutyActivity.class);
        assertEquals("newdriver", UserManager.getInstance().getCurrentUser().getUserName());
        // The phone entered on page one becomes the new user's cellphone.
        assertEquals("13800138000", UserManager.getInstance().getCurrentUser().getCellphone());
    }

    @Test
    public void registerRefusesAnInvalidPhoneAndAWrongCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.string.register);
        RegisterActivity register = next(RegisterActivity.class);

        fill(register, R.id.regist_phone, "12345");
        click(register, R.string.send_verify_code);
        assertEquals(register.getString(R.string.toast_invalid_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(register.sendCodeButton.isEnabled());

        fill(register, R.id.regist_phone, "13800138000");
        fill(register, R.id.regist_verify, "123456"); // no code was sent to this phone
        click(register, R.string.next_step);
        // The server rejects the code, and the flipper stays on page 0.
        assertTrue(waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((ViewFlipper) register.findViewById(R.id.flipper)).getDisplayedChild());
    }

    private static int refusal(LoginActivity login, String user, String password, int field) {
        fill(login, R.id.username, user);
        fill(login, R.id.password, password);
        click(login, R.string.login);
        CharSequence error = ((EditText) login.findViewById(field)).getError();
        for (int id : new int[] {R.string.error_field_required, R.string.error_invalid_username,
                R.string.error_invalid_password}) {
            if (login.getString(id).equals(String.valueOf(error))) {
                return id;
            }
        }
        // 0 marks an error text, or no error, that matches none of the three strings.
        return 0;
    }

    private static void fill(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** The phone's SMS store: its inbox, newest first. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Bodies are kept in arrival order.
         */
        private final List<String> bodies = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Every query ignores its URI, columns, selection and sort order and returns a single
            // body column.
            MatrixCursor cursor = new MatrixCursor(new String[] {"body"});
            // Reading from the end gives the newest body first.
            for (int i = bodies.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[] {bodies.get(i)});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            bodies.add(values.getAsString("body"));
            // Returns the URI it was given rather than one for the new row.
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
