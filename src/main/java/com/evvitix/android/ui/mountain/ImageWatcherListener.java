package com.evvitix.android.ui.mountain;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.github.ielse.imagewatcher.ImageWatcher;

public final class ImageWatcherListener implements ImageWatcher.i_2 {
    ImageWatcherListener() {
    }

    @Override
    public void a(ImageWatcher imageWatcher, int position, Uri uri, int state) {
        f.c.b.d_2.b(imageWatcher, "imageWatcher");
        f.c.b.d_2.b(uri, "uri");
    }

    @Override
    public void a(ImageWatcher imageWatcher, ImageView imageView, int position, Uri uri, float fraction, int state) {
        f.c.b.d_2.b(imageWatcher, "imageWatcher");
        f.c.b.d_2.b(imageView, "clicked");
        f.c.b.d_2.b(uri, "uri");
        Log.e("", "onStateChangeUpdate [" + position + "][" + uri + "][" + fraction + "][" + state + "]");
    }
}
