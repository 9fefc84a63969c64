/*
 * Glide target that, once a drawable loads, sizes it to the minimum width and height of a
 * reference drawable and shows it as the left compound drawable of a PlanetStarView, 4 px from the
 * text.
 */
package com.evvitix.android.widget.custom;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableCompoundTarget extends SimpleTarget<Drawable> {

    final PlanetStarView view;
    final Drawable drawable;

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable source = drawable;
        int width = source.getMinimumWidth();
        source = drawable;
        // Bounds must be set here because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws each drawable at the bounds it already has.
        resource.setBounds(0, 0, width, source.getMinimumHeight());
        view.setCompoundDrawables(resource, (Drawable)null, (Drawable)null, (Drawable)null);
        view.setCompoundDrawablePadding(4);
    }


    DrawableCompoundTarget(PlanetStarView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }
}
