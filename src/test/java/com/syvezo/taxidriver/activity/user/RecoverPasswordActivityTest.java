/*
 * Robolectric tests that reach the password-recovery screen from the login screen's link and send
 * recovery requests to the fake server that AppTest provides. They check which toast each outcome
 * shows and that the progress dialog is closed once the answer has come.
 */
package com.syvezo.taxidriver.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.net.ErrorCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 4: recover the password by phone or by e-mail, from the login screen. */
public class RecoverPasswordActivityTest extends AppTest {

    @Test
    public void recoversByPhoneOrByEmailAsTheRadioGroupChooses() {
        server.addDriver("driver1", "secret");
        server.setContact("driver1", "13800138000", "d1@example.com");
        // The contact set above lets the server match both the phone number and the e-mail address
        // typed below.
        RecoverPasswordActivity recover = open();

        recover.phoneField.setText("13800138000");
        click(recover, R.string.confirm);
        // The toast is awaited with waitFor, not read at once, because the server's answer can
        // come after click returns.
        assertTrue(waitFor(() -> "密码已通过短信发送到您的手机".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(recover.progressDialog.isShowing());

        // Choosing e-mail in the radio group hides the phone field and shows the e-mail field, and
        // the same confirm button then recovers by e-mail.
        recover.findViewById(R.id.by_email).performClick();
        assertEquals(View.GONE, recover.phoneField.getVisibility());
        assertEquals(View.VISIBLE, recover.emailField.getVisibility());
        recover.emailField.setText("d1@example.com");
        click(recover, R.string.confirm);
        assertTrue(waitFor(() -> "密码已发送到您的邮箱".equals(ShadowToast.getTextOfLatestToast())));
        // A successful recovery leaves the screen open, which is why both modes can be tried on
        // one activity.
        assertFalse(recover.isFinishing());
    }

    @Test
    public void unknownAccountShowsTheServersMessage() {
        // No driver is added here, so no account has this phone number and the server's no-match
        // message appears as the toast.
        RecoverPasswordActivity recover = open();
        recover.phoneField.setText("13900000000");
        click(recover, R.string.confirm);
        assertTrue(waitFor(() -> ErrorCode.ErrorNoMatchRecord.message.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(recover.progressDialog.isShowing());
    }

    private RecoverPasswordActivity open() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.string.recover_password);
        return next(RecoverPasswordActivity.class);
    }
}
