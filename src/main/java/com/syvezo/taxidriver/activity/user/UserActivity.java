/*
 * Driver profile hub. onCreate wires four buttons to this activity's onClick and shows the
 * portrait through Universal Image Loader, caching it in memory and on disk and showing a stub
 * image while it loads. onClick opens the detail, account or password screen, or asks the user to
 * confirm logout through a dialog whose confirm button gets a UserDialogClickListener holding this
 * activity. logout ends work through TaxiOrderManager, logs out UserManager and goes to
 * SupportActivity. Only the detail screen is started for a result, and a RESULT_OK from it reloads
 * the portrait.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.SupportActivity;
import com.syvezo.taxidriver.model.UserInfo;
import com.syvezo.taxidriver.net.http.ServerLocation;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;

public class UserActivity extends Activity implements View.OnClickListener {

    private UserManager userManager;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ImageView avatarView;

    /**
     * Reads the current user on each call rather than keeping a copy, so a reload after the detail
     * screen picks up a changed portrait name.
     */
    private void loadPortrait() {
        UserInfo userInfo = userManager.getCurrentUser();
        String portrait = CommonUtils.portraitUrl(ServerLocation.LOCAL, userInfo.getPortrait());
        imageLoader.displayImage(portrait, avatarView, displayOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        userManager = UserManager.getInstance();
        findViewById(R.id.user_info_btn).setOnClickListener(this);
        findViewById(R.id.user_account_btn).setOnClickListener(this);
        findViewById(R.id.change_password_btn).setOnClickListener(this);
        findViewById(R.id.logout_btn).setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        avatarView = (ImageView) findViewById(R.id.user_img);
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.userimage).cacheInMemory()
                .cacheOnDisc().build();
        loadPortrait();
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_info_btn) {
            Intent intent = new Intent(this, UserDetailActivity.class);
            // Started for a result so that onActivityResult can refresh the portrait after an
            // update.
            startActivityForResult(intent, 0);

        } else if (id == R.id.user_account_btn) {
            Intent intent = new Intent(this, UserAccountActivity.class);
            startActivity(intent);

        } else if (id == R.id.change_password_btn) {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);

        } else if (id == R.id.logout_btn) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.alert)
                    .setMessage(R.string.alert_logout)
                    .setPositiveButton(R.string.confirm, new UserDialogClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        }
    }

    /**
     * Work is ended through goOffWork before userManager.logout runs. FLAG_ACTIVITY_CLEAR_TOP
     * clears any activities above an existing SupportActivity in the task, the extra "flag" is set
     * to 4, and finish removes this screen.
     */
    final void logout() {
        TaxiOrderManager taxiOrderManager = TaxiOrderManager.getInstance();
        taxiOrderManager.goOffWork();
        userManager.logout();
        Intent intent = new Intent(this, SupportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", 4);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the detail screen is the only one started for a result.
        if (resultCode == RESULT_OK) {
            loadPortrait();
        }
    }
}
