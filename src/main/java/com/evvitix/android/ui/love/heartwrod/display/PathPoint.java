/*
 * Value object built only through the static factories. PathEvaluator reads the package-level
 * control fields and operation to pick its formula, and PointEvaluator reads and writes alpha.
 */
package com.evvitix.android.ui.love.heartwrod.display;

/**
 * One command of a MotionPath: the end point (x, y) reached by a move, a line, a quadratic or a
 * cubic curve through the control points, and the alpha a view shows there.
 */
public class PathPoint {

    /**
     * Values for operation; PathEvaluator treats anything other than LINE, QUAD and CUBIC as a
     * jump.
     */
    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int QUAD = 2;
    public static final int CUBIC = 3;

    public float x;
    public float y;
    /**
     * Control points: QUAD uses only control0 and CUBIC uses both; MOVE and LINE leave them at 0.
     */
    float control0X;
    float control0Y;
    float control1X;
    float control1Y;
    int operation;
    /**
     * Starts at 1, so a point that is never given an alpha is fully opaque.
     */
    private float alpha = 1f;

    private PathPoint(int operation, float x, float y) {
        this.operation = operation;
        this.x = x;
        this.y = y;
    }

    /**
     * Gives the same result as moveTo.
     */
    public static PathPoint of(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y);
    }

    public static PathPoint quadTo(float controlX, float controlY, float x, float y) {
        PathPoint point = new PathPoint(QUAD, x, y);
        point.control0X = controlX;
        point.control0Y = controlY;
        return point;
    }

    public static PathPoint cubicTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        PathPoint point = new PathPoint(CUBIC, x, y);
        point.control0X = c0X;
        point.control0Y = c0Y;
        point.control1X = c1X;
        point.control1Y = c1Y;
        return point;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
