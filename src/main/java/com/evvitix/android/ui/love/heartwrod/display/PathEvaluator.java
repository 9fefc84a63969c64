/*
 * Serves as the TypeEvaluator for object animators over MotionPath points. The shape of each
 * segment comes from end's operation, so start contributes only its coordinates.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.animation.TypeEvaluator;

/**
 * Interpolates between two points of a MotionPath along the end point's command: a jump for a
 * move, a straight line, or a quadratic / cubic Bezier curve.
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float t, PathPoint start, PathPoint end) {
        float x;
        float y;
        float u = 1 - t;
        switch (end.operation) {
            case PathPoint.CUBIC:
                // Cubic Bezier with start as the first point and end's two control points; t of 0
                // gives start and t of 1 gives end.
                x = u * u * u * start.x + 3 * u * u * t * end.control0X + 3 * u * t * t * end.control1X + t * t * t * end.x;
                y = u * u * u * start.y + 3 * u * u * t * end.control0Y + 3 * u * t * t * end.control1Y + t * t * t * end.y;
                break;
            case PathPoint.QUAD:
                x = u * u * start.x + 2 * u * t * end.control0X + t * t * end.x;
                y = u * u * start.y + 2 * u * t * end.control0Y + t * t * end.y;
                break;
            case PathPoint.LINE:
                // Straight interpolation: for example, x going from 0 to 100 at t 0.5 gives 50.
                x = start.x + t * (end.x - start.x);
                y = start.y + t * (end.y - start.y);
                break;
            default:
                // A move jumps, so every t gives the end point.
                x = end.x;
                y = end.y;
                break;
        }
        // Returns a fresh MOVE point on each call, so its alpha starts at 1.
        return PathPoint.moveTo(x, y);
    }
}
