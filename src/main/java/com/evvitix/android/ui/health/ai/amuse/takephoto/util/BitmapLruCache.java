/*
 * LRU cache of bitmaps by path whose entries are weighed in kilobytes, so maxSize is a kilobyte
 * budget.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.graphics.Bitmap;

class BitmapLruCache extends androidx.collection.LruCache<String,Bitmap> {
    final BitmapLoader owner;
    BitmapLruCache(BitmapLoader loader,int maxSize) {
        super(maxSize);
        owner=loader;
    }

    // entry size in kilobytes
    @Override
    protected int sizeOf(String key, Bitmap value){
        // A 400 by 300 ARGB_8888 bitmap has 1600 row bytes, so it weighs 480000 / 1024 = 468 KB
        // after integer division.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
