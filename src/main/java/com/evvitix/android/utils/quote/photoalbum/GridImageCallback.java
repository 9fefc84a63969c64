/*
 * Load callback for the photo grid. It sets a finished bitmap on its ImageView only when args[0],
 * the key given to displayImage, equals the view's tag, so a recycled cell never shows another
 * photo. A mismatch, or a null view or bitmap, is only logged.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class GridImageCallback implements BitmapCache.ImageLoadCallback {

    final PhotoGridAdapter adapter;

    GridImageCallback(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView target, Bitmap bmp, Object... args) {
        if (target != null && bmp != null) {
            String path = (String) args[0];
            if (path != null && path.equals(target.getTag())) {
                target.setImageBitmap(bmp);
                return;
            }
            Log.e(adapter.TAG, "callback, bmp not match");
            return;
        }
        Log.e(adapter.TAG, "callback, bmp null");
    }
}
