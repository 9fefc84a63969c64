/*
 * Sets the detail screen's theme from an image that Glide loads. When the drawable is ready, it is
 * turned into a bitmap and judged light or dark by BitmapUtils, and the result goes to applyTheme.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evvitix.android.utils.BitmapUtils;

class ImageLoadListener implements RequestListener<Drawable> {
    final TecDetailActivity activity;

    ImageLoadListener(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load leaves the theme as it was. Returning false lets Glide handle the failure
        // in its usual way.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        boolean isLight = BitmapUtils.isLight(BitmapUtils.toBitmap(resource));
        activity.applyTheme(isLight);
        // Returning false lets Glide still put the drawable into its target.
        return false;
    }
}
