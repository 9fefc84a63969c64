/*
 * Supplies a rounded outline sized to the view; the clipping takes effect only where the view
 * enables clipToOutline.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view to a rectangle with rounded corners of the given radius. */
class RoundOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Reads the current size on each call, so the outline follows resizes.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
