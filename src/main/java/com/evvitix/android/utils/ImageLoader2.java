package com.evvitix.android.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evvitix.android.R;

/** 图片加载 */
public class ImageLoader2 {

    @SuppressLint("CheckResult")
    public static void loadImage(boolean notAnimate, String url, ImageView imageView, int color, int radius) {

        com.bumptech.glide.e.h_2 options = new com.bumptech.glide.e.h_2();
        options.b(R.drawable.userhead_drawable);

        if (radius > 0) {
            // A positive radius adds a two-transform chain ending in rounded corners of that
            // radius; otherwise only the placeholder, animation and cache settings apply.
            options.a(color).a(!notAnimate).b()
                    .a(new com.bumptech.glide.load.d.a.i_2(), new com.bumptech.glide.load.d.a.y(radius))
                    .a(com.bumptech.glide.load.b.s.e);
        } else {
            options.a(color).a(!notAnimate).b()
                    .a(com.bumptech.glide.load.b.s.e);
        }

        // Any failure while loading is swallowed silently, e.g. one raised for a destroyed
        // Activity context.
        try {
            RequestBuilder<Drawable> request = Glide.b(imageView.getContext()).a(url).a(options);
            request.a(com.bumptech.glide.load.d.c.c_2.c());
            request.a(imageView);
        } catch (Exception e) {

        }

    }

}
