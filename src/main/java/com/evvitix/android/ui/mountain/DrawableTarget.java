package com.evvitix.android.ui.mountain;

import android.graphics.drawable.Drawable;

import com.evvitix.android.base.PhotoItem;

public final class DrawableTarget extends com.bumptech.glide.e.a.g_2 {
    final GoodDetailActivity activity;
    final PhotoItem callback;

    DrawableTarget(GoodDetailActivity goodDetailActivity, PhotoItem photoItem) {
        this.activity = goodDetailActivity;
        this.callback = photoItem;
    }

    public void a(Drawable drawable, com.bumptech.glide.e.b.d_2<? super Drawable> transition) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(drawable, "resource");
        this.callback.getPhotoView();
        throw null;
    }

    @Override
    public void a(Object resource, com.bumptech.glide.e.b.d_2 transition) {
        a((Drawable) resource, transition);
        throw null;
    }
}
