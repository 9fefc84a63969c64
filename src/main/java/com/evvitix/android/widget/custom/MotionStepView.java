/*
 * Draws a horizontal progress track through the vertical middle of the view, with four markers at
 * 13%, 33%, 55% and 77% of the width. setTargetDistance stores a pixel position and invalidates.
 * onDraw then paints a grey full-width line, a red segment from the left edge to that position,
 * and each marker either as a solid red dot, once the position has reached it, or as a white disc
 * with a grey ring. A new set of Paint objects is built on every draw.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.utils.AppUtils;

public class MotionStepView extends View {

    /**
     * Kept for the dp conversions made while drawing.
     */
    private Context context;

    /**
     * 位置
     */
    private int targetDistance = 0;


    public MotionStepView(Context context) {
        super(context);
        this.context = context;

    }

    public MotionStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MotionStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // paint draws the grey track and paint3 the red progress segment, each with a 2 dp stroke
        // from AppUtils.dpToPx.
        Paint paint = new Paint();
        paint.setColor(0xFFEDEFF4);
        paint.setStrokeWidth(AppUtils.dpToPx(context, 2.0f));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        Paint paintBg = new Paint();  //圆圈背景，空心
        paintBg.setColor(0xFFEDEFF4);
        paintBg.setStrokeWidth(3);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paintBg.setAntiAlias(true);

        Paint paint3 = new Paint();
        paint3.setColor(0xFFFF5469);
        paint3.setStrokeWidth(AppUtils.dpToPx(context, 2.0f));
        paint3.setStyle(Paint.Style.FILL);
        paint3.setAntiAlias(true);

        Paint paint4 = new Paint();   //实心圆
        paint4.setColor(0xFFFF5469);
        paint4.setStrokeWidth(1);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setAntiAlias(true);

        // Keeps the default FILL style, so it paints white discs that hide the track under markers
        // not yet reached before paintBg draws their ring.
        Paint paintBottomFill = new Paint();
        paintBottomFill.setAntiAlias(true);
        paintBottomFill.setColor(Color.parseColor("#ffffff"));
        paintBottomFill.setStrokeWidth(3);
        paintBottomFill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        //长线
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);


        //目标线段
        canvas.drawLine(0, getHeight() / 2, targetDistance, getHeight() / 2, paint3);

        //#定位，第一
        if (targetDistance >= getWidth() * 0.77f) {
            // The branch is picked by the rightmost marker the position has reached. E.g. with
            // width 1000 and targetDistance 600, 600 is below 770 but at least 550, so the second
            // branch fills the first three markers and leaves the fourth hollow.
            canvas.drawCircle(getWidth() * 0.13f, getHeight() / 2 , AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2 , AppUtils.dpToPx(context, 3.0f), paint4);

            //#定位，第二
        } else if (targetDistance < getWidth() * 0.77f && targetDistance >= getWidth() * 0.55f) {

            canvas.drawCircle(getWidth() * 0.13f,  getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            // The white fill goes down first and the ring after it, so the ring stays on top and
            // the track does not show through the hollow marker.
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);

            //#定位，第三
        } else if (targetDistance < getWidth() * 0.55f && targetDistance >= getWidth() * 0.33f) {
            canvas.drawCircle(getWidth() * 0.13f,  getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);

            //#定位，第四
        } else if (targetDistance < getWidth() * 0.33f && targetDistance >= getWidth() * 0.13f) {
            canvas.drawCircle(getWidth() * 0.13f,  getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paint4);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);

        } else {
            // Position is below 13% of the width, zero and negative values included, so every
            // marker is hollow. All white fills are drawn before any ring.
            canvas.drawCircle(getWidth() * 0.13f,  getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBottomFill);
            canvas.drawCircle(getWidth() * 0.13f, getHeight() / 2 , AppUtils.dpToPx(context, 3.0f), paintBg);
            canvas.drawCircle(getWidth() * 0.33f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);
            canvas.drawCircle(getWidth() * 0.55f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);
            canvas.drawCircle(getWidth() * 0.77f, getHeight() / 2, AppUtils.dpToPx(context, 3.0f), paintBg);

        }
    }

    /**
     * 设置目标位置并重绘
     */
    public void setTargetDistance(int targetDistance) {
        // The value is stored as given, in pixels from the left edge. invalidate schedules onDraw
        // to repaint the segment and markers.
        this.targetDistance = targetDistance;
        invalidate();
    }

}
