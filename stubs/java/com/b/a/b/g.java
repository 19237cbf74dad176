// Stand-in for universal-image-loader's ImageLoader (called name com.b.a.b.g); it sets itself up with
// the default configuration on first use.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g {

    private static final g instance = new g();

    public static g a() {
        return instance;
    }

    public void a(String url, ImageView imageView, b_2 options) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView, options.options);
    }
}
