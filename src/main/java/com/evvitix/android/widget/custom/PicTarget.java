/*
 * Glide target that puts a loaded drawable at the left of a MissionStarView's text, sized as a
 * square of the view's pic width, with 4 px padding between image and text.
 */
package com.evvitix.android.widget.custom;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PicTarget extends SimpleTarget<Drawable> {
    final MissionStarView view;

    PicTarget(MissionStarView missionStarView) {
        super();
        view = missionStarView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // setCompoundDrawables uses the bounds as given, so they must be set here; using
        // getPicWidth for both sides keeps the icon square.
        resource.setBounds(0, 0, view.getPicWidth(), view.getPicWidth());
        view.setCompoundDrawables(resource, null, null, null);
        view.setCompoundDrawablePadding(4);
    }
}
