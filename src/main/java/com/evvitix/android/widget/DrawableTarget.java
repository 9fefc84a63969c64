/*
 * Relays a Glide load's three outcomes to an ImageWatcher.LoadCallback. Load start, a ready
 * resource and a failure each pass their drawable to the matching callback method, so the image
 * watcher follows the request as it runs.
 */
package com.evvitix.android.widget;

import android.graphics.drawable.Drawable;

import com.github.ielse.imagewatcher.ImageWatcher;

class DrawableTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {

    final GlideImageLoader loader;

    final ImageWatcher.LoadCallback callback;

    DrawableTarget(GlideImageLoader loader, ImageWatcher.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        callback.onLoadStarted(drawable);
    }

    @Override
    public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // The Glide transition is ignored, and the drawable is handed over unchanged.
        callback.onResourceReady(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        callback.onLoadFailed(drawable);
    }

}
