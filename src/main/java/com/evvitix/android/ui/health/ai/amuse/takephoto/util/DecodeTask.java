/*
 * Worker-thread job that decodes one file, sends the bitmap to the requester's handler and then
 * caches it; a null point is passed on as 0 by 0.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;

class DecodeTask implements Runnable {
    final BitmapLoader owner;
    final String path;
    final Point point;
    final Handler handler;
    DecodeTask(BitmapLoader loader,String file,Point point,Handler handler) {
        owner=loader;
        path=file;
        this.point=point;
        this.handler=handler;
    }
    @Override
    public void run() {
        BitmapLoader loader=owner;
        String path=this.path;
        int px=this.point==null?0:this.point.x;
        int py=this.point==null?0:this.point.y;
        Bitmap bitmap = loader.decodeSampled(path,px,py);
        // The message is sent before caching, so the callback can run before the bitmap is in the
        // cache; a failed decode sends null.
        Message msg=handler.obtainMessage();
        msg.obj=bitmap;
        handler.sendMessage(msg);
        loader.cacheBitmap(this.path,bitmap);
    }
}
