/*
 * Edits the current driver's profile: portrait, nickname, name, sex and city. onCreate loads the
 * cached user from UserManager into the views and attaches listener objects built with this
 * activity to the portrait button, the city field and the CityPickerDialog. doConfirm builds a
 * UserInfo holding the id plus only the changed values and sends it to updateDriverInfo with a
 * UserDetailCallback. onActivityResult resolves a picked image to a file path and hands it to
 * uploadPortrait, which uses a PortraitUploadCallback. progressDialog, portraitView, cityField,
 * cityManager, portraitUri and cityId are package-visible rather than private.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.UserInfo;
import com.syvezo.taxidriver.net.http.HttpRequestHelper;
import com.syvezo.taxidriver.net.http.ServerLocation;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.RegionManager;
import com.syvezo.taxidriver.utils.UserManager;
import com.syvezo.taxidriver.views.CityPickerDialog;
import com.syvezo.taxidriver.views.SegmentedRadioGroup;

import java.util.List;

public class UserDetailActivity extends Activity {
    private UserManager userManager;
    private UserInfo userInfo;
    ProgressDialog progressDialog;
    ImageView portraitView;
    private EditText nicknameField;
    private EditText nameField;
    private SegmentedRadioGroup sexGroup;
    EditText cityField;
    private CityPickerDialog cityPicker;
    RegionManager cityManager;
    private ImageLoader imageLoader;
    Uri portraitUri;
    /**
     * The city chosen on screen. onCreate starts it as the user's saved city, and doConfirm
     * compares it with that city; null means no city.
     */
    Integer cityId;

    /**
     * The path is passed to the callback as well as to the upload call.
     */
    private void uploadPortrait(String path) {
        progressDialog = ProgressDialog.show(UserDetailActivity.this, null, getString(R.string.progress_updating_portrait), false, false);
        userManager.uploadPortrait(path, new PortraitUploadCallback(this, path));
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Starts with only the id set and adds a field only when it differs from the cached user. For
     * example, a new nickname with the same name sends just the id and the nickname.
     */
    public void doConfirm(View view) {
        Boolean changed = false;
        UserInfo changes = new UserInfo();
        changes.setId(userInfo.getId());

        String nickname = nicknameField.getText().toString();
        if (!nickname.equals(userInfo.getNickname())) {
            changes.setNickname(nickname);
            changed = true;
        }

        String name = nameField.getText().toString();
        if (!name.equals(userInfo.getName())) {
            changes.setName(name);
            changed = true;
        }

        // Stays null if neither sex button is checked.
        Boolean isMale = null;
        if (sexGroup.getCheckedRadioButtonId() == R.id.female_btn) {
            isMale = false;
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.male_btn) {
            isMale = true;
        }

        if (isMale != userInfo.isMale()) {
            changes.setIsMale(isMale);
            changed = true;
        }

        // Null-safe comparison: if both values are null there is no change, and a null cityId with
        // a saved city set counts as a change and sends null.
        if (cityId != null ? !cityId.equals(userInfo.getCity()) : userInfo.getCity() != null) {
            changes.setCity(cityId);
            changed = true;
        }

        if (!changed) {
            CommonUtils.showToast(R.string.toast_user_info_not_change);
        } else {
            progressDialog = ProgressDialog.show(UserDetailActivity.this, null, getString(R.string.progress_storing_user_info), false, false);
            userManager.updateDriverInfo(changes, new UserDetailCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        cityManager = RegionManager.getInstance();
        userManager = UserManager.getInstance();
        userInfo = userManager.getCurrentUser();
        imageLoader = ImageLoader.getInstance();
        portraitView = (ImageView) findViewById(R.id.user_img);
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.userimage).cacheInMemory()
                .cacheOnDisc().build();
        // The URL is the server's "portraits/%s" path with the portrait name filled in;
        // UserActivity builds its URL through CommonUtils.portraitUrl instead.
        String url = String.format(HttpRequestHelper.getUrl(ServerLocation.LOCAL, "portraits/%s"), userInfo.getPortrait());
        imageLoader.displayImage(url, portraitView, displayOptions);
        View imgBtn = findViewById(R.id.user_image_btn);
        imgBtn.setOnClickListener(new PortraitClickListener(this));
        imgBtn.setOnLongClickListener(new PhotoCaptureLongClickListener(this));
        nicknameField = (EditText) findViewById(R.id.nickname);
        nicknameField.setText(userInfo.getNickname());
        nameField = (EditText) findViewById(R.id.name);
        nameField.setText(userInfo.getName());
        sexGroup = (SegmentedRadioGroup) findViewById(R.id.sex_group);
        // The female button is checked when isMale() is false, and the male button otherwise.
        if (!userInfo.isMale()) {
            sexGroup.check(R.id.female_btn);
        } else {
            sexGroup.check(R.id.male_btn);
        }

        cityField = (EditText) findViewById(R.id.user_city);
        cityField.setOnFocusChangeListener(new CitySelectFocusListener(this));
        cityField.setOnClickListener(new CitySelectClickListener(this));

        cityPicker = new CityPickerDialog(this);
        cityPicker.setOnCitySelectedListener(new CitySelectedListener(this));

        cityId = userInfo.getCity();
        // Index 0 is used as the city text, and index 1 together with it for the picker, so a
        // non-empty list needs at least two entries. An empty list leaves the field blank.
        if (cityId != null) {
            List<String> cityAndProvince =
                    cityManager.getCityAndProvince(cityId);
            if (cityAndProvince.size() > 0) {
                cityField.setText(cityAndProvince.get(0));
                cityPicker.setSelectedCity(cityAndProvince.get(1), cityAndProvince.get(0));
            }
        }
    }

    public void showCitySelectDialog(View view) {
        // The guard stops a second show while the popup is visible. The popup is anchored at the
        // bottom centre with zero offsets.
        if (!cityPicker.isShowing()) {
            cityPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 0 takes the Uri from the returned intent; any other code uses the Uri
            // already held in portraitUri.
            if (requestCode == 0) {
                portraitUri = data.getData();
            }
            // Resolves the content Uri to a file path through the MediaStore DATA column.
            // managedQuery ties the cursor to this activity's lifecycle.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(portraitUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picPath = cursor.getString(columnIndex);

            uploadPortrait(picPath);
        }
    }
}
