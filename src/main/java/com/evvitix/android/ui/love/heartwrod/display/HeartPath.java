/*
 * Immutable holder built once per heart. The constructor turns the four points into a move to the
 * start followed by one cubic segment; the rotation is stored and returned unchanged.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.graphics.Point;

/**
 * The flight of one floating heart: a cubic curve from start through two control points to end,
 * and the rotation the heart keeps on its way.
 */
public class HeartPath {

    private final float rotation;
    /**
     * Filled in the constructor; getPath returns this same instance each time.
     */
    private final MotionPath path = new MotionPath();

    public HeartPath(float rotation, Point start, Point control0, Point control1, Point end) {
        this.rotation = rotation;
        path.moveTo(start.x, start.y);
        path.addCurve(control0.x, control0.y, control1.x, control1.y, end.x, end.y);
    }

    public float getRotation() {
        return rotation;
    }

    public MotionPath getPath() {
        return path;
    }
}
