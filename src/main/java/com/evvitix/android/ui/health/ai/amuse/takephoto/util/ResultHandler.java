/*
 * Delivers a decoded bitmap to its LoadCallback on the looper of the thread that created the
 * handler, passing the request path so the callback can tell requests apart.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final BitmapLoader owner;
    final BitmapLoader.LoadCallback callback;
    final String path;
    ResultHandler(BitmapLoader loader,BitmapLoader.LoadCallback cb,String file) {
        this.owner=loader;
        callback=cb;
        path=file;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        callback.onBitmapLoaded((Bitmap) msg.obj,path);
    }
}
