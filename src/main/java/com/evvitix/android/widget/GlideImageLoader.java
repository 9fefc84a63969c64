/*
 * Supplies images to ImageWatcher through Glide. Each load call starts a Glide request for the uri
 * and wraps the callback in a new DrawableTarget.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.net.Uri;

import com.github.ielse.imagewatcher.ImageWatcher;

public class GlideImageLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback callback) {
        com.bumptech.glide.Glide.with(context).load(uri).into(new DrawableTarget(this, callback));
    }
}
