/*
 * Glide listener for the cover image request that picks the text theme from the loaded image. When
 * the fragment's location is not ready, the drawable becomes a bitmap and goes to checkCoverTheme.
 * Otherwise the fragment's stored cover visibility is applied directly.
 */
package com.evvitix.android.ui.love;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evvitix.android.utils.BitmapUtils;

/**
 * Once the couple's cover loads, works out the text theme from it, or applies the theme already
 * worked out.
 */
public final class AvatarLoadListener implements RequestListener<Drawable> {

    final LoveFragment fragment;

    AvatarLoadListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
        boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, such as showing an error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
        Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Only the not-ready path pays for a bitmap conversion and a brightness check.
        if (!LoveFragment.isLocationReady(fragment)) {
            Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
            LoveFragment.checkCoverTheme(fragment, bitmap);
        } else {
            LoveFragment.applyTextTheme(fragment, LoveFragment.isCoverVisible(fragment));
        }
        // False lets Glide still set the drawable on its target.
        return false;
    }
}
