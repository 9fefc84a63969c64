/*
 * Background thread that produces one thumbnail for BitmapCache.displayImage. In mode 0 it decodes
 * an image: either the full file at filePath, falling back to a 256-bounded sample of sourcePath,
 * or that sample directly. Any other mode takes a video frame from sourcePath. A non-null result
 * is cached under cacheKey, and when a callback exists it is delivered through the cache's
 * handler.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.evvitix.android.utils.PictureManager;

class ThumbnailLoader extends Thread {
    final boolean useFile;
    final String filePath;
    final String cacheKey;
    final String sourcePath;
    final BitmapCache.ImageLoadCallback callback;
    final ImageView target;
    Bitmap bitmap;
    final int mode;
    final BitmapCache cache;

    /**
     * displayImage passes its path as filePath and its fileUri as sourcePath, so the argument
     * order matters.
     */
    ThumbnailLoader(BitmapCache cache, int mode, boolean useFile,
                    String filePath, String sourcePath, String cacheKey,
                    BitmapCache.ImageLoadCallback callback, ImageView target) {
        this.cache = cache;
        this.mode = mode;
        this.useFile = useFile;
        this.filePath = filePath;
        this.sourcePath = sourcePath;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            if (this.mode == 0) {
                if (this.useFile) {
                    this.bitmap = BitmapFactory.decodeFile(this.filePath);
                    if (this.bitmap == null)
                        this.bitmap = this.cache.loadSampledBitmap(this.sourcePath);
                } else {
                    this.bitmap = this.cache.loadSampledBitmap(this.sourcePath);
                }
            } else {
                this.bitmap = PictureManager
                        .getVideoFrame(this.sourcePath);
            }
        } catch (Exception e) {
        }
        Log.e(this.cache.TAG, "-------thumb------" + this.bitmap);
        this.cache.putCache(this.cacheKey, this.bitmap);
        // Posting runs the callback on the handler's thread rather than this worker.
        if (this.callback != null)
            this.cache.handler.post(new ThumbnailReadyRunnable(this));
    }
}
