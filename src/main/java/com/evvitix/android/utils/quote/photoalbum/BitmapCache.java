/*
 * Loads image and video thumbnails into ImageViews and keeps the decoded bitmaps in a memory map
 * of soft references keyed by path. On a hit, displayImage serves the cached bitmap at once. On a
 * miss, it shows a placeholder and starts a ThumbnailLoader thread. That thread decodes the
 * bitmap, stores it through putCache and posts the callback through handler. loadSampledBitmap is
 * the downscaling decoder those threads use.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {
    /**
     * The runtime may clear soft references under memory pressure, so a key can remain after its
     * bitmap is gone.
     */
    private HashMap<String, SoftReference<Bitmap>> memoryCache;
    /**
     * ThumbnailLoader posts its callbacks through this handler, so they run on the thread that
     * built this object.
     */
    public Handler handler;
    public final String TAG = BitmapCache.class.getSimpleName();

    {
        handler = new Handler();
        memoryCache = new HashMap<String, SoftReference<Bitmap>>();
    }

    public interface ImageLoadCallback {
        void onImageLoaded(ImageView imageView, Bitmap originalBitmap, Object... params);
    }

    public Bitmap loadSampledBitmap(String imagePath) throws IOException {
        BufferedInputStream is = null;
        is = new BufferedInputStream(
                new FileInputStream(new File(imagePath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        is.close();
        // Finds the smallest power-of-two shrink that keeps both sides at most 256: a 3000x2000
        // image needs n=4, a sample size of 16, and comes out near 187x125.
        int n = 0;
        while (options.outWidth >> n > 256 || options.outHeight >> n > 256) {
            n++;
        }
        is = new BufferedInputStream(
                new FileInputStream(new File(imagePath)));
        options.inSampleSize = (int) Math.pow(2.0D, n);
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }
    }

    public void displayImage(final int mode, final ImageView imageView,
                             final String path, final String fileUri,
                             final ImageLoadCallback callback, int defaultImageRes) {
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(fileUri)) {
            Log.e(TAG, "no paths pass in");
            return;
        }

        final String imageKey;
        final boolean loadOriginalImage;

        // path wins when both are given: it becomes the key, and the loader first tries decoding
        // the full file.
        if (!TextUtils.isEmpty(path)) {
            imageKey = path;
            loadOriginalImage = true;
        } else if (!TextUtils.isEmpty(fileUri)) {
            imageKey = fileUri;
            loadOriginalImage = false;
        } else {
            return;
        }

        if (memoryCache.containsKey(imageKey)) {
            // A cleared soft reference falls through to a fresh load.
            Bitmap cached = memoryCache.get(imageKey).get();
            if (cached != null) {
                if (callback != null) {
                    callback.onImageLoaded(imageView, cached, fileUri);
                }
                imageView.setImageBitmap(cached);
                LogUtils.a(new Object[]{this.TAG, "hit cache"});
                return;
            }
        }

        // Placeholder while loading; without a positive resource id the view is emptied instead.
        if (defaultImageRes > 0) {
            imageView.setImageResource(defaultImageRes);
        } else {
            imageView.setImageBitmap((Bitmap) null);
        }

        new ThumbnailLoader(this, mode, loadOriginalImage, path, fileUri, imageKey, callback, imageView).start();
    }

    public void putCache(String key, Bitmap bitmap) {
        if (!TextUtils.isEmpty(key) && bitmap != null) {
            this.memoryCache.put(key, new SoftReference<>(bitmap));
        }

    }
}
