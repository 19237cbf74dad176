/*
 * On a long press, creates an empty image entry in external media storage and stores its URI in
 * UserDetailActivity.portraitUri. It then launches the camera with that URI as the output target,
 * under request code 1.
 */
package com.syvezo.taxidriver.activity.user;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PhotoCaptureLongClickListener implements View.OnLongClickListener {
    final UserDetailActivity activity;

    PhotoCaptureLongClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final ContentValues values = new ContentValues();
        // The URI is kept on the activity so that the code handling the camera result can find the
        // photo that was written there.
        activity.portraitUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.portraitUri);
        activity.startActivityForResult(intent, 1);
        // Returning false marks the long press as not consumed, so the view may still deliver an
        // ordinary click when the press ends.
        return false;
    }
}
