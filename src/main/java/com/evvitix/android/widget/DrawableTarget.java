package com.evvitix.android.widget;

import android.graphics.drawable.Drawable;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Forwards each of the three target callbacks to the matching ImageWatcher callback method.
 */
class DrawableTarget extends com.bumptech.glide.e.a.g_2<Drawable> {

    final GlideImageLoader loader;

    final ImageWatcher.e_2 callback;

    DrawableTarget(GlideImageLoader loader, ImageWatcher.e_2 callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void a(Drawable drawable) {
        callback.a(drawable);
    }

    @Override
    public void a(Drawable drawable, com.bumptech.glide.e.b.d_2<? super Drawable> transition) {
        // The two-argument overload goes to callback.c, not callback.a.
        callback.c(drawable);
    }

    @Override
    public void b(Drawable drawable) {
        callback.b(drawable);
    }

}
