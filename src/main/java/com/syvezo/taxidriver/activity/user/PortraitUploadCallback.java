/*
 * Handles the reply to a portrait upload for UserDetailActivity. On success it dismisses the
 * dialog, decodes the local image file into the portrait view, shows a toast and sets RESULT_OK.
 * On failure it shows the error text and dismisses the dialog, and the old image stays in place.
 */
package com.syvezo.taxidriver.activity.user;

import android.app.Activity;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.ResultListener;

import java.io.File;

class PortraitUploadCallback implements ResultListener {
    final UserDetailActivity activity;
    /**
     * Path of the local image file that was uploaded; on success it is decoded from disk again so
     * it can be displayed.
     */
    private final String portraitPath;

    PortraitUploadCallback(UserDetailActivity activity, String portraitPath) {
        this.activity = activity;
        this.portraitPath = portraitPath;
    }

    @Override
    public void onResult(int statusCode, Object successObject) {
        activity.progressDialog.dismiss();
        // The view's measured width and height are the decode target, so the view must have been
        // laid out before this reply arrives.
        activity.portraitView.setImageBitmap(CommonUtils.decodeSampledBitmap(new File(portraitPath),
                activity.portraitView.getMeasuredWidth(), activity.portraitView
                .getMeasuredHeight()));
        CommonUtils.showToast(R.string.toast_update_portrait_success);

        // RESULT_OK is set without finishing, so the caller receives it only when the user later
        // leaves this screen.
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onResult(int statusCode, String errorMessage) {
        CommonUtils.showToast(errorMessage);
        activity.progressDialog.dismiss();
    }
}
