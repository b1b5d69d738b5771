// Stand-in for U-Share's image (com.umeng.socialize.media, not served): a file, a URL or a
// resource to share.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    @Override
    public String toString() {
        return "image " + source;
    }
}
