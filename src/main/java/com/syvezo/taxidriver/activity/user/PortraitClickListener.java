package com.syvezo.taxidriver.activity.user;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * A tap picks an image from the gallery; request code 0 makes onActivityResult take the picked
 * image's Uri.
 */
class PortraitClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    PortraitClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Any other request started with code 0 would reach onActivityResult as a portrait pick.
        activity.startActivityForResult(intent, 0);
    }
}
