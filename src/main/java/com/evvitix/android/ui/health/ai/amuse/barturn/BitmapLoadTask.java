/*
 * Produces a bitmap off the main thread, either by decoding a file path or by capturing a view. It
 * then posts the bitmap to a Handler as a message whose what field is 1.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.common.lang.text.StringUtils;

public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private View view;
    private String url;
    private Handler handler;

    public BitmapLoadTask(View view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public BitmapLoadTask(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // A non-empty url takes precedence over the view. With neither set the result is null, and
        // null is still sent to the handler.
        if (!StringUtils.isEmpty(url)) {
            return BitmapUtils.decodeFile(url);
        } else if (view != null) {
            return BitmapUtils.captureView(view);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // onPostExecute runs on the main thread. Without a handler the bitmap is simply dropped.
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = bitmap;
            handler.sendMessage(message);
        }
    }
}
