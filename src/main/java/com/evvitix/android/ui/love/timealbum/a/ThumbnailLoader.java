/*
 * Lazily created singleton that displays images through PictureManager with one shared set of
 * Universal Image Loader options. Those options use a placeholder while loading, for empty URIs
 * and on failure, cache in memory and on disk, downsample by powers of two and decode to RGB_565.
 * displayImage drops a URL that points into a .thumbnails directory and falls back to the second
 * URL.
 */
package com.evvitix.android.ui.love.timealbum.a;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.evvitix.android.R;
import com.evvitix.android.utils.PictureManager;

public class ThumbnailLoader {

    private static ThumbnailLoader instance;
    public static ThumbnailLoader getInstance() {
        if (instance == null) {
            synchronized (ThumbnailLoader.class) {
                if (instance == null) {
                    instance = new ThumbnailLoader();
                }
            }
        }
        return instance;
    }

    private DisplayImageOptions displayOptions;

    private ThumbnailLoader() {
        DisplayImageOptions.Builder dob = new DisplayImageOptions.Builder();
        dob.showImageOnLoading(R.drawable.placeholder_bg);
        dob.showImageForEmptyUri(R.drawable.placeholder_bg);
        dob.showImageOnFail(R.drawable.placeholder_bg);
        dob.cacheInMemory(true);
        dob.cacheOnDisk(true);
        dob.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        dob.bitmapConfig(Bitmap.Config.RGB_565);
        // new Handler() binds to the looper of the thread that first calls getInstance, so that
        // thread needs a looper.
        dob.handler(new Handler());
        displayOptions = dob.build();
    }

    public void displayImage(int mediaType, String url, String fallbackUrl, ImageView imgView) {
        // For example, "/sdcard/DCIM/.thumbnails/1.jpg" becomes null here, so fallbackUrl is the
        // one displayed.
        if (!TextUtils.isEmpty(url) && url.contains("/.thumbnails")) {
            url = null;
        }
        // Falls back to fallbackUrl when url is empty or was discarded above.
        String thumbUrl = TextUtils.isEmpty(url) ? fallbackUrl : url;
        PictureManager.displayImageWithOptions(thumbUrl, imgView, displayOptions);
    }

}
