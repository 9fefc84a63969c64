/*
 * Draws a circular sleep chart with three parts: an optional outer ring of short tick arcs
 * coloured up to the progress percentage, an inner ring split into consecutive deep, light and
 * awake segments sized as shares of max, and a centred label. The constructor reads attributes and
 * derives the percent and tick count once. onMeasure fixes the centre and radius that onDraw
 * relies on, so a draw before any measure pass uses zeros. Setters change fields and invalidate,
 * and onDraw rebuilds its paints on every call, drawing the ring first and the label second.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.evvitix.android.R;

/**
 * 带刻度刻度的自定义 进度圈
 */
public class SleepCircleProgressView extends View {
    //起始角度（从x轴正方向开始顺时针计算）
    private int startAngle = 270;
    //绘制弧形的颜色 -3618616
    private int normalColor = 0xffC8C8C8;
    //进度条的颜色  -11539796
    private int progressColor = 0xff4FEAAC;
    //是否使用着色器
    private boolean useShader = true;
    //多段颜色区域着色
    private int awakeRatioSweep;
    private int lightRatioSweep;
    private int deepRatioSweep;
    //多段颜色区域着色
    private Shader shader;
    //绘制进度弧形的总进度和进度条开始值
    private int max = 480;
    private int progress = 0;
    /**
     * Derived from progress and max, and recomputed only in readAttributes and setProgress.
     */
    private int progressPercent;
    private int animDuration = 500;
    //刻度环 Padding
    private float circlePadding;
    //线宽
    private float strokeWidth;
    //中心文字
    private String labelText;
    //和可以显示文字的大小和颜色
    private int labelTextColor = -13421773;
    private float labelTextSize;
    //内部文字加 % 还是自己传入
    private boolean labelEmpty;
    //是否显示文字
    private boolean showLabel;

    //弧形的画笔 和弧形的半径
    private Paint arcPaint;
    private float radius;
    //圆心x坐标
    private float centerX;
    //圆心y坐标
    private float centerY;
    //主体文本画笔
    private TextPaint labelPaint;
    //刻度画笔
    private Paint tickPaint;
    //进度条画笔
    private Paint fillPaint;
    //是否需要绘制刻度
    private boolean showTick;
    //刻度间隙
    private float tickGap = 5.0f;
    //刻度宽度
    private float tickWidth = 1.0f;
    //刻度数
    private int tickCount;
    //绘制弧形的总角度
    private int sweepAngle = 360;


    public SleepCircleProgressView(Context context) {
        this(context, null);
    }

    public SleepCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Standard spec resolution: EXACTLY takes the parent's size, AT_MOST caps the wanted size at
     * the parent's, and UNSPECIFIED keeps the wanted size. For example, a wanted 600 px under
     * AT_MOST 400 gives 400.
     */
    private int measureDimension(int size, int measuredSize) {
        int result = measuredSize;
        int specMode = MeasureSpec.getMode(size);
        int specSize = MeasureSpec.getSize(size);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(measuredSize, specSize);
        }
        return result;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        DisplayMetrics dm = getDisplayMetrics();
        // These defaults stay in place for any attribute absent from XML: a 12 dp stroke, a 30 sp
        // label and no padding.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, dm);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30.0f, dm);
        circlePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm);

        int n = a.getIndexCount();
        // Each attribute present is matched by its fixed position in the styleable array, so
        // reordering that styleable's attributes changes which field each value fills.
        for (int i = 0; i < n; ++i) {
            int index = a.getIndex(i);
            if (index == 13) {
                strokeWidth = a.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, dm));
            } else if (index == 7) {
                normalColor = a.getColor(index, 0xffC8C8C8);
            } else if (index == 9) {
                progressColor = a.getColor(index, 0xff4FEAAC);
                // An explicit progress colour turns the shader off for tick drawing.
                useShader = false;
            } else if (index == 12) {
                startAngle = a.getInt(index, 270);
            } else if (index == 14) {
                sweepAngle = a.getInt(index, 360);
            } else if (index == 6) {
                max = a.getInt(index, 100);
            } else if (index == 8) {
                progress = a.getInt(index, 0);
            } else if (index == 2) {
                animDuration = a.getInt(index, 500);
            } else if (index == 3) {
                labelText = a.getString(index);
            } else if (index == 5) {
                labelTextSize = a.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30.0f, dm));
            } else if (index == 4) {
                labelTextColor = a.getColor(index, 0xff333333);
            } else if (index == 10) {
                showLabel = a.getBoolean(index, true);
            } else if (index == 11) {
                showTick = a.getBoolean(index, true);
            } else if (index == 1) {
                circlePadding = a.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
            } else if (index == 15) {
                // Gap and width are read as whole numbers and later used as degrees in drawArc.
                tickGap = a.getInt(index, 5);
            } else if (index == 0) {
                tickWidth = a.getInt(index, 1);
            }
        }
        labelEmpty = TextUtils.isEmpty(labelText);
        // With max 0 the float division yields infinity or NaN, and the int cast turns these into
        // Integer.MAX_VALUE or 0 without throwing.
        progressPercent = (int) (progress * 100.0f / max);
        arcPaint = new Paint();
        tickPaint = new Paint();
        fillPaint = new Paint();
        labelPaint = new TextPaint();
        // The tick count is fixed here. For example, 360 degrees with gap 5 and width 1 gives 60
        // ticks, each a 1-degree arc placed every 6 degrees.
        tickCount = (int) (sweepAngle / (tickGap + tickWidth));
        a.recycle();
    }


    /**
     * Segment values are fractions of max. With max 480, deep 120, light 240 and awake 120, the
     * arcs span 90, 180 and 90 degrees of a 360-degree sweep.
     */
    public void setRatioSegments(int deep, int light, int awake) {
        lightRatioSweep = light;
        awakeRatioSweep = awake;
        deepRatioSweep = deep;
        invalidate();
    }

    /**
     * 绘制刻度环
     */
    private void drawProgressRing(Canvas canvas) {
        // Reset on every draw because the segment code below advances startAngle. After a draw the
        // field holds the start of the awake segment, which is what getStartAngle returns.
        startAngle = 270;
        // Paints are reset on every draw so that the shader, colour and cap from the previous
        // frame do not carry over.
        arcPaint.reset();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        tickPaint.reset();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(strokeWidth);

        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);

        // The tick ring uses the full radius, and the segment ring moves inward only when ticks
        // are shown.
        if (showTick) {
            float left = centerX - radius, top = centerY - radius;

            RectF tickRectF = new RectF(left, top, 2 * radius + left, 2 * radius + top);
            //已完成的刻度数
            int tickNum = (int) (progressPercent / 100.0f * tickCount);
            // The number of completed ticks is progressPercent of tickCount, truncated. At 50% of
            // 60 ticks, the first 30 get the shader or progress colour and the rest get the normal
            // colour.
            for (int i = 0; i < tickCount; ++i) {
                if (i < tickNum) {
                    if (useShader && shader != null) {
                        arcPaint.setShader(shader);
                    } else {
                        arcPaint.setColor(progressColor);
                    }
                } else {
                    arcPaint.setShader(null);
                    arcPaint.setColor(normalColor);
                }
                //绘制刻度
                canvas.drawArc(tickRectF, startAngle + i * (tickGap + tickWidth), tickWidth, false, arcPaint);
            }
        }
        //绘制弧形部分
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The whole sweep is drawn first in the normal colour as a round-capped track beneath the
        // segments.
        arcPaint.setColor(normalColor);
        float realRadius;
        // Inset by the padding plus one stroke width so the segment ring sits inside the tick ring
        // without overlapping it.
        if (showTick) {
            realRadius = radius - circlePadding - strokeWidth;
        } else {
            realRadius = radius;
        }
        float leftR = centerX - realRadius, topR = centerY - realRadius;
        RectF rectF = new RectF(leftR, topR, 2 * realRadius + leftR, 2 * realRadius + topR);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, arcPaint);
        if (useShader && shader != null) {
            arcPaint.setShader(shader);
        } else {
            arcPaint.setColor(progressColor);
        }

        //深睡占比 颜色
        arcPaint.setShader(null);
        // Segments start at 270 degrees, the top, since angles run clockwise from the x axis. Each
        // segment begins where the previous one ends.
        arcPaint.setColor(Color.parseColor("#661FBC"));
        canvas.drawArc(rectF, startAngle, getDeepRatio() * sweepAngle, false, arcPaint);
        ;
        //浅睡占比 颜色
        startAngle += sweepAngle * getDeepRatio();
        // By this point startAngle has moved past the deep segment, by sweepAngle times the deep
        // fraction.
        arcPaint.setColor(Color.parseColor("#AF75F1"));
        canvas.drawArc(rectF, startAngle, getLightRatio() * sweepAngle, false, arcPaint);
        ;
        //清醒占比 颜色
        startAngle += sweepAngle * getLightRatio();
        // In the 120/240/120 example this segment starts at 540 degrees, which drawArc draws the
        // same as 180.
        arcPaint.setColor(Color.parseColor("#FFCC54"));
        canvas.drawArc(rectF, startAngle, getAwakeRatio() * sweepAngle, false, arcPaint);
        ;
    }

    /**
     * These fractions divide by max, so a max of 0 makes them infinite or NaN.
     */
    private float getDeepRatio() {
        return deepRatioSweep * 1.0f / max;
    }

    private float getLightRatio() {
        return lightRatioSweep * 1.0f / max;
    }

    private float getAwakeRatio() {
        return awakeRatioSweep * 1.0f / max;
    }

    /**
     * 绘制文字
     */
    private void drawLabel(Canvas canvas) {
        // Stroke style applied to text draws glyph outlines rather than filled glyphs.
        if (!showLabel) return;
        labelPaint.reset();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(labelTextColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        //计算文字高度
        float fontHeight = fm.bottom - fm.top;


        // The integer division happens before the float conversion, so an odd width drops half a
        // pixel.
        float x = getWidth() / 2;
        // A baseline that vertically centres the text box in the whole view, ignoring padding.
        // Height 200, font height 40 and bottom 8 put it at 200 - 80 - 8 = 112.
        float y = getHeight() - (getHeight() - fontHeight) / 2 - fm.bottom;
        //绘制文字
        String text;
        // Without a custom label the text is the current percentage, for example 75%.
        if (labelEmpty) {
            text = progressPercent + "%";
        } else {
            if (TextUtils.isEmpty(labelText)) return;
            text = labelText;
        }
        canvas.drawText(text, x, y, labelPaint);
    }


    private float getRatio() {
        return progress * 1.0f / max;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public float getCircleCenterX() {
        return centerX;
    }

    public float getCircleCenterY() {
        return centerY;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public float getRadius() {
        return radius;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Returns the same text drawLabel would show, and does so even when showLabel is off.
     */
    public String getText() {
        return labelEmpty ? progressPercent + "%" : labelText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressRing(canvas);
        //绘制文字
        drawLabel(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size measured by the super call is replaced at the end by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both axes ask for 200 dp before the specs are applied.
        int result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getDisplayMetrics());
        int width = measureDimension(widthMeasureSpec, result);
        int height = measureDimension(heightMeasureSpec, result);
        // The centre of the padded content area.
        centerX = (getPaddingLeft() + width - getPaddingRight()) / 2.0f;
        centerY = (getPaddingTop() + height - getPaddingBottom()) / 2.0f;
        // The radius comes from the width only. It subtracts the larger padding pair, half a
        // stroke on each side and the circle padding. For example, 600 px wide with no padding and
        // a 36 px stroke gives (600 - 36) / 2 = 282.
        radius = (width - Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom()) - strokeWidth) / 2.0f - circlePadding;
        setMeasuredDimension(width, height);
    }

    public void setLabelText(String text) {
        labelText = text;
        labelEmpty = TextUtils.isEmpty(labelText);
        invalidate();
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
        invalidate();
    }

    public void setLabelTextColorResource(int resid) {
        setLabelTextColor(getResources().getColor(resid));
    }

    public void setLabelTextSize(float sizeSp) {
        setLabelTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setLabelTextSizeWithUnit(int unit, float size) {
        float px = TypedValue.applyDimension(unit, size, getDisplayMetrics());
        // Only a real size change triggers a redraw, and no new layout is requested.
        if (labelTextSize != px) {
            labelTextSize = px;
            invalidate();
        }
    }

    public void setmSweepAngle(int angle) {
    }

    public void setmStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void setmCirclePadding(float padding) {
        this.circlePadding = padding;
        invalidate();
    }

    /**
     * progressPercent is not recomputed here; it reflects the new max only after the next
     * setProgress.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    public void setOnChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // For example, progress 360 of max 480 gives 75.
        progressPercent = (int) (this.progress * 100.0f / max);
        invalidate();
        // The listener receives the raw progress and max as floats, after the redraw has been
        // scheduled.
        if (progressListener != null) {
            progressListener.onProgressChange(this.progress, max);
        }
    }

    /**
     * With the shader off, completed ticks use this colour.
     */
    public void setProgressColor(int color) {
        useShader = false;
        this.progressColor = color;
        invalidate();
    }

    public void setProgressColorResource(int resid) {
        setProgressColor(getResources().getColor(resid));
    }

    /**
     * The shader colours only completed ticks, because the segment arcs clear it before drawing.
     */
    public void setShader(Shader shader) {
        useShader = true;
        this.shader = shader;
        invalidate();
    }

    public void setShowTick(boolean showTick) {
        this.showTick = showTick;
        invalidate();
    }


    /**
     * Fired only from setProgress, never for the initial progress read from attributes.
     */
    public interface OnProgressChangeListener {
        void onProgressChange(float current, float max);
    }

    private OnProgressChangeListener progressListener;

}
