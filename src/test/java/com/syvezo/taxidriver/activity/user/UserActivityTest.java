/*
 * Robolectric tests for the user page, which is reached from the off-duty screen through the
 * settings, and for the screens it opens: profile details, portrait, account e-mail, password
 * change and logout. Each test signs in as a driver on the fake server, fills in a sub-screen, and
 * calls doConfirm or clicks the page's buttons. It then checks the server's copy of the driver,
 * the UserManager's current user, and the toasts and field errors that are shown. Each change test
 * uses its own driver name, because the effects of one test's changes must not leak into another's
 * checks.
 */
package com.syvezo.taxidriver.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.syvezo.taxidriver.AppTest;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.SettingActivity;
import com.syvezo.taxidriver.activity.TaxiOffDutyActivity;
import com.syvezo.taxidriver.utils.UserManager;
import com.syvezo.taxidriver.utils.UserPreferences;
import com.syvezo.taxidriver.views.CityPickerDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserActivityTest extends AppTest {

    @Test
    public void profileSavesChangedFieldsAndRefusesNoChange() throws Exception {
        // driver18 is the account that assertPortrait also checks on the server, so the profile
        // and portrait tests share it.
        UserActivity page = userPage("driver18");
        UserDetailActivity detail = open(page, R.id.user_info_btn, UserDetailActivity.class);
        ((EditText) detail.findViewById(R.id.nickname)).setText("老王");
        ((EditText) detail.findViewById(R.id.name)).setText("王师傅");
        detail.findViewById(R.id.female_btn).performClick();
        detail.findViewById(R.id.user_city).performClick();
        // The city picker is a member of the detail screen that get reads by name, because the
        // test needs the dialog to choose a city.
        CityPickerDialog picker = (CityPickerDialog) get(detail, "cityPicker");
        assertTrue(picker.isShowing());
        picker.setSelectedCity("广东", "深圳");
        picker.getContentView().findViewById(R.id.confirm_btn).performClick();
        // Confirming in the picker only sets the field text, and the server is not updated until
        // doConfirm runs.
        assertEquals("深圳", text(detail, R.id.user_city));
        detail.doConfirm(null);
        assertTrue(waitFor(detail::isFinishing));
        JsonObject driver = server.driver("driver18");
        assertEquals("老王", driver.get("nickname").getAsString());
        assertEquals("王师傅", driver.get("name").getAsString());
        assertFalse(driver.get("isMale").getAsBoolean());
        // The server stores the city as a number, not as the name shown on the screen.
        assertEquals(755, driver.get("city").getAsInt());

        // Reopening the detail screen shows the values the server saved, so confirming without
        // edits counts as no change.
        detail = open(page, R.id.user_info_btn, UserDetailActivity.class);
        assertEquals("深圳", text(detail, R.id.user_city));
        detail.doConfirm(null);
        assertEquals(detail.getString(R.string.toast_user_info_not_change), ShadowToast.getTextOfLatestToast());
        // Confirming with no change shows a toast and keeps the screen open instead of sending a
        // request.
        assertFalse(detail.isFinishing());
        // Saving one field leaves the others as they are.
        ((EditText) detail.findViewById(R.id.nickname)).setText("王哥");
        detail.doConfirm(null);
        assertTrue(waitFor(detail::isFinishing));
        driver = server.driver("driver18");
        assertEquals("王哥", driver.get("nickname").getAsString());
        assertFalse(driver.get("isMale").getAsBoolean());
    }

    @Test
    public void portraitFromGalleryOrCameraIsUploadedAndShown() throws Exception {
        UserActivity page = userPage("driver18");
        page.findViewById(R.id.user_info_btn).performClick();
        IntentForResult openDetail = shadowOf(page).getNextStartedActivityForResult();
        // The detail screen is built from the intent the page sent, not through next, so that the
        // test keeps that IntentForResult and can later hand the detail's result back to the page.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, openDetail.intent).setup().get();

        detail.findViewById(R.id.user_image_btn).performClick();
        IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // An empty insert into the media store gives a row whose DATA column names a file path,
        // and writeImage then fills that file with a PNG.
        Uri picked = detail.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new ContentValues());
        // The gallery image is 9 pixels wide and the camera image 11, so the width of the drawable
        // shows which one is displayed.
        byte[] image = writeImage(picked, 9);
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertPortrait(detail, image, 9);

        // A long click opens the camera instead of the gallery, and the capture intent must name
        // portraitUri as its output.
        detail.findViewById(R.id.user_image_btn).performLongClick();
        IntentForResult capture = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(detail.portraitUri, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        image = writeImage(detail.portraitUri, 11);
        // The camera result carries no data intent, because the image is already in the file at
        // portraitUri.
        shadowOf(detail).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertPortrait(detail, image, 11);

        // The detail screen's result code is passed back to the page, which should then reload the
        // portrait it shows.
        shadowOf(page).receiveResult(openDetail.intent, shadowOf(detail).getResultCode(), null);
        ImageView shown = page.findViewById(R.id.user_img);
        // The page shows the width-11 camera image only after its reload, so the test waits for
        // that width.
        assertTrue(waitFor(() -> shown.getDrawable().getIntrinsicWidth() == 11));
    }

    @Test
    public void accountRefusesABadEmailAndSavesAGoodOne() {
        UserActivity page = userPage("driver19");
        UserAccountActivity account = open(page, R.id.user_account_btn, UserAccountActivity.class);
        assertEquals("driver19", text(account, R.id.username));
        // The phone field cannot take focus, so it is shown but cannot be edited here.
        assertFalse(account.findViewById(R.id.phone).isFocusable());
        EditText email = account.findViewById(R.id.email);
        email.setText("driver19.example.com");
        account.doConfirm(null);
        assertEquals(account.getString(R.string.error_invalid_email), String.valueOf(email.getError()));
        // A bad e-mail is refused by local checks before any progress dialog is created, so
        // nothing reaches the server.
        assertNull(account.progressDialog);

        email.setText("driver19@example.com");
        account.doConfirm(null);
        assertTrue(waitFor(account::isFinishing));
        assertEquals("driver19@example.com", server.driver("driver19").get("email").getAsString());
        // Saving updates both the server record and the locally cached current user.
        assertEquals("driver19@example.com", UserManager.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void passwordChecksTheOldAndRepeatedOnesAndChangesIt() {
        UserActivity page = userPage("driver19");
        ChangePasswordActivity change = open(page, R.id.change_password_btn, ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.old_password);
        EditText fresh = change.findViewById(R.id.new_password);
        EditText again = change.findViewById(R.id.verify_password);
        old.setText("wrong");
        fresh.setText("newpass");
        again.setText("newpass");
        change.doConfirm(null);
        // The error is read from the old-password field, so the wrong old password is caught
        // before the other checks matter.
        assertEquals(change.getString(R.string.error_incorrect_password), String.valueOf(old.getError()));
        old.setText("secret");
        again.setText("newpasz");
        change.doConfirm(null);
        // Once the old password is right, its error is cleared and only the mismatch between the
        // new and repeated passwords is flagged.
        assertNull(old.getError());
        assertEquals(change.getString(R.string.error_match_verify_password), String.valueOf(again.getError()));
        assertNull(change.progressDialog);
        // Neither refused attempt changes the stored password.
        assertEquals("secret", server.driver("driver19").get("userPwd").getAsString());

        again.setText("newpass");
        change.doConfirm(null);
        assertTrue(waitFor(change::isFinishing));
        assertEquals(change.getString(R.string.toast_change_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals("newpass", server.driver("driver19").get("userPwd").getAsString());
    }

    @Test
    public void logoutEndsOnLoginWithAutomaticLoginOff() {
        UserActivity page = userPage("driver20");
        page.findViewById(R.id.logout_btn).performClick();
        // Logout asks for confirmation first, and only the positive button goes ahead.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.alert_logout), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(page::isFinishing));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(UserPreferences.getInstance().isAutoLogin());
        // Logging out also clears the saved password and turns automatic login off, so the next
        // launch does not sign in by itself.
        assertNull(UserPreferences.getInstance().getPassword());

        LoginActivity login = routed(4, LoginActivity.class);
        // The login screen is filled in with the username of the driver who logged out.
        assertEquals("driver20", text(login, R.id.username));
    }

    /** The user page, reached from the off-duty screen through the settings. */
    private UserActivity userPage(String user) {
        // home.toTaxiDriverSetting and toUserPage are called directly with a null view instead of
        // clicking, and next picks up each activity started along the way.
        TaxiOffDutyActivity home = startSignedIn(user);
        home.toTaxiDriverSetting(null);
        next(SettingActivity.class).toUserPage(null);
        return next(UserActivity.class);
    }

    /**
     * This clicks a button on the user page and returns the activity of the given type that the
     * click started.
     */
    private static <T extends Activity> T open(UserActivity page, int button, Class<T> type) {
        page.findViewById(button).performClick();
        return next(type);
    }

    /** Writes a PNG of the given width to the media store entry, as the gallery or camera would. */
    private static byte[] writeImage(Uri uri, int width) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Only the width varies and the height is fixed at 5, so the width alone tells the images
        // apart.
        ImageIO.write(new BufferedImage(width, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        String path;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            // The media row's DATA column gives the file path behind the content URI.
            c.moveToFirst();
            path = c.getString(0);
        }
        // The parent folder may not exist yet in the test file system, so it is created before the
        // write.
        Files.createDirectories(Paths.get(path).getParent());
        Files.write(Paths.get(path), png.toByteArray());
        return png.toByteArray();
    }

    private void assertPortrait(UserDetailActivity detail, byte[] image, int width) {
        assertTrue(waitFor(() -> detail.getString(R.string.toast_update_portrait_success)
                .equals(ShadowToast.getTextOfLatestToast())));
        // The toast is reset so that the next assertPortrait call waits for a new success toast
        // instead of finding this one.
        ShadowToast.reset();
        String id = UserManager.getInstance().getCurrentUser().getPortrait();
        // This checks driver18, the only user whose portrait is changed in these tests.
        assertEquals(id, server.driver("driver18").get("portrait").getAsString());
        // The server's stored bytes must equal the PNG written to the media store, which shows the
        // file was uploaded unchanged.
        assertArrayEquals(image, server.portrait(id));
        assertEquals(width, detail.portraitView.getDrawable().getIntrinsicWidth());
        // RESULT_OK is what tells the user page, through step 158, to refresh its portrait.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
