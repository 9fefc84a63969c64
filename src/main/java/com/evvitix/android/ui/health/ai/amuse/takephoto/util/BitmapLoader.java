/*
 * Loads image files as bitmaps away from the calling thread and keeps them in a shared LRU cache
 * keyed by path. On a miss, a DecodeTask is queued on one worker thread; it decodes the file,
 * posts the bitmap through a ResultHandler to the LoadCallback, and then caches it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {
    public interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap,String path);
    }
    private static BitmapLoader instance=new BitmapLoader();
    private androidx.collection.LruCache<String,Bitmap> cache;
    private ExecutorService executor;

    private BitmapLoader() {
        executor= Executors.newFixedThreadPool(1);
        // The budget is a sixteenth of the heap limit in kilobytes, the same unit BitmapLruCache
        // sizes entries in; a 262144 KB limit gives a 16384 KB cache.
        int maxMemory=(int)(Runtime.getRuntime().maxMemory()/1024);
        int cacheSize=maxMemory/16;
        cache=new BitmapLruCache(this,cacheSize);
    }

    private Bitmap getCached(String key) {
       return cache.get(key);
    }

    Bitmap decodeSampled(String path,int w,int h) {
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(path,options);
        options.inSampleSize=10;
        options.inJustDecodeBounds=false;
        return BitmapFactory.decodeFile(path,options);
    }

    public static BitmapLoader getInstance() {
        return instance;
    }

    void cacheBitmap(String path,Bitmap bitmap) {
        // Keeps the first bitmap cached for a path, so two decodes of one uncached path store only
        // one, and skips null results.
        if(getCached(path)==null && bitmap!=null) {
            cache.put(path, bitmap);
        }
    }

    public Bitmap loadBitmap(String path,Point point,LoadCallback callback) {
        Bitmap bitmap=getCached(path);
        // A Handler built here binds to the caller's looper, so the caller's thread needs one, and
        // the callback later runs on that thread.
        ResultHandler results=new ResultHandler(this,callback,path);
        if(bitmap==null) {
            executor.execute(new DecodeTask(this,path,point,results));
        }
        return bitmap;
    }

    public Bitmap loadBitmap(String path,LoadCallback callback) {
        return loadBitmap(path,null,callback);
    }

}
