package com.evvitix.android.utils.quote.photoalbum;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

/**
 * Sets a loaded bitmap on a bucket thumbnail only if the view still shows that image.
 */
class BucketImageCallback implements BitmapCache.ImageLoadCallback {

    /**
     * Supplies only the log tag.
     */
    final AlbumBucketAdapter adapter;

    BucketImageCallback(AlbumBucketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView target, Bitmap bmp, Object... args) {
        if (target != null && bmp != null) {
            // args[0] must be the image key passed to displayImage; the view's tag is compared to it so a
            // recycled row never shows another row's bitmap.
            String path = (String) args[0];
            if (path != null && path.equals(target.getTag())) {
                target.setImageBitmap(bmp);
                return;
            }
            // Reached when the view was rebound to a different key before this load finished.
            Log.e(adapter.TAG, "callback, bmp not match");
            return;
        }
        Log.e(adapter.TAG, "callback, bmp null");
    }
}
