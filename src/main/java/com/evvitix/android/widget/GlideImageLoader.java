package com.evvitix.android.widget;

import android.content.Context;
import android.net.Uri;

import com.github.ielse.imagewatcher.ImageWatcher;

public class GlideImageLoader implements ImageWatcher.f_2 {

    @Override
    public void a(Context context, Uri uri, ImageWatcher.e_2 callback) {
        // A new target is built per call, so each load reports only to its own callback.
        com.bumptech.glide.b_2.b(context).a(uri).a(new DrawableTarget(this, callback));
    }
}
