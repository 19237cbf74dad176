// Stand-in for universal-image-loader's DisplayImageOptions.Builder (called name com.b.a.b.d).
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public d a(int stubImage) {
        builder.showStubImage(stubImage);
        return this;
    }

    public d a() {
        builder.cacheInMemory();
        return this;
    }

    public d b() {
        builder.cacheOnDisc();
        return this;
    }

    public b_2 c() {
        return new b_2(builder.build());
    }
}
