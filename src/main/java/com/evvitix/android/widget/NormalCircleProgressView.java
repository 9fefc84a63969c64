/*
 * Draws a circular progress ring, with an optional ring of tick segments and an optional centred
 * label showing either a percent or custom text. XML attributes are read once in the constructor.
 * onMeasure then fixes the centre and radius that onDraw uses; onDraw draws the arcs first and the
 * label on top. Two values drive the drawing: progress/max sets the arc length, while
 * progressPercent, an integer percent, sets how many ticks are lit and what the percent label
 * shows. The progress arc uses the shader when one is set and useShader is true, and progressColor
 * otherwise.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.evvitix.android.R;

public class NormalCircleProgressView extends View {

    private Paint paint;//画笔
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 270 starts the ring at the top.
     */
    private int startAngle = 270;//起始角度
    private int sweepAngle = 360;//绘制角度
    /**
     * Computed in onMeasure from the width; the tick ring is drawn at this radius.
     */
    private float radius;//半径
    private int normalColor = 0xffc8c8c8;//圆环底色
    private int progressColor =  0xff4feaac;//圆环进度条色
    private int max = 100;//最大进度
    private int progress = 0;//实际进度
    private int labelTextColor = 0xff333333;//中间文本颜色
    private float strokeWidth;//画笔的宽度

    private int progressPercent;//显示的进度
    private float labelTextSize;//中间文本字号
    private float circleCenterX;//绘制圆的中心坐标x
    private float circleCenterY;//绘制圆的中心坐标y
    private float circlePadding;//圆的外边距

    private String labelText;//显示的文字
    private ProgressChangeListener changeListener;

    private Shader shader;
    /**
     * Number of ticks, each mAngle degrees wide and followed by gap degrees: 360 / (5 + 1) = 60 by
     * default.
     */
    private int segmentCount;
    private float gap = 5;
    private float mAngle = 1;
    private TextPaint textPaint;
    /**
     * Turned off by the progress-colour attribute and by setProgressColor, and turned on by
     * setShader. While shader is still null, the colour is used anyway.
     */
    private boolean useShader = true;
    private int duration = 500;
    private boolean showLabel = false;
    /**
     * True when no label text is set, so the label shows the percent instead.
     */
    private boolean labelIsPercent = false;
    private boolean showTick = false;

    public NormalCircleProgressView(Context context) {
        this(context, null);
    }

    public NormalCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * With UNSPECIFIED the default is returned. For example, a default of 400 under AT_MOST 300
     * gives 300.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int measureResult = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {//match_parent
            measureResult = specSize;//设置为父控件能提供给我的尺寸
        } else if (specMode == MeasureSpec.AT_MOST) {//wrap_content
            measureResult = Math.min(defaultSize, specSize);//设置为默认和父控件能提供的尺寸的较小者
        }
        return measureResult;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        DisplayMetrics d = getDisplayMetrics();
        // Defaults are set before the loop so that absent attributes keep them; 12dp at density 2
        // is 24 pixels.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, d);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, d);
        circlePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, d);
        // Styleable entries are matched by raw index, and this loop only visits attributes that
        // are present in the XML.
        for (int i = 0, n = a.getIndexCount(); i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == 13) {
                strokeWidth = a.getDimension(attr,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, d));
            } else if (attr == 7) {
                normalColor = a.getColor(attr, 0xffc8c8c8);
            } else if (attr == 9) {
                progressColor = a.getColor(attr, 0xff4feaac);
                // An explicit progress colour disables the shader.
                useShader = false;
            } else if (attr == 12) {
                startAngle = a.getInt(attr, 270);
            } else if (attr == 14) {
                sweepAngle = a.getInt(attr, 360);
            } else if (attr == 6) {
                max = a.getInt(attr, 100);
            } else if (attr == 8) {
                progress = a.getInt(attr, 0);
            } else if (attr == 2) {
                duration = a.getInt(attr, 500);
            } else if (attr == 3) {
                labelText = a.getString(attr);
            } else if (attr == 5) {
                labelTextSize = a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, d));
            } else if (attr == 4) {
                labelTextColor = a.getColor(attr, 0xff333333);
            } else if (attr == 10) {
                showLabel = a.getBoolean(attr, true);
            } else if (attr == 11) {
                showTick = a.getBoolean(attr, true);
            } else if (attr == 1) {
                circlePadding = a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, d));
            } else if (attr == 15) {
                gap = a.getInt(attr, 5);
            } else if (attr == 0) {
                mAngle = a.getInt(attr, 1);
            }
        }
        if (TextUtils.isEmpty(labelText)) {
            labelIsPercent = true;
        }
        // Progress 30 with max 100 gives 30. Unlike setProgress, no cap at 100 is applied here.
        progressPercent = (int) (progress * 100.0f / max);
        paint = new Paint();
        textPaint = new TextPaint();
        segmentCount = (int) (sweepAngle / (gap + mAngle));
        a.recycle();
    }

    private void drawProgress(Canvas canvas) {
        // The single Paint is reused on every draw, so reset clears the shader, colour and cap
        // left from the last pass; the ticks get the default butt cap.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        if(showTick) {
            float radius_2 = radius * 2;
            float left = circleCenterX - radius;
            float top = circleCenterY - radius;
            RectF rect = new RectF(left, top, left + radius_2, top + radius_2);
            // At 45 percent with 60 segments, the first 27 ticks get the progress paint.
            int progressSegs = (int)(progressPercent * 1.0f / 100 * segmentCount);
            for(int i = 0; i < segmentCount; i++) {
                if (i < progressSegs) {
                    if (useShader && shader != null) {
                        paint.setShader(shader);
                    } else {
                        paint.setColor(progressColor);
                    }
                } else {
                    // The shader is cleared so that unlit ticks show normalColor.
                    paint.setShader(null);
                    paint.setColor(normalColor);
                }
                // Tick i starts at startAngle + i * (mAngle + gap); with the defaults, tick 2
                // starts at 270 + 12 = 282 degrees.
                canvas.drawArc(rect, i * (mAngle + gap) + startAngle, mAngle, false, paint);
            }
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(normalColor);
        // When ticks are shown, the main ring moves inward by circlePadding plus strokeWidth so
        // that it sits inside the tick ring.
        float radius = showTick ? this.radius - circlePadding - strokeWidth : this.radius;
        float left = circleCenterX - radius;
        float top = circleCenterY - radius;
        float radius_2 = radius * 2;
        RectF rectF = new RectF(left, top, left + radius_2, top + radius_2);
        // The full sweep is drawn in normalColor as the track, and the progress arc is then drawn
        // over it.
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        if (useShader && shader != null) {
            paint.setShader(shader);
        } else {
            paint.setColor(progressColor);
        }
        // The arc covers progress / max of the sweep: 30 of 100 over 360 degrees gives 108
        // degrees.
        canvas.drawArc(rectF, startAngle, getRatio() * sweepAngle, false, paint);
    }

    private void drawLabel(Canvas canvas) {
        if(!showLabel) return;
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(labelTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Centres the font box vertically. With height 400, top -40 and bottom 10, textHeight is
        // 50 and the baseline is 400 - 175 - 10 = 215, so the box spans 175 to 225.
        float textBaseY = getHeight() - (getHeight() - textHeight) / 2.0f - fontMetrics.bottom;
        String text;
        if (labelIsPercent) {
            text = progressPercent + "%";
        } else {
            if (TextUtils.isEmpty(labelText)) return;
            text = labelText;
        }
        // CENTER alignment makes the x coordinate the middle of the text.
        canvas.drawText(text, getWidth() / 2, textBaseY, textPaint);
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    private float getRatio() {
        return (float) progress / (float) max;
    }

    public void setLabelTextSizeForUnit(int unit, float textSize) {
        float newTextSize = TypedValue.applyDimension(unit, textSize, getDisplayMetrics());
        // Redraws only when the converted pixel size actually changes.
        if (labelTextSize != newTextSize) {
            labelTextSize = newTextSize;
            invalidate();
        }
    }

    /**
     * 获取圆心x坐标
     *
     * @return 圆心x坐标
     */
    public float getCircleCenterX() {
        return circleCenterX;
    }

    /**
     * 获取圆的y坐标
     *
     * @return 圆心y坐标
     */
    public float getCircleCenterY() {
        return circleCenterY;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    /**
     * 获取进度最大值
     *
     * @return 进度最大值
     */
    public int getMax() {
        return max;
    }

    /**
     * 获取进度
     *
     * @return 进度.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 获取进度百分比
     *
     * @return 百分比进度.
     */
    public int getProgressPercent() {
        return progressPercent;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * 起始角度
     *
     * @return 角度
     */
    public int getStartAngle() {
        return startAngle;
    }

    /**
     * 扫描角度
     *
     * @return 角度
     */
    public int getSweepAngle() {
        return sweepAngle;
    }

    /**
     * 获取中间字符串
     *
     * @return 字符串
     */
    public String getText() {
        // Matches the text that drawLabel shows when the label is visible.
        return labelIsPercent ? progressPercent + "%" : labelText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawLabel(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fallback size is 200dp. It is used for UNSPECIFIED specs and as the upper bound
        // under AT_MOST.
        final int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getDisplayMetrics());
        final int widthSize = measureSize(widthMeasureSpec, defaultSize);
        final int heightSize = measureSize(heightMeasureSpec, defaultSize);
        // The larger of the horizontal and vertical padding sums is taken off the width when
        // sizing the circle.
        final int padding = Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        circleCenterX = (getPaddingLeft() + widthSize - getPaddingRight()) / 2.0f;
        circleCenterY = (getPaddingTop() + heightSize - getPaddingBottom()) / 2.0f;
        // Half the stroke lies outside the radius, so it is taken off. Width 400, no padding and
        // stroke 24 give radius 188, whose outer edge reaches 200.
        radius = (widthSize - padding - strokeWidth) / 2.0f - circlePadding;
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        // Empty or null text switches the label back to the percent.
        this.labelIsPercent = TextUtils.isEmpty(labelText);
        invalidate();
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        invalidate();
    }

    public void setLabelTextColorResource(@ColorRes int resId) {
        setLabelTextColor(getResources().getColor(resId));
    }

    /**
     * Set label text size for sp
     *
     * @param labelTextSize size
     */
    public void setLabelTextSize(float labelTextSize) {
        setLabelTextSizeForUnit(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        // Changes the arc length at the next draw. progressPercent, and with it the ticks and
        // percent label, keeps its old value until setProgress runs.
        this.max = max;
        invalidate();// 重新绘制
    }
    public void setNormalColor(int color) {
        this.normalColor =  color;
        invalidate();// 重新绘制
    }

    public void setOnChangeListener(ProgressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 设置加载进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.progressPercent = (int) (this.progress * 100.0f / max);
        // Progress 150 with max 100 gives 150, which is capped to 100; the arc itself still uses
        // progress / max.
        if(progressPercent > 100)
            progressPercent = 100;
        invalidate();// 重新绘制
        if (changeListener != null) {
            // The listener gets the raw progress and max as floats, after the redraw has been
            // requested.
            changeListener.onProgressChanged(this.progress, max);
        }
    }

    public void setProgressColor(int progressColor) {
        this.useShader = false;
        this.progressColor = progressColor;
        invalidate();// 重新绘制
    }

    public void setProgressColorResource(@ColorRes int resId) {
        setProgressColor(getResources().getColor(resId));
    }

    /**
     * Set a Shader
     *
     * @param shader Shader
     */
    public void setShader(Shader shader) {
        // Re-enables the shader even after a progress colour was set.
        this.useShader = true;
        this.shader = shader;
        invalidate();// 重新绘制
    }

    public void setShowTick(boolean showTick) {
        this.showTick = showTick;
        invalidate();   // 重新绘制
    }

    public void setmCirclePadding(float circlePadding) {
        this.circlePadding = circlePadding;
        invalidate();// 重新绘制
    }

    /**
     * 设置圆弧宽度
     *
     * @param strokeWidth 宽度
     */
    public void setmStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();// 重新绘制
    }

    /**
     * Called by setProgress with the new progress and the current max.
     */
    public interface ProgressChangeListener {
        void onProgressChanged(float progress, float max);
    }
}
