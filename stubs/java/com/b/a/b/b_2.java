// Stand-in for universal-image-loader's DisplayImageOptions (called name com.b.a.b.b_2).
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class b_2 {

    final DisplayImageOptions options;

    b_2(DisplayImageOptions options) {
        this.options = options;
    }
}
