// Stand-in for UMeng share / third-party sign-in (com.umeng.socialize, not served): a plain stand-in, no platform is reachable, so every share or sign-in ends in onError.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private Bitmap bitmap;
    private int resId;
    private File file;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public Bitmap getBitmap() { return bitmap; }
    public int getResId() { return resId; }
    public File getFile() { return file; }
}
