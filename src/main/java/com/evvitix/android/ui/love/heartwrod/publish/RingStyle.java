/*
 * Holds the rotation, alpha and scale of one spawned heart, plus a helper for drawing random
 * values.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

/**
 * 祝福桃心的样式。
 *
 */
public class RingStyle {
    /**
     * 桃心的旋转角度。
     */
    private float rotate;
    /**
     * 桃心的透明度。
     */
    private float alpha;

    private float scale;

    public RingStyle(float rotate, float alpha, float scale) {
        this.rotate = rotate;
        this.alpha = alpha;
        this.scale = scale;
    }

    /**
     * Math.random() is in [0, 1), so the result is in [end, start) when start is greater than end:
     * randomBetween(45, -45) gives -45 up to, but not including, 45.
     */
    public static float randomBetween(float start, float end ) {
        return (float) (Math.random() * (start - end) + end);
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotate() {
        return rotate;
    }

    public float getScale() {
        return scale;
    }



    @Override
    public String toString() {
        return "rotate = " + rotate + " , alpha = " + alpha
                + " , scale = " + scale;
    }
}
