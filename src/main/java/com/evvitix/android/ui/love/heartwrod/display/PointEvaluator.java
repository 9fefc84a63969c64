/*
 * Adds a linear fade on top of PathEvaluator's positions.
 */
package com.evvitix.android.ui.love.heartwrod.display;

/**
 * A PathEvaluator whose points also fade: the alpha falls from the start point's alpha to 0 as
 * the view travels.
 */
public class PointEvaluator extends PathEvaluator {

    @Override
    public PathPoint evaluate(float t, PathPoint start, PathPoint end) {
        PathPoint point = super.evaluate(t, start, end);
        // Uses only the start point's alpha: with a start alpha of 1, t 0.25 gives 0.75 and t 1
        // gives 0.
        point.setAlpha(start.getAlpha() * (1 - t));
        return point;
    }
}
