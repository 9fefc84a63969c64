/*
 * Draws a filled circle inside a ring made of a full background arc and a progress arc that runs
 * clockwise from the top. The percentage is written in the middle while progress is below 100. The
 * constructor reads sizes and colours from attributes, which must happen before initPaints because
 * the paints copy them. setProgress jumps straight to a value. setProgressWithAnim splits the
 * target into steps that onDraw advances one per frame by posting another redraw, and any
 * setProgress call ends that chain.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;

public class TasksCompletedView extends View {

    // 画实心圆的画笔
    private Paint circlePaint;
    // 画圆环的画笔
    private Paint progressPaint;
    //画背景圆环
    private Paint backgroundArcPaint;
    //  画文字的画笔
    private Paint textPaint;
    // 实心圆的颜色
    private int circleColor;
    // 圆环进度的颜色
    private int progressColor;
    //背景圆环颜色
    private int backgroundArcColor;
    // 半径
    private float radius;
    // 外层圆环半径
    private float outerRadius;

    // 圆心x坐标
    private int centerX;
    // 圆心y坐标
    private int centerY;
    //进度
    private float progress;
    // 圆环的宽度
    private float strokeWidth;
    //是否显示进度条文字
    private boolean showText = true;
    // 最大进度
    private int maxProgress = 100;
    // 文字的宽度
    private float textWidth;
    // 文字的高度
    private float textHeight;
    private boolean animating;
    /**
     * animStep counts the steps shown so far, animSteps is the total number of steps, and
     * stepValue is the increment per step.
     */
    private int animStep;
    private int animSteps;
    private int animDuration = 1200;
    private float stepValue;
    public TasksCompletedView(Context context) {
        this(context, null);
    }

    public TasksCompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TasksCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
    }



    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        backgroundArcPaint = new Paint();
        backgroundArcPaint.setAntiAlias(true);
        backgroundArcPaint.setColor(backgroundArcColor);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);// 去除锯齿
        textPaint.setStyle(Paint.Style.FILL); //设置只是填充
        textPaint.setARGB(0xff, 0x50, 0xa1, 0xf0);
        // Text size follows the radius, so the 80 px default gives 40 px text.
        textPaint.setTextSize(radius / 2);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The line height, rounded up, is used to offset the baseline so the text sits near the
        // centre.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);

    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by fixed position in the styleable array, with pixel defaults of 80
        // for the radius and 10 for the stroke.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, defStyleAttr, 0);

        radius = a.getDimension(2, 80);
        strokeWidth = a.getDimension(5, 10);
        circleColor = a.getColor(0, Color.WHITE);
        progressColor = a.getColor(4, Color.WHITE);
        backgroundArcColor = a.getColor(3, Color.WHITE);
        showText = a.getBoolean(1, true);
        // The ring's centreline sits half a stroke outside the circle, so the stroke covers radius
        // to radius + stroke, which is 80 to 90 with the defaults.
        outerRadius = radius + strokeWidth / 2;

        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The centre is recalculated on every frame from the current size.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        //画实心圆
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        RectF oval = new RectF();
        oval.left = (centerX - outerRadius);
        oval.top = (centerY - outerRadius);
        oval.right = (centerX - outerRadius) + outerRadius * 2;
        oval.bottom = (centerY - outerRadius) + outerRadius * 2;
        //背景圆环
        canvas.drawArc(oval, -90, 360, false, backgroundArcPaint);

        if (progress >= 0) {

            // The fraction of maxProgress is mapped to degrees, so 25 of 100 sweeps 90 degrees.
            float sweepAngle = progress / (float) maxProgress * 360;
            canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);

            // This check compares against 100 itself, not maxProgress. The float prints with a
            // decimal, for example 25.0%.
            if (progress < 100) {
                String percent = progress + "%";
                textWidth = textPaint.measureText(percent, 0, percent.length());
                //绘制文字
                if (showText) {
                    // Centred horizontally by the measured text width. The baseline drops a
                    // quarter of the line height below the centre.
                    canvas.drawText(percent, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
                }
            }
        }

        // Each frame advances one step and posts another redraw until the shown step reaches animSteps,
        // roughly one step per 16 ms frame.
        if (animating && animStep + 1 < animSteps) {
            animStep++;
            // Progress is recomputed from the step index rather than accumulated, so the last
            // frame lands exactly on animSteps × stepValue, the target.
            progress = (animStep + 1) * stepValue;
            postInvalidate();
        } else {
            animating = false;
        }
    }
    public void setProgress(float progress) {
        // 如果重绘前已经开启了动画的更新操作，这会将其停止
        animating = false;
        this.progress = progress;
        postInvalidate();
    }
    public void setProgressWithAnim(float progress) {

        //重绘前开启动画的更新操作
        animating = true;

        // 1200 ms at 16 ms per frame gives 75 steps.
        animSteps = animDuration/16;

        //计算出步长
        stepValue = progress / animSteps;

        animStep = 0;

        // For a target of 60, stepValue is 0.8. The first frame shows 1 × 0.8 cast to int, which
        // is 0, then 1.6, 2.4 and so on up to 75 × 0.8 = 60.
        this.progress = (int) ((animStep + 1) * stepValue);
        postInvalidate();
    }
}
