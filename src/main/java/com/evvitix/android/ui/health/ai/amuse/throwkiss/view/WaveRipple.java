/*
 * Mutable state of one LaunchView ripple: its radius in pixels, grown every frame, and the paint
 * alpha computed from it. Alpha starts at 255 until LaunchView first sets it.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

public class WaveRipple {
    private int alpha = 255;
    private float radius;

    public WaveRipple(float radius) {
        this.radius = radius;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getRadius() {
        return radius;
    }
}
