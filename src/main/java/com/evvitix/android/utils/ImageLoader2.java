/*
 * Loads an image URL into an ImageView through Glide, with a head placeholder, an error drawable,
 * optional rounded corners and a cross-fade. Any exception while starting the request is
 * swallowed, and the method just returns.
 */
package com.evvitix.android.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evvitix.android.R;

/** 图片加载 */
public class ImageLoader2 {

    /**
     * Builder return values are ignored, because options and request are changed in place; the
     * CheckResult suppression allows this.
     */
    @SuppressLint("CheckResult")
    public static void loadImage(boolean notAnimate, String url, ImageView imageView, int color, int radius) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.userhead_drawable);

        if (radius > 0) {
            // A positive radius center-crops the image before rounding it. Only notAnimate true
            // uses the memory cache, and color is passed to error(int) as a resource id.
            options.error(color).skipMemoryCache(!notAnimate).dontAnimate()
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        } else {
            options.error(color).skipMemoryCache(!notAnimate).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        try {
            RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url).apply(options);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(imageView);
        } catch (Exception e) {

        }

    }

}
