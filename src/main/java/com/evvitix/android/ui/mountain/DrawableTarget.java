/*
 * Glide target that, once the image is decoded, fills GoodDetailActivity's photo overlay and
 * animates it open from the clicked photo; HideParentRunnable2 hides the same frame again.
 */
package com.evvitix.android.ui.mountain;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvitix.android.base.PhotoItem;

/**
 * Shows the loaded picture in the full-screen photo overlay, growing it from the clicked photo.
 */
public final class DrawableTarget extends SimpleTarget<Drawable> {
    final GoodDetailActivity activity;
    final PhotoItem callback;

    DrawableTarget(GoodDetailActivity goodDetailActivity, PhotoItem photoItem) {
        this.activity = goodDetailActivity;
        this.callback = photoItem;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(drawable, "resource");
        // The clicked photo's info is stored on the activity before the animation, because
        // animaFrom below reads the stored mInfo.
        activity.mInfo = this.callback.getPhotoView().getInfo();
        activity.dataBinding.photoView.setImageDrawable(drawable);
        // The frame and header are made visible before animating, so the animation runs on views
        // that are already shown.
        activity.dataBinding.contentFrame.setVisibility(View.VISIBLE);
        activity.dataBinding.headerImage.setVisibility(View.VISIBLE);
        activity.dataBinding.photoView.animaFrom(activity.mInfo);
    }
}
