/*
 * Ordered list of path points used as ObjectAnimator keyframes; the order in which points are
 * added is the order they are visited. Callers start with moveTo.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MotionPath {

    private List<PathPoint> points = new ArrayList<>();

    public Collection<PathPoint> getPoints() {
        // Returns the live list; callers call toArray on it to pass the points as animator values.
        return points;
    }

    public void addPoint(float x, float y) {
        this.points.add(PathPoint.lineTo(x, y));
    }

    public void addSegment(float x1, float y1, float x2, float y2) {
        this.points.add(PathPoint.quadTo(x1, y1, x2, y2));
    }

    public void addCurve(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.points.add(PathPoint.cubicTo(x1, y1, x2, y2, x3, y3));
    }

    public void addPoint(PathPoint point) {
        this.points.add(point);
    }

    public void moveTo(float x, float y) {
        this.addPoint(PathPoint.moveTo(x, y));
    }
}
