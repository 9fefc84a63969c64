/*
 * Rotates a view in three linear phases within one run: from the start angle to the middle angle,
 * then to the end angle, then back to the start angle. Each axis has its own pivot type and value.
 * The constructor fills in absolute pivots at once. initialize resolves every type against the
 * view and parent sizes before the first frame. applyTransformation then sets the matrix rotation
 * around that pivot, multiplied by the animation's scale factor.
 */
package com.evvitix.android.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PivotRotateAnimation extends Animation {


    /** 偏转角度 */
    private float startDegrees;
    private float midDegrees;
    private float endDegrees;

    /** 绕x轴旋转圆心点坐标类型 */
    private int pivotXType = ABSOLUTE;
    /** 绕y轴旋转圆心点坐标类型 */
    private int pivotYType = ABSOLUTE;
    /** 绕x轴旋转圆心点坐标值 */
    private float pivotXValue = 0.0f;
    /** 绕y轴旋转圆心点坐标值 */
    private float pivotYValue = 0.0f;

    private float pivotX;
    private float pivotY;

    public PivotRotateAnimation(float fromDegrees , float midDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        this.startDegrees = fromDegrees;
        this.midDegrees = midDegrees;
        this.endDegrees = toDegrees;

        this.pivotXValue = pivotXValue;
        this.pivotXType = pivotXType;
        this.pivotYValue = pivotYValue;
        this.pivotYType = pivotYType;
        // Only absolute pivots can be known before sizes exist, so relative types leave the pivot
        // at 0 until initialize runs.
        resolvePivot();
    }


    private void resolvePivot() {
        if (pivotXType == ABSOLUTE) {
            pivotX = pivotXValue;
        }

        if (pivotYType == ABSOLUTE) {
            pivotY = pivotYValue;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees;
        // Phase one takes the first quarter of the time, phase two the middle half and phase three
        // the last quarter, hence the factors 4, 2 and 4. With start 0, middle 30 and end -30,
        // time 0.25 gives 30, 0.5 gives 0, 0.75 gives -30 and 1 gives 0 again.
        if (interpolatedTime <= 0.25f){
            degrees = startDegrees + (midDegrees - startDegrees) * interpolatedTime * 4;
        }else if (interpolatedTime > 0.25f && interpolatedTime < 0.75f){
            degrees = midDegrees + (endDegrees - midDegrees) * (interpolatedTime - 0.25f) * 2;
        }else {
            degrees = endDegrees + (startDegrees - endDegrees) * (interpolatedTime - 0.75f) * 4;
        }
        System.out.println("degrees="+degrees);
        float scale = getScaleFactor();

        // A pivot at the origin rotates about (0,0), the same point the plain setRotate uses.
        if ((pivotX == 0.0f) && (pivotY == 0.0f)) {
            t.getMatrix().setRotate(degrees);
        } else {
            t.getMatrix().setRotate(degrees, pivotX * scale, pivotY * scale);
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // resolveSize turns each type and value into pixels, overwriting what the constructor
        // stored.
        pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
    }
}
