/*
 * Draws a horizontal two-thumb range selector whose values are minutes of a day, shown as HH:mm
 * text, over a bar that can also show coloured time segments from a list of SleepCounterModel. The
 * two thumb positions live in normMin and normMax as percentages (0 to 100) of the track. Touch
 * handling picks a thumb, turns the pointer x into a percentage and passes it through
 * setNormalizedMinValue or setNormalizedMaxValue, which enforce the gap and distance rules and
 * trigger a redraw. onDraw then paints a fixed stack of layers from that state. Listeners receive
 * values from getSelectedMinValue and getSelectedMaxValue, which snap to the step size and convert
 * to the configured number type. The setters only store raw values; reset() recomputes the thumb
 * positions from them.
 */
package com.evvitix.android.widget.custom.rang_seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.bluetooth.device.SleepCounterModel;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.custom.rang_seekbar.callback.OnRangeSeekbarChangeListener;
import com.evvitix.android.widget.custom.rang_seekbar.callback.OnRangeSeekbarFinalValueListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A View that owns all of its drawing and touch logic; the shared paint, rect and the two thumb
 * rects are reused by every draw helper, so each helper sets the paint state it needs before
 * drawing.
 */
public class CrystalRangeSeekbar extends View {
    /**
     * Names which thumb a gesture has grabbed; a pressedThumb of null means no thumb is held.
     */
    protected enum Thumb {
        MIN, MAX
    }

    private final float sentinelLeft = -1;
    private final float sentinelRight = -1;
    private Context context;
    /**
     * leftValue, rightValue, minGap and minDistance start in value units (minutes here) but are
     * rewritten as percentages of the range by init, reset and the clamp methods, so their meaning
     * depends on when they are read.
     */
    private float minValue, maxValue, leftValue, rightValue, stepSize, minGap, minDistance, cornerRadius, barHeightAttr;
    /**
     * For both gradient types, 0 selects the solid colour and any other value selects the
     * two-colour linear gradient.
     */
    private int barGradientType, barSolidColor, barGradientStart, barGradientEnd,
            rangeGradientType, rangeSolidColor, rangeGradientStart, rangeGradientEnd;
    /**
     * These drawables are converted to bitmaps in init; only the normal min thumb bitmap feeds
     * back into layout, through getThumbWidth.
     */
    private Drawable minThumbDrawable, maxThumbDrawable, minPressedDrawable, maxPressedDrawable;
    private float thumbDiameter;
    private int leftColor, rightColor, leftPressedColor, rightPressedColor;
    /**
     * Selects the Number subtype returned by convertToValueType: 0 truncated long, 1 double, 2
     * rounded long, 3 float, 4 short, 5 byte.
     */
    private int valueType;
    /**
     * When true, a touch that lands on neither thumb still grabs whichever thumb pickNearestThumb
     * chooses instead of being ignored.
     */
    private boolean allowNearestThumb;

    private Paint paint;
    private RectF rect;
    private RectF leftThumbRect;
    private RectF rightThumbRect;
    /**
     * Fixed by getBarHeight; every vertical position in the draw helpers is measured from the
     * bar's top ((height - barHeight) / 2) or bottom ((height + barHeight) / 2).
     */
    private float barHeight;
    /**
     * Half the thumb width, inset on both sides, so the usable track is getWidth() - 2 *
     * barPadding wide; percentToX and xToPercent both depend on it.
     */
    private float barPadding;
    private float thumbWidth, thumbHeight;
    /**
     * Set on ACTION_DOWN by pickThumb and cleared on ACTION_UP; moveThumb moves only this thumb,
     * and the thumb draw helpers use it to choose the pressed colour.
     */
    private Thumb pressedThumb;
    private boolean dragging;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private Bitmap minThumbBitmap, maxThumbBitmap,
            minPressedBitmap, maxPressedBitmap;
    private int leftCurrentColor, rightCurrentColor;
    /**
     * Recorded on ACTION_DOWN from the last pointer in the event; moveThumb looks its index up
     * again in every later event.
     */
    private int activePointerId = 255; //255 for empty
    /**
     * Resolved once on ACTION_DOWN and reused to read coordinates for the touch hooks in later
     * events of the same gesture.
     */
    private int activePointerIndex;
    /**
     * Thumb positions as percentages of the track; the setNormalized methods keep normMin no
     * greater than normMax before the gap is applied.
     */
    private double normMin = 0d;
    private double normMax = 100d;
    /**
     * Copies of minValue and maxValue used as the span when converting the gap, distance, step
     * size and initial values into percentages.
     */
    private float rangeMin, rangeMax;
    /**
     * Extra pixel tolerance on each side of a thumb in isTouchOnThumb; the constructor replaces
     * the initial 8 with 8 dp converted to pixels.
     */
    private int touchSlop = 8;
    /**
     * Set only by setLeftValue; during reset a right value below it sends the max thumb to the min
     * thumb, and clampRightValue does nothing while the right value is below it.
     */
    private float rightLowerBound;
    /**
     * Keeps the right value in value units, because clampRightValue overwrites rightValue with a
     * percentage and places the thumb from this field instead.
     */
    private float rightInitialValue;
    /**
     * Holds minDistance in value units, captured by init before minDistance is turned into a
     * percentage, so reset can convert it again; -1 means no distance rule.
     */
    private float rawMinDistance = -1f;
    /**
     * Read on every frame by drawDataSegments; replaced through setData.
     */
    private List<SleepCounterModel> dataList;
    private DateFormat timeFormat;

    /**
     * Code-only constructor; with no attribute set, every read method falls back to its default.
     */
    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In edit mode the constructor returns before reading attributes or calling init, so paint and
     * the rects stay null; onDraw returns early in edit mode for the same reason.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Computed before the edit mode check, so the touch tolerance is set even in a layout
        // preview.
        touchSlop = QMUIDisplayHelper.dp2px(this.context, 8);
        if (isInEditMode()) {
            return;
        }

        // The recycle in the finally block returns the TypedArray even if one of the read methods
        // throws.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CrystalRangeSeekbar);

        try {
            // Min and max must be read before left and right, because readLeftValue and
            // readRightValue use them as their defaults.
            minValue = readMinValue(tArray);
            maxValue = readMaxValue(tArray);
            leftValue = readLeftValue(tArray);
            rightValue = readRightValue(tArray);
            // Captures the raw right value before clampRightValue later overwrites rightValue with
            // a percentage.
            rightInitialValue = rightValue;
            stepSize = readStepSize(tArray);
            minGap = readMinGap(tArray);
            minDistance = readMinDistance(tArray);
            cornerRadius = readCornerRadius(tArray);
            barHeightAttr = readBarHeightAttr(tArray);
            barGradientType = readBarGradientType(tArray);
            barSolidColor = readBarSolidColor(tArray);
            barGradientStart = readBarGradientStart(tArray);
            barGradientEnd = readBarGradientEnd(tArray);
            rangeGradientType = readRangeGradientType(tArray);
            rangeSolidColor = readRangeSolidColor(tArray);
            rangeGradientStart = readRangeGradientStart(tArray);
            rangeGradientEnd = readRangeGradientEnd(tArray);
            leftColor = readLeftColor(tArray);
            rightColor = readRightColor(tArray);
            leftPressedColor = readLeftPressedColor(tArray);
            rightPressedColor = readRightPressedColor(tArray);
            minThumbDrawable = readMinThumbDrawable(tArray);
            maxThumbDrawable = readMaxThumbDrawable(tArray);
            minPressedDrawable = readMinPressedDrawable(tArray);
            maxPressedDrawable = readMaxPressedDrawable(tArray);
            thumbDiameter = readThumbDiameter(tArray);
            valueType = readValueType(tArray);
            allowNearestThumb = readAllowNearestThumb(tArray);
        } finally {
            tArray.recycle();
        }

        // init needs every attribute above, since it turns the gap and distance into percentages
        // and places both thumbs.
        init();
    }

    /**
     * Each read method returns one entry of the styleable array by index, or the given default
     * when it is unset; they are protected so a subclass can override a single source.
     */
    protected float readCornerRadius(TypedArray tArray) {
        return tArray.getFloat(9, 0.0f);
    }

    protected float readStepSize(TypedArray tArray) {
        // -1 means no step; getSelectedMinValue and getSelectedMaxValue treat -1 as no snapping
        // and throw for other values outside their allowed range.
        return tArray.getFloat(27, -1.0f);
    }

    protected float readMaxValue(TypedArray tArray) {
        return tArray.getFloat(18, 100f);
    }

    protected float readMinValue(TypedArray tArray) {
        return tArray.getFloat(20, 0.0f);
    }

    protected float readRightValue(TypedArray tArray) {
        // Defaulting to maxValue starts the right thumb at the far end of the range.
        return tArray.getFloat(17, maxValue);
    }

    protected float readLeftValue(TypedArray tArray) {
        return tArray.getFloat(19, minValue);
    }

    protected float readMinGap(TypedArray tArray) {
        return tArray.getFloat(12, 0.0f);
    }

    protected float readMinDistance(TypedArray tArray) {
        // -1 disables the minimum distance rule in init, reset and both setNormalized methods.
        return tArray.getFloat(11, -1.0f);
    }

    /**
     * Ignores the array and returns a fixed height; the value is stored in barHeightAttr, while
     * layout uses getBarHeight.
     */
    protected float readBarHeightAttr(TypedArray tArray) {
        return 300f;
    }

    protected int readBarGradientType(TypedArray tArray) {
        return tArray.getInt(1, 0);
    }

    protected int readBarSolidColor(TypedArray tArray) {
        return tArray.getColor(0, Color.GRAY);
    }

    protected int readBarGradientStart(TypedArray tArray) {
        return tArray.getColor(3, Color.GRAY);
    }

    protected int readBarGradientEnd(TypedArray tArray) {
        return tArray.getColor(2, Color.DKGRAY);
    }

    protected int readRangeGradientType(TypedArray tArray) {
        return tArray.getInt(6, 0);
    }

    protected int readRangeSolidColor(TypedArray tArray) {
        return tArray.getColor(5, Color.BLACK);
    }

    protected int readRangeGradientStart(TypedArray tArray) {
        return tArray.getColor(8, Color.DKGRAY);
    }

    protected int readRangeGradientEnd(TypedArray tArray) {
        return tArray.getColor(7, Color.BLACK);
    }

    protected int readLeftColor(TypedArray tArray) {
        return tArray.getColor(13, Color.BLACK);
    }

    protected int readRightColor(TypedArray tArray) {
        return tArray.getColor(22, Color.BLACK);
    }

    protected int readLeftPressedColor(TypedArray tArray) {
        return tArray.getColor(14, Color.DKGRAY);
    }

    protected int readRightPressedColor(TypedArray tArray) {
        return tArray.getColor(23, Color.DKGRAY);
    }

    protected Drawable readMinThumbDrawable(TypedArray tArray) {
        return tArray.getDrawable(15);
    }

    protected Drawable readMaxThumbDrawable(TypedArray tArray) {
        return tArray.getDrawable(24);
    }

    protected Drawable readMinPressedDrawable(TypedArray tArray) {
        return tArray.getDrawable(16);
    }

    protected Drawable readMaxPressedDrawable(TypedArray tArray) {
        return tArray.getDrawable(25);
    }

    /**
     * A zero or negative result here makes getThumbDiameter fall back to a second dimension
     * resource.
     */
    protected float readThumbDiameter(TypedArray tArray) {
        int size = tArray.getDimensionPixelSize(28,
                getResources().getDimensionPixelSize(R.dimen.range_thumb_diameter));
        return size;
    }

    protected int readValueType(TypedArray tArray) {
        // Default 2 makes convertToValueType return Math.round of the value as a long.
        return tArray.getInt(10, 2);
    }

    protected boolean readAllowNearestThumb(TypedArray tArray) {
        return tArray.getBoolean(26, false);
    }

    /**
     * Casts to BitmapDrawable, so any attribute drawable must be a bitmap drawable or the cast
     * throws ClassCastException; null is passed through as null.
     */
    protected Bitmap drawableToBitmap(Drawable drawable) {
        return drawable != null ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Turns the attribute values into layout and thumb state, and must run after the attributes
     * are read. Order matters: thumbWidth before barPadding, and the gap and distance converted
     * before the clamps place the thumbs.
     */
    protected void init() {
        timeFormat = new SimpleDateFormat("HH:mm");
        // The range copies are taken first because every percentage conversion below divides by
        // rangeMax - rangeMin.
        rangeMin = minValue;
        rangeMax = maxValue;
        leftCurrentColor = leftColor;
        rightCurrentColor = rightColor;

        //load all resources in separate bitmaps
        minThumbBitmap = drawableToBitmap(minThumbDrawable);
        maxThumbBitmap = drawableToBitmap(maxThumbDrawable);

        minPressedBitmap = drawableToBitmap(minPressedDrawable);
        maxPressedBitmap = drawableToBitmap(maxPressedDrawable);

        //when no pressed bitmap is set, fall back to the normal thumb bitmap
        if (minPressedBitmap == null) {
            minPressedBitmap = minThumbBitmap;
        }
        if (maxPressedBitmap == null) {
            maxPressedBitmap = maxThumbBitmap;
        }

        // Clamps the gap into [0, range] and turns it into a percentage; with min 0, max 1440 and
        // a gap of 60, minGap becomes 60 / 1440 * 100, about 4.17. Equal min and max make this a
        // float division by zero.
        minGap = Math.max(0, Math.min(minGap, rangeMax - rangeMin));
        minGap = minGap / (rangeMax - rangeMin) * 100f;

        // With min 0, max 1440 and a distance of 360, minDistance becomes 25;
        // applyMinDistance(true) then sets normMax to normMin (0 here) + 25 = 25, before the
        // clamps below move the thumbs.
        if (minDistance != -1f) {
            rawMinDistance = minDistance;
            minDistance = Math.min(minDistance, rangeMax);
            minDistance = minDistance / (rangeMax - rangeMin) * 100f;
            applyMinDistance(true);
        }


        // The thumb width must be known first, because getBarPadding reads the thumbWidth field.
        thumbWidth = getThumbWidth();
        thumbHeight = getThumbHeight();

        barHeight = getBarHeight();
        barPadding = getBarPadding();


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();

        //init rects for bitmaps
        leftThumbRect = new RectF();
        // The thumb rects are also reused by the value boxes as text boxes during onDraw.
        rightThumbRect = new RectF();

        pressedThumb = null;

        // The left thumb is placed first, while normMax still limits it; clampRightValue then
        // places the max thumb, which setNormalizedMaxValue keeps at or above normMin. A leftValue
        // equal to minValue leaves normMin at 0.
        clampLeftValue();
        clampRightValue();

        //needed so that onDraw gets called
        setWillNotDraw(false);
    }

    /**
     * Fixed 280 px, independent of barHeightAttr and of the view's height.
     */
    protected float getBarHeight() {
        return 300f - 20f;
    }

    /**
     * With a 40 px thumb the padding is 20 px on each side.
     */
    protected float getBarPadding() {
        return thumbWidth * 0.5f;
    }

    /**
     * Uses the attribute diameter when positive, otherwise a default dimension resource.
     */
    protected float getThumbDiameter() {
        if (thumbDiameter > 0) {
            return thumbDiameter;
        } else {
            return getResources().getDimension(R.dimen.range_thumb_diameter_default);
        }
    }

    /**
     * Takes the width of the min thumb bitmap when one is set, so that bitmap drives barPadding
     * and touch hit widths.
     */
    protected float getThumbWidth() {
        if (minThumbBitmap != null) {
            return (float) minThumbBitmap.getWidth();
        } else {
            return getThumbDiameter();
        }
    }

    /**
     * Fixed 280 px; used as the drawn thumb height and for the height of the value boxes above the
     * bar.
     */
    protected float getThumbHeight() {
        return 300f - 20f;
    }

    protected RectF getLeftThumbRect() {
        return leftThumbRect;
    }

    protected RectF getRightThumbRect() {
        return rightThumbRect;
    }

    /**
     * Null when no thumb is held.
     */
    protected Thumb getPressedThumb() {
        return pressedThumb;
    }

    /**
     * Empty hook for subclasses, called on ACTION_DOWN once a thumb has been picked, with the
     * active pointer's coordinates.
     */
    protected void onTouchStart(float x, float y) {
    }

    /**
     * Empty hook called on every ACTION_MOVE while dragging, before the thumb is moved.
     */
    protected void onTouchMove(float x, float y) {
    }

    /**
     * Empty hook called on ACTION_UP after a drag and on ACTION_CANCEL while dragging.
     */
    protected void onTouchEnd(float x, float y) {
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rounded by cornerRadius, which defaults to 0, so by default this is a plain rectangle.
     */
    protected void drawRangeRoundRect(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    /**
     * Layers are painted in this order and later ones cover earlier ones: the data segments cover
     * the selected range, and the inactive bars and thumbs cover the segments outside the
     * selection. drawSelectedRange reuses the vertical edges that drawBarBackground leaves in
     * rect, and the thumb areas rewrite the thumb rects after the value boxes used them.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        drawBarBackground(canvas, paint, rect);
        drawSelectedRange(canvas, paint, rect);
        drawMaxValueBox(canvas, paint, rect);
        drawMinValueBox(canvas, paint, rect);
        drawLeftPointer(canvas, paint, rect);
        drawRightPointer(canvas, paint, rect);
        drawSleepBar(canvas, paint, rect);
        drawWakeBar(canvas, paint, rect);
        drawLeftTriangle(canvas, paint, rect);
        drawRightTriangle(canvas, paint, rect);
        drawLeftLabelArea(canvas, paint, rect);
        drawRightLabelArea(canvas, paint, rect);
        drawIconBitmap(canvas, paint, rect);
        drawBottomLabel(canvas, paint, rect);
        drawDataSegments(dataList, canvas, paint, rect);
        drawLeftInactiveBar(canvas, paint, rect);
        drawLeftThumbArea(canvas, paint, rect);
        drawRightInactiveBar(canvas, paint, rect);
        drawRightThumbArea(canvas, paint, rect);

    }

    /**
     * Draws the "bar" rectangle upon which the selection thumbs will lie
     */
    protected void drawBarBackground(Canvas canvas, Paint paint, RectF rect) {

        // Centres the bar vertically; with a 400 px view and a 280 px bar it spans y 60 to 340,
        // inset by barPadding on each side.
        rect.left = barPadding;
        rect.top = (getHeight() - barHeight) * 0.5f;
        rect.right = getWidth() - barPadding;
        rect.bottom = (getHeight() + barHeight) * 0.5f;

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        //draw background
        if (barGradientType == 0) {//solid
            paint.setColor(barSolidColor);
            drawSelectionRoundRect(canvas, paint, rect);
        } else {//gradient
            // The gradient runs diagonally from the bar's bottom-left to its top-right; clearing
            // the shader afterwards keeps it from tinting later draws that share this paint.
            Shader shader = new LinearGradient(rect.left, rect.bottom, rect.right, rect.top,
                    barGradientStart, barGradientEnd, Shader.TileMode.MIRROR);
            paint.setShader(shader);
            drawSelectionRoundRect(canvas, paint, rect);
            paint.setShader(null);
        }

    }

    /**
     * Draws the highlighted selection range rectangle between the currently selected min and max
     * values
     */
    protected void drawSelectedRange(Canvas canvas, Paint paint, RectF rect) {
        // Only the horizontal edges are set; top and bottom are still the bar's, left in rect by
        // drawBarBackground, so this must run right after it.
        rect.left = percentToX(normMin) + getThumbWidth() / 2f;
        rect.right = percentToX(normMax) + getThumbWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        //draw range background
        if (rangeGradientType == 0) {//solid
            paint.setColor(rangeSolidColor);
            drawRangeRoundRect(canvas, paint, rect);
        } else {//gradient
            Shader shader = new LinearGradient(rect.left, rect.bottom, rect.right, rect.top, rangeGradientStart, rangeGradientEnd, Shader.TileMode.MIRROR);
            paint.setShader(shader);
            drawRangeRoundRect(canvas, paint, rect);
            paint.setShader(null);
        }
    }

    /**
     * A single Date reused by formatMinutes, which changes only its hour and minute fields on each
     * call.
     */
    private Date date = new Date();

    /**
     * Draws the selected max value as text above the right thumb
     *
     * @param canvas
     * @param paint
     * @param rect
     */
    private void drawMaxValueBox(Canvas canvas, Paint paint, RectF rect) {
        // Builds a text box above the right thumb, shifting it left when it would run past the
        // view's right edge. With width 1000, barPadding 20, thumb 40 and normMax 100: percentToX
        // gives 960, maxRight is 960 + 40 + 40 = 1040, so offsetX is 40. The box is stored in
        // rightThumbRect, which drawRightThumbArea overwrites later.
        paint.setColor(Color.parseColor("#1A0C06"));
        String maxValueText = formatMinutes(getSelectedMaxValue().longValue());
        float greekTextWidth = paint.measureText(maxValueText);

        float maxRight = percentToX(normMax) + getThumbWidth() + barPadding * 2;
        float offsetX = 0;
        if (maxRight > getWidth()) {
            offsetX = Math.abs(maxRight - getWidth());
        }

        float left = percentToX(normMax) - getThumbWidth() - barPadding * 2 - greekTextWidth - offsetX;

        float right = percentToX(normMax) + getThumbWidth() + greekTextWidth;
        rightThumbRect.left = left;
        rightThumbRect.right = right;
        // The box is 0.9 of the thumb height tall and ends at the bar's top; with a 280 px thumb
        // that is 252 px above the bar.
        rightThumbRect.top = (getHeight() - barHeight) * 0.5f - this.thumbHeight * 0.9f;
        rightThumbRect.bottom = (getHeight() - barHeight) * 0.5f;

        drawMaxValueText(canvas, paint, rightThumbRect);
    }

    /**
     * The text starts at the box's centre x, because the paint's alignment is left at its default
     * left alignment.
     */
    private void drawMaxValueText(Canvas canvas, Paint paint, RectF rightThumbRect) {
        // The text size set here stays on the shared paint, so later helpers that measure before
        // setting a size measure at this size.
        paint.setTextSize(SizeUtils.sp2px(12));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // Subtracting the mean of the font's top (negative) and bottom (positive) centres the
        // glyphs on the box; with top -30 and bottom 8 the baseline is centreY + 11.
        int baseLineY = (int) (rightThumbRect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(formatMinutes(getSelectedMaxValue().longValue()), rightThumbRect.centerX(), baseLineY, paint);

    }

    /**
     * Places a fixed label in a band 50 to 100 px above the bar, in a box from one thumb width
     * left of the left thumb to just right of it.
     */
    private void drawSleepBar(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor("#9B9B9B"));

        float left = percentToX(normMin) - getThumbWidth();

        float right = percentToX(normMin) + getThumbWidth() / 2f + barPadding;
        rect.left = left;
        rect.right = right;
        rect.top = (getHeight() - barHeight) * 0.5f - 100;
        rect.bottom = (getHeight() - barHeight) * 0.5f - 50;

        drawSleepLabel(canvas, paint, rect);

    }

    /**
     * Places the second fixed label in the same band near the right thumb. The label is measured
     * at whatever text size the previous helper left on the paint, and the box is shifted left
     * when its right part would pass the view's right edge.
     */
    private void drawWakeBar(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor("#9B9B9B"));
        String sleep_str = "醒来";
        float sleepWidth = paint.measureText(sleep_str);

        double right = percentToX(normMax) + getThumbWidth() + barPadding * 2;

        float offsetX = 0;
        if (right - sleepWidth * 0.5 > getWidth()) {
            offsetX = (float) Math.abs(right - sleepWidth * 0.5 - getWidth());
        }

        // The two edges computed here are not guaranteed to be in order; only their midpoint
        // matters, because the label is drawn from rect.centerX().
        float left1 = (float) (percentToX(normMax) + sleepWidth * 0.5 - offsetX);


        float right1 = percentToX(normMax) + barPadding - sleepWidth;
        rect.left = left1;
        rect.right = right1;
        rect.top = (getHeight() - barHeight) * 0.5f - 100;
        rect.bottom = (getHeight() - barHeight) * 0.5f - 50;

        drawWakeLabel(canvas, paint, rect);


    }

    /**
     * Draws the fixed label at 10 sp, starting at the box's centre x and vertically centred in the
     * box.
     */
    private void drawSleepLabel(Canvas canvas, Paint paint, RectF rect) {
        paint.setTextSize(SizeUtils.sp2px(10));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText("睡眠", rect.centerX(), baseLineY, paint);

    }

    /**
     * Same layout as drawSleepLabel, with the second fixed label text.
     */
    private void drawWakeLabel(Canvas canvas, Paint paint, RectF rect) {
        paint.setTextSize(SizeUtils.sp2px(10));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText("醒来", rect.centerX(), baseLineY, paint);

    }

    /**
     * Moves the canvas origin 20 px below the bar, draws the swipe hint in a band 40 to 80 px
     * below that, then translates back by exactly the same amount so later layers use the original
     * coordinates.
     */
    private void drawBottomLabel(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor("#c2c2c2"));
        canvas.translate(0, (getHeight() + barHeight) / 2 + 20);
        paint.setTextSize(SizeUtils.sp2px(12));

        float greekTextWidth = paint.measureText(context.getString(R.string.left_right_swipe));

        rect.left = 0;
        rect.top = 40;
        // Narrowing the box by the text width puts its centre, where the text starts, left of the
        // view centre; with width 1000 and 200 px of text, the text starts at x 400.
        rect.right = getWidth() - greekTextWidth;
        rect.bottom = 80;
        drawCenterText(canvas, paint, rect);
        canvas.translate(0, -((getHeight() + barHeight) / 2 + 20));

    }

    /**
     * Draws the string resource at the text size already on the paint, starting at the box's
     * centre x.
     */
    private void drawCenterText(Canvas canvas, Paint paint, RectF rect) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(context.getString(R.string.left_right_swipe), rect.centerX(), baseLineY, paint);

    }

    // 计算出所占比例
    private float percentToX(double percent) {
        // Maps a percentage to a pixel offset along the track without adding barPadding, so
        // callers add barPadding or thumb offsets themselves; with width 1000 and barPadding 20,
        // 50 maps to 480.
        return (float) percent / 100f * (getWidth() - barPadding * 2);
    }

    /**
     * Treats the value as minutes of the day. Values above 1440 have one day subtracted, so 1500
     * becomes 60 and prints "01:00 " with a trailing space, as %tR gives 24-hour hours and
     * minutes. 1440 itself is not reduced; hour 24 is rolled over by Date's lenient fields and
     * prints as 00:00.
     */
    private String formatMinutes(long minute) {
        int currentMinute = 24 * 60;
        if (minute > currentMinute) {
            minute -= currentMinute;
        }
        int hour = (int) (minute / 60);
        int min = (int) (minute % 60);
        date.setHours(hour);
        date.setMinutes(min);

        return String.format("%tR ", date);
    }

    /**
     * Draws the small triangle below the left end of the bar
     *
     * @param canvas
     * @param paint
     * @param rect
     */
    private void drawLeftTriangle(Canvas canvas, Paint paint, RectF rect) {
        // Draws a small triangle with its apex at the bar's bottom-left corner and its base below
        // it. With r = 36, h = 36 * sin 30° = 18 and the drop is 36 * cos 30° ≈ 31.2, so the base
        // runs from x - 18 to x + 18: an equilateral triangle of side 36 pointing up.
        paint.setColor(Color.parseColor("#c2c2c2"));
        rect.left = barPadding;
        rect.top = (getHeight() + barHeight) * 0.5f;
        float circleX = rect.left;
        float circleY = rect.top;


        float r = 40 * 0.9f;
        double h = r * Math.sin(Math.toRadians(30));
        float left = (float) (circleX - h);
        float top = (float) (Math.cos(Math.toRadians(30)) * r + circleY);


        Path path = new Path();
        float firstX = 0;
        float firstY = 0;
        float endX = (float) (circleX + h);
        float endY = (float) (circleY + Math.cos(Math.toRadians(30)) * r);

        firstX = circleX;
        firstY = circleY;
        path.moveTo(firstX, firstY); // 此点为多边形的起点
        path.lineTo(left, top);
        path.lineTo(endX, endY);
        path.close(); // 使这些点构成封闭的多边形
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        drawLeftTrianglePath(canvas, paint, path);
    }

    private void drawLeftTrianglePath(Canvas canvas, Paint paint, Path path) {
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the small triangle below the right end of the bar
     *
     * @param canvas
     * @param paint
     * @param rect
     */
    private void drawRightTriangle(Canvas canvas, Paint paint, RectF rect) {
        // Same triangle as drawLeftTriangle, anchored at the bar's bottom-right corner.
        paint.setColor(Color.parseColor("#c2c2c2"));
        rect.right = getWidth() - barPadding;
        rect.top = (getHeight() + barHeight) * 0.5f;
        float circleX = rect.right;
        float circleY = rect.top;


        float r = 40 * 0.9f;
        double h = r * Math.sin(Math.toRadians(30));
        // 外层三角形第2个控制点
        float left = (float) (circleX - h);
        float top = (float) (Math.cos(Math.toRadians(30)) * r + circleY);


        Path path = new Path();
        float firstX = 0;
        float firstY = 0;
        float endX = (float) (circleX + h);
        float endY = (float) (circleY + Math.cos(Math.toRadians(30)) * r);

        firstX = circleX;
        firstY = circleY;
        path.moveTo(firstX, firstY); // 此点为多边形的起点
        path.lineTo(left, top);
        path.lineTo(endX, endY);
        path.close(); // 使这些点构成封闭的多边形
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        drawRightTrianglePath(canvas, paint, path);
    }

    private void drawRightTrianglePath(Canvas canvas, Paint paint, Path path) {
        canvas.drawPath(path, paint);
    }

    /**
     * Sets a band 40 to 60 px below the bar; the left edge at 0 is where the range's minimum time
     * is drawn.
     */
    private void drawLeftLabelArea(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor("#c2c2c2"));
        rect.left = 0;
        rect.top = (getHeight() + barHeight) * 0.5f + 40;
        rect.right = getWidth() - barPadding;
        rect.bottom = (getHeight() + barHeight) * 0.5f + 60;
        drawLeftValueText(canvas, paint, rect);
    }

    /**
     * Unlike the other labels this text starts at rect.left rather than the centre, so it begins
     * at the view's left edge; it shows the absolute minValue, not the selection.
     */
    private void drawLeftValueText(Canvas canvas, Paint paint, RectF rect) {
        paint.setTextSize(SizeUtils.sp2px(10));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(formatMinutes((long) minValue), rect.left, baseLineY, paint);

    }


    /**
     * The box edges come from the view width and the measured label. With width 1000, barPadding
     * 20 and a 40 px label, left is 1000 - 40 - 10 = 950 and right is 1000 + 40 - 80 = 960, so the
     * text starts at 955. The label is measured before drawRightValueText sets the 10 sp size.
     */
    private void drawRightLabelArea(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor("#c2c2c2"));
        float maxWidth = paint.measureText(formatMinutes((long) maxValue));
        rect.left = (float) (getWidth() - barPadding * 2 - maxWidth * 0.25);
        rect.top = (getHeight() + barHeight) * 0.5f + 40;
        rect.right = getWidth() + barPadding * 2 - maxWidth * 2;
        rect.bottom = (getHeight() + barHeight) * 0.5f + 60;
        drawRightValueText(canvas, paint, rect);
    }

    /**
     * Shows the absolute maxValue, not the selection, starting at the box's centre x.
     */
    private void drawRightValueText(Canvas canvas, Paint paint, RectF rect) {
        paint.setTextSize(SizeUtils.sp2px(10));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(formatMinutes((long) maxValue), rect.centerX(), baseLineY, paint);

    }

    /**
     * Draws a scaled icon centered below the bar
     */
    private void drawIconBitmap(Canvas canvas, Paint paint, RectF rect) {
        // Decodes the icon resource on every frame, moves the origin to x (width - thumbWidth) / 2
        // and 20 px below the bar, and draws it at 30% scale from that origin; the last translate
        // undoes the first so later layers are unaffected.
        Bitmap bitmapCompass = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.healthy_sleep_correct_slide);
        canvas.translate((getWidth() - thumbWidth) / 2, (getHeight() + barHeight) / 2 + 20);
        Matrix matrixTwo = new Matrix();
        matrixTwo.postScale(0.3f, 0.3f);
        canvas.drawBitmap(bitmapCompass, matrixTwo, paint);
        canvas.translate(-(getWidth() - thumbWidth) / 2, -((getHeight() + barHeight) / 2 + 20));
    }

    /**
     * Draws a downward-pointing triangle whose apex touches the bar's top at the left thumb's x
     * (percentToX + barPadding). With r = 50 the base is 50 * cos 30° ≈ 43.3 px above the apex and
     * 2 * 25 = 50 px wide.
     */
    private void drawLeftPointer(Canvas canvas, Paint paint, RectF rect) {
        rect.left = percentToX(normMin) + barPadding;
        rect.top = (getHeight() - barHeight) * 0.5f;
        float circleX = rect.left;
        float circleY = rect.top;

        float r = 50;
        double h = r * Math.sin(Math.toRadians(30));
        // 外层三角形第2个控制点
        float left = (float) (circleX + h);
        float top = (float) (circleY - Math.cos(Math.toRadians(30)) * r);


        Path path = new Path();
        float firstX = 0;
        float firstY = 0;
        float endX = (float) (circleX - h);
        float endY = (float) (circleY - Math.cos(Math.toRadians(30)) * r);

        firstX = circleX;
        firstY = circleY;
        path.moveTo(firstX, firstY); // 此点为多边形的起点
        path.lineTo(left, top);
        path.lineTo(endX, endY);
        path.close(); // 使这些点构成封闭的多边形
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        drawLeftPointerPath(canvas, paint, path);
    }

    private void drawLeftPointerPath(Canvas canvas, Paint paint, Path path) {
        canvas.drawPath(path, paint);
    }

    /**
     * Same pointer as drawLeftPointer, placed at the right thumb's x from normMax.
     */
    private void drawRightPointer(Canvas canvas, Paint paint, RectF rect) {
        rect.right = percentToX(normMax) + barPadding;
        rect.top = (getHeight() - barHeight) * 0.5f;
        float circleX = rect.right;
        float circleY = rect.top;


        float r = 50;
        double h = r * Math.sin(Math.toRadians(30));

        // 外层三角形第2个控制点
        float left = (float) (circleX + h);
        float top = (float) (circleY - Math.cos(Math.toRadians(30)) * r);


        Path path = new Path();
        float firstX = 0;
        float firstY = 0;
        float endX = (float) (circleX - h);
        float endY = (float) (circleY - Math.cos(Math.toRadians(30)) * r);

        firstX = circleX;
        firstY = circleY;
        path.moveTo(firstX, firstY); // 此点为多边形的起点
        path.lineTo(left, top);
        path.lineTo(endX, endY);
        path.close(); // 使这些点构成封闭的多边形
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        drawRightPointerPath(canvas, paint, path);
    }

    private void drawRightPointerPath(Canvas canvas, Paint paint, Path path) {
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the selected min value as text above the left thumb
     */
    private void drawMinValueBox(Canvas canvas, Paint paint, RectF rect) {
        // Builds a text box above the left thumb, shifting it right when its left part would go
        // past x 0. With normMin 0, a 40 px thumb and 40 px of text: left is -40, -40 + 10 < 0 so
        // offsetX is 30, the box left is 0 - 40 - 10 + 30 = -20, the right is 0 + 20 + 20 = 40,
        // and the text starts at 10.
        paint.setColor(Color.parseColor("#1A0C06"));
        String minValueText = formatMinutes(getSelectedMinValue().longValue());
        float minWidth = paint.measureText(minValueText);

        double left = percentToX(normMin) - getThumbWidth();
        float offsetX = 0;
        if (left + minWidth * 0.25 < 0) {
            offsetX = (float) Math.abs(left + minWidth * 0.25);
        }
        float right = percentToX(normMin) - getThumbWidth() - minWidth * 0.25f + offsetX;

        float left1 = percentToX(normMin) + getThumbWidth() / 2f + barPadding;
        // Despite their names, right is the box's left edge and left1 its right edge;
        // leftThumbRect holds this box only until drawLeftThumbArea overwrites it.
        leftThumbRect.left = right;
        leftThumbRect.right = left1;
        leftThumbRect.top = (getHeight() - barHeight) * 0.5f - this.thumbHeight * 0.9f;
        leftThumbRect.bottom = (getHeight() - barHeight) * 0.5f;

        drawMinValueText(canvas, paint, leftThumbRect);

    }

    /**
     * Draws the snapped selected minimum at 12 sp, starting at the box's centre x and vertically
     * centred in the box.
     */
    private void drawMinValueText(Canvas canvas, Paint paint, RectF leftThumbRect) {
        paint.setTextSize(SizeUtils.sp2px(12));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        int baseLineY = (int) (leftThumbRect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(formatMinutes(getSelectedMinValue().longValue()), leftThumbRect.centerX(), baseLineY, paint);

    }

    /**
     * Fills the bar between its left end and the left thumb
     */
    private void drawLeftInactiveBar(Canvas canvas, Paint paint, RectF rect) {
        // Paints the bar from its left end to the left thumb in a fixed light colour, covering any
        // data segments there; it is drawn after the segments for that reason.
        rect.left = barPadding;
        rect.top = (getHeight() - barHeight) * 0.5f;
        rect.right = Math.min(percentToX(normMin) + barPadding, getWidth());
        rect.bottom = (getHeight() + barHeight) * 0.5f;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#F2F4F9"));
        canvas.drawRect(rect, paint);
    }

    /**
     * Fills the bar between the right thumb and its right end
     */
    private void drawRightInactiveBar(Canvas canvas, Paint paint, RectF rect) {
        // Paints the bar from the right thumb to the bar's right end in the same light colour,
        // hiding segments beyond the selection.
        rect.left = percentToX(normMax) + getThumbWidth() / 2f;
        rect.top = (getHeight() - barHeight) * 0.5f;
        rect.right = getWidth() - barPadding;
        rect.bottom = (getHeight() + barHeight) * 0.5f;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#F2F4F9"));
        canvas.drawRect(rect, paint);
    }

    /**
     * Draws left thumb image on the current left thumb position in the bar
     *
     * @param canvas
     * @param paint
     * @param rect
     */
    protected void drawLeftThumbArea(Canvas canvas, Paint paint, RectF rect) {
        // Chooses the pressed colour while the MIN thumb is held and sets it on the paint that
        // draws the thumb bitmap.
        leftCurrentColor = Thumb.MIN.equals(pressedThumb) ? leftPressedColor : leftColor;
        paint.setColor(leftCurrentColor);

        // The thumb's left edge sits at percentToX(normMin); it is as tall as thumbHeight from the
        // bar's top, and its right edge is capped at the view width.
        leftThumbRect.left = percentToX(normMin);
        leftThumbRect.right = Math.min(leftThumbRect.left + getThumbWidth() / 2f + barPadding, getWidth());
        leftThumbRect.top = (getHeight() - barHeight) * 0.5f;
        leftThumbRect.bottom = (getHeight() - barHeight) * 0.5f + this.thumbHeight;

        drawLeftThumbBitmap(canvas, paint, leftThumbRect);
    }

    /**
     * Decodes the resource on each draw and draws it at its own width from rect.left, stretched
     * vertically to the rect's height; rect.right is not used.
     */
    protected void drawLeftThumbBitmap(Canvas canvas, Paint paint, RectF leftThumbRect) {
        Bitmap bitmapCompass = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.healthy_sleep_correct_left);
        int width = bitmapCompass.getWidth();
        canvas.drawBitmap(bitmapCompass, new Rect(0, 0, bitmapCompass.getWidth(), bitmapCompass.getHeight()),
                new Rect((int) leftThumbRect.left, (int) leftThumbRect.top, (int) leftThumbRect.left + width, (int) leftThumbRect.bottom), paint);
    }

    /**
     * Same as drawLeftThumbBitmap, using the right thumb resource and the right thumb rect.
     */
    protected void drawRightThumbBitmap(Canvas canvas, Paint paint, RectF rightThumbRect) {
        Bitmap bitmapCompass = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.healthy_sleep_correct_right);
        int width = bitmapCompass.getWidth();
        canvas.drawBitmap(bitmapCompass, new Rect(0, 0, bitmapCompass.getWidth(), bitmapCompass.getHeight()),
                new Rect((int) rightThumbRect.left, (int) rightThumbRect.top, (int) rightThumbRect.left + width, (int) rightThumbRect.bottom), paint);
    }

    /**
     * Draws right thumb image on the current right thumb position in the bar
     *
     * @param canvas
     * @param paint
     * @param rect
     */
    protected void drawRightThumbArea(Canvas canvas, Paint paint, RectF rect) {
        // Chooses the pressed colour while the MAX thumb is held, as drawLeftThumbArea does for
        // MIN.
        rightCurrentColor = Thumb.MAX.equals(pressedThumb) ? rightPressedColor : rightColor;
        paint.setColor(rightCurrentColor);

        rightThumbRect.left = percentToX(normMax);
        rightThumbRect.right = Math.min(rightThumbRect.left + getThumbWidth() / 2f + barPadding, getWidth());
        rightThumbRect.top = (getHeight() - barHeight) * 0.5f;
        rightThumbRect.bottom = (getHeight() - barHeight) * 0.5f + this.thumbHeight;

        drawRightThumbBitmap(canvas, paint, rightThumbRect);


    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumb or null if none has been touched.
     */
    private Thumb pickThumb(float touchX) {

        // When both thumbs are hit, a touch in the right half picks MIN and one in the left half
        // picks MAX, so thumbs stacked near one end can still be pulled back toward the other end.
        // When neither is hit, the nearest thumb is used only if allowNearestThumb is set.
        boolean minThumbPressed = isTouchOnThumb(touchX, normMin);
        boolean maxThumbPressed = isTouchOnThumb(touchX, normMax);
        Thumb pickedThumb = null;
        if (minThumbPressed && maxThumbPressed) {
            pickedThumb = (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            pickedThumb = Thumb.MIN;
        } else if (maxThumbPressed) {
            pickedThumb = Thumb.MAX;
        }

        if (allowNearestThumb && pickedThumb == null) {
            pickedThumb = pickNearestThumb(touchX);
        }

        return pickedThumb;
    }

    /**
     * Decides which thumb is closest to the given x-coordinate, when no thumb is pressed.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The nearest thumb
     */
    private Thumb pickNearestThumb(float touchX) {

        // Touches at or beyond a thumb's x go to that thumb; between them the closer one wins and
        // ties go to MAX. With x values 192 and 576, a touch at 400 is 208 from MIN and 176 from
        // MAX, so MAX is picked.
        float minThumbPress = percentToX(normMin);
        float maxThumbPress = percentToX(normMax);

        if (touchX >= maxThumbPress) {
            return Thumb.MAX;
        } else if (touchX <= minThumbPress) {
            return Thumb.MIN;
        }

        double touchDiffMin = Math.abs(minThumbPress - touchX);
        double touchDiffMax = Math.abs(maxThumbPress - touchX);

        if (touchDiffMin < touchDiffMax) {
            return Thumb.MIN;
        } else {
            return Thumb.MAX;
        }
    }

    /**
     * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized thumb x-coordinate.
     *
     * @param touchX               The x-coordinate in screen space to check.
     * @param normalizedThumbValue The normalized x-coordinate of the thumb to check.
     * @return true if x-coordinate is in thumb range, false otherwise.
     */
    private boolean isTouchOnThumb(float touchX,
                                   double normalizedThumbValue) {

        // The subtractions reduce to a hit window of [thumbPos - slop, thumbPos + thumbWidth +
        // slop]: with a 40 px thumb, 24 px slop and thumbPos 480, touches from 456 to 544 hit.
        // Near the right end, where the touch is not offset, the window becomes thumbPos ±
        // (thumbWidth / 2 + slop).
        float thumbPos = percentToX(normalizedThumbValue);
        float leftThumbsUpperBound = thumbPos - getThumbWidth() / 2f;
        float rightThumbsUpperBound = thumbPos + getThumbWidth() / 2f;

        float leftThumbTouchUpperBound = touchX - getThumbWidth() / 2;
        // near the right end the touch position is used without the half thumb offset
        if (thumbPos > getWidth() - thumbWidth) {
            leftThumbTouchUpperBound = touchX;
        }
        boolean result = leftThumbTouchUpperBound >= leftThumbsUpperBound - touchSlop
                && leftThumbTouchUpperBound <= rightThumbsUpperBound + touchSlop;

        return result;
    }


    /**
     * Moves only the held thumb to the active pointer's x. The pointer index is looked up again
     * for each event, and any exception from reading the coordinate is ignored, which leaves the
     * thumb where it was.
     */
    protected void moveThumb(MotionEvent ev) {
        int pointerIndex = ev.findPointerIndex(activePointerId);
        try {
            float x = ev.getX(pointerIndex);
            if (Thumb.MIN.equals(pressedThumb)) {
                setNormalizedMinValue(xToPercent(x));
            } else if (Thumb.MAX.equals(pressedThumb)) {
                setNormalizedMaxValue(xToPercent(x));
            }
        } catch (Exception e) {

        }
    }

    /**
     * The dragging flag gates moves on ACTION_MOVE and chooses between the drag and click branches
     * on ACTION_UP.
     */
    private void startDragging() {
        dragging = true;
    }

    private void stopDragging() {
        dragging = false;
    }

    /**
     * Used for the bar background; rounded by cornerRadius like the selected range.
     */
    protected void drawSelectionRoundRect(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    /**
     * A disabled view returns false so the event is not consumed. The whole gesture follows the
     * pointer recorded on ACTION_DOWN; extra pointers only trigger redraws.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                activePointerId = ev.getPointerId(ev.getPointerCount() - 1);
                activePointerIndex = ev.findPointerIndex(activePointerId);
                // If no thumb is hit, the event goes to the default View handling and no drag
                // starts.
                pressedThumb = pickThumb(ev.getX(activePointerIndex));

                // Only handle thumb presses.
                if (pressedThumb == null) {
                    return super.onTouchEvent(ev);
                }

                onTouchStart(ev.getX(activePointerIndex), ev.getY(activePointerIndex));

                setPressed(true);
                invalidate();
                startDragging();
                // Moving right away makes the thumb jump to the touch point on ACTION_DOWN; the
                // parent is then asked not to intercept, so a scrolling container does not take
                // over the drag.
                moveThumb(ev);

                // Disallow Parent Intercept
                requestParentDisallowIntercept();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                // Returning true with no thumb held keeps the gesture without moving anything or
                // notifying listeners.
                if (pressedThumb == null) {
                    return true;
                }

                if (dragging) {
                    onTouchMove(ev.getX(activePointerIndex), ev.getY(activePointerIndex));
                    moveThumb(ev);
                }

                // The change listener is called on every move event while a thumb is held, even if
                // the value did not change.
                if (this.changeListener != null) {
                    this.changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
                }

                break;

            case MotionEvent.ACTION_UP:
                // After a drag the final value listener fires once, after the last move. Otherwise
                // the held thumb, if any, is moved once as a click; in both cases the pressed
                // thumb is cleared and the change listener is notified.
                if (dragging) {
                    moveThumb(ev);
                    stopDragging();
                    setPressed(false);
                    onTouchEnd(ev.getX(activePointerIndex), ev.getY(activePointerIndex));
                    if (finalValueListener != null)
                        finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                } else { // click event
                    startDragging();
                    moveThumb(ev);
                    stopDragging();
                }
                pressedThumb = null;
                invalidate();
                if (changeListener != null) {
                    this.changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel stops the drag without moving the thumb or calling either listener;
                // pressedThumb is not cleared here.
                if (dragging) {
                    stopDragging();
                    setPressed(false);
                    onTouchEnd(ev.getX(activePointerIndex), ev.getY(activePointerIndex));
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Stops a parent view, such as a scrolling container, from intercepting the rest of the
     * gesture.
     */
    private void requestParentDisallowIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Tries to convert the given x-coordinate of a touch event to a percentage value.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private double xToPercent(float screenCoord) {
        // Inverse of percentToX with barPadding removed: with width 1000 and barPadding 20 the
        // track is 960, and x 500 gives 500 / 960 * 100 - 20 / 960 * 100 = 50. Results are clamped
        // to [0, 100], and a view no wider than twice the padding returns 0.
        double width = getWidth();
        if (width <= barPadding * 2) {
            /*
             * prevent division by zero, simply return 0.
             */
            return 0d;
        } else {
            double result;
            double barWidth = width - barPadding * 2;
            result = screenCoord / barWidth * 100d - barPadding / barWidth * 100d;
            return Math.min(100d, Math.max(0d, result));
        }
    }

    /**
     * Stores the list reference without copying it and redraws; later changes to the list show on
     * the next draw.
     */
    public void setData(List<SleepCounterModel> datas) {
        dataList = datas;
        invalidate();
    }

    /**
     * Lays segments end to end from the bar's left end in list order, each as wide as its
     * duration's share of the whole range, whatever its start time. With a 720-minute range and a
     * 960 px track, 180 minutes become 240 px. Entries whose sleep count is not 1, 2 or 3 are
     * skipped and take no space.
     */
    private void drawDataSegments(List<SleepCounterModel> dataList, Canvas canvas, Paint paint, RectF rect) {
        if (dataList == null || dataList.size() <= 0)
            return;
        long totalMinutes = (long) maxValue - (long) minValue;
        float totalWidth = getWidth() - barPadding * 2;

        if (totalMinutes <= 0) {
            return;
        }

        double startX = barPadding;

        for (int i = 0; i < dataList.size(); i++) {
            SleepCounterModel model = dataList.get(i);
            // Each duration comes from DateUtils.minutesBetween over the model's start and end
            // hours and minutes.
            long currentMinutes = DateUtils.minutesBetween(model.getStartHours(), model.getStartMinute(),
                    model.getEndHours(), model.getEndMinute());
            double percentage = (1 * currentMinutes) * 1.0 / totalMinutes;

            double width = totalWidth * percentage;

            String color = null;
            if (model.getSleepCount() == 1) {
                color = "#FFCC54";
            } else if (model.getSleepCount() == 2) {
                color = "#AF75F1";
            } else if (model.getSleepCount() == 3) {
                color = "#7314D2";
            } else {
                continue;
            }

            drawDataSegmentWithColor(canvas, paint, rect, width, color, startX);
            startX += width;


        }


    }

    /**
     * Each segment fills the bar's full height from startX to startX + width.
     */
    private void drawDataSegmentWithColor(Canvas canvas, Paint paint, RectF rect, double width, String color, double startX) {
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rect.left = (float) startX;
        rect.right = (float) (startX + width);
        rect.top = (getHeight() - barHeight) * 0.5f;
        rect.bottom = (getHeight() + barHeight) * 0.5f;
        canvas.drawRect(rect, paint);

    }

    /**
     * Ensures correct normalized value and sets the upper normalized value
     */
    private void setNormalizedMaxValue(double value) {
        // Clamps to [normMin, 100], then pushes the max up to keep the gap; with normMin 40 and
        // minGap 4.17, a value of 42 becomes 44.17, and the gap can push normMax past 100. A
        // positive minDistance then moves normMin to exactly minDistance below normMax.
        normMax = Math.max(0d,
                Math.min(100d, Math.max(value, normMin)));
        if (normMax - minGap < normMin) {
            normMax = normMin + minGap;
        }
        if (minDistance != -1 && minDistance > 0) {
            applyMinDistance(false);
        }
        invalidate();
    }

    /**
     * Ensures correct normalized value and sets the lower normalized value
     */
    private void setNormalizedMinValue(double value) {
        // Clamps to [0, normMax], then pulls the min down to keep the gap, which can go below 0
        // when normMax is smaller than minGap; a positive minDistance then moves normMax to
        // exactly minDistance above normMin.
        normMin = Math.max(0d, Math.min(100d,
                Math.min(value, normMax)));
        if (normMin + minGap > normMax) {
            normMin = normMax - minGap;
        }

        if (minDistance != -1 && minDistance > 0) {
            applyMinDistance(false);
        }
        invalidate();
    }


    /**
     * Holds the thumbs exactly minDistance apart by moving the other thumb. With minDistance 25
     * and normMin 90, applyToMax gives normMax 115, which is clamped to 100 and normMin becomes
     * 75; the false branch clamps at 0 in the same way.
     */
    private void applyMinDistance(boolean applyToMax) {
        if (applyToMax) {
            normMax = normMin + minDistance;
            if (normMax >= 100f) {
                normMax = 100f;
                normMin = normMax - minDistance;
            }
        } else {
            normMin = normMax - minDistance;
            if (normMin <= 0f) {
                normMin = 0f;
                normMax = normMin + minDistance;
            }
        }
    }

    /**
     * Converts a normalized value to a Number object in the value space between absolute minimum
     * and maximum.
     *
     * @param normalized Normalized value.
     * @return The normalized value in the value space between absolute minimum and maximum.
     */
    private double normalizedToValue(double normalized) {
        // Maps a percentage back to value units; 50 on a 0 to 1440 range gives 720.
        double v = normalized / 100d * (maxValue - minValue) + minValue;
        return v;
    }

    /**
     * Expects a Double, which is what the getters pass after normalizedToValue; 719.6 becomes 720
     * with type 2 and 719 with type 0. A valueType outside 0 to 5 throws IllegalArgumentException.
     */
    private <T extends Number> Number convertToValueType(T value) throws IllegalArgumentException {
        Double dValue = (Double) value;

        if (this.valueType == 0)
            return dValue.longValue();
        if (this.valueType == 1)
            return dValue;
        if (this.valueType == 2)
            return Math.round(dValue.doubleValue());
        if (this.valueType == 3)
            return dValue.floatValue();
        if (this.valueType == 4)
            return dValue.shortValue();
        if (this.valueType == 5)
            return dValue.byteValue();

        throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
    }

    /**
     * Returns the currently selected min value.
     *
     * @return The currently selected min value.
     */
    public Number getSelectedMinValue() {
        // Snaps to the nearest step, with a remainder of exactly half a step rounding down. With
        // range 0 to 1440 and step 30, scale is 30 / 1440 * 100 ≈ 2.083; normMin 51 gives
        // remainder 1.0, below half, so 50%, or 720. Any step other than -1 that is not positive
        // or is above half of rangeMax throws, even when called from onDraw.
        double normalized = normMin;
        if (stepSize > 0 && stepSize <= Math.abs(rangeMax) / 2) {
            double scale = stepSize / (rangeMax - rangeMin) * 100;
            double remainder = normalized % scale;
            if (remainder > scale / 2) {
                normalized = normalized - remainder + scale;
            } else {
                normalized -= remainder;
            }
        } else if (stepSize != -1) {
            throw new IllegalStateException("steps out of range " + stepSize);
        }
        return convertToValueType(normalizedToValue(normalized));
    }

    /**
     * Returns the currently selected max value.
     *
     * @return The currently selected max value.
     */
    public Number getSelectedMaxValue() {
        // Same snapping and conversion as getSelectedMinValue, applied to normMax.
        double normalized = normMax;
        if (stepSize > 0 && stepSize <= Math.abs(rangeMax) / 2) {
            double scale = stepSize / (rangeMax - rangeMin) * 100;
            double remainder = normalized % scale;
            if (remainder > scale / 2) {
                normalized = normalized - remainder + scale;
            } else {
                normalized -= remainder;
            }
        } else if (stepSize != -1) {
            throw new IllegalStateException("steps out of range " + stepSize);
        }
        return convertToValueType(normalizedToValue(normalized));
    }

    /**
     * Sets a new absolute minimum value for the range.
     *
     * @param minValue The new absolute minimum value for the range.
     */
    public CrystalRangeSeekbar setMinValue(float minValue) {
        // Stores the new bound and its range copy only; thumb positions and the percentage gap are
        // not updated until reset() is called.
        this.minValue = minValue;
        this.rangeMin = minValue;
        return this;
    }

    /**
     * Sets a new absolute maximum value for the range.
     *
     * @param maxValue The new absolute maximum value for the range.
     */
    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        // Like setMinValue, takes effect on positions only after reset().
        this.maxValue = maxValue;
        this.rangeMax = maxValue;
        return this;
    }

    /**
     * Sets a new left value for the range.
     *
     * @param leftValue The new absolute left value for the range.
     */
    public CrystalRangeSeekbar setLeftValue(float leftValue) {
        // Also makes this value the lower bound for the right value, checked by reset and
        // clampRightValue.
        this.leftValue = leftValue;
        this.rightLowerBound = leftValue;
        return this;
    }

    /**
     * Sets a new right value for the range.
     *
     * @param rightValue The new absolute right value for the range.
     */
    public CrystalRangeSeekbar setRightValue(float rightValue) {
        // rightInitialValue is the value clampRightValue uses to place the max thumb.
        this.rightValue = rightValue;
        this.rightInitialValue = rightValue;
        return this;
    }

    /**
     * Expects value units; reset converts whatever minGap holds from value units into a
     * percentage.
     */
    public CrystalRangeSeekbar setMinGap(float minGap) {
        this.minGap = minGap;
        return this;
    }


    /**
     * Resets the thumbs and recomputes the selected values from the left and right values
     */
    public void reset() {
        // Starting from 0 and 100 matches the state init begins from, so the gap, distance and
        // thumbs are recomputed from the stored raw values, and a change listener, if set, then
        // gets the new selection.
        normMin = 0;
        normMax = 100;

        minGap = Math.max(0, Math.min(minGap, rangeMax - rangeMin));
        minGap = minGap / (rangeMax - rangeMin) * 100f;

        if (minDistance != -1f) {
            minDistance = Math.min(rawMinDistance, rangeMax);
            minDistance = minDistance / (rangeMax - rangeMin) * 100f;
            applyMinDistance(true);
        }

        thumbWidth = getThumbWidth();
        thumbHeight = getThumbHeight();

        barHeight = getBarHeight();
        // Same as getBarPadding, written inline.
        barPadding = thumbWidth * 0.5f;

        // A left value at or below the range minimum puts the min thumb at 0; otherwise it is
        // capped at rangeMax and converted by clampLeftValue.
        if (leftValue <= rangeMin) {
            leftValue = 0f;
            setNormalizedMinValue(leftValue);
        } else {
            if (leftValue >= rangeMax) {
                leftValue = rangeMax;
            }
            clampLeftValue();
        }

        // A right value below the lower bound or at or below the minimum becomes 0, and
        // setNormalizedMaxValue raises it to normMin, so the max thumb lands on the min thumb plus
        // any gap.
        if (rightValue < rightLowerBound || rightValue <= rangeMin) {
            rightValue = 0f;
            setNormalizedMaxValue(rightValue);
        } else {
            if (rightValue >= rangeMax) {
                rightValue = rangeMax;
            }
            clampRightValue();
        }

        invalidate();
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }


    /**
     * Converts leftValue in place into a percentage and applies it: with range 0 to 1440, 360
     * becomes 25. Values at or below minValue, or above maxValue, leave leftValue and normMin
     * unchanged.
     */
    private void clampLeftValue() {
        if (leftValue > minValue && leftValue <= maxValue) {
            leftValue = Math.min(leftValue, rangeMax);
            leftValue -= rangeMin;
            leftValue = leftValue / (rangeMax - rangeMin) * 100f;
            setNormalizedMinValue(leftValue);
        }
    }

    /**
     * With range 0 to 1440 and a right initial value of 1080, the max thumb is placed at 75%; when
     * the guard fails, rightValue and normMax stay unchanged.
     */
    private void clampRightValue() {
        if (rightValue <= rangeMax && rightValue > rangeMin && rightValue >= rightLowerBound) {
            // The position comes from rightInitialValue, which the right value attribute or
            // setRightValue sets, not from rightValue. The thumb is placed from
            // max(rightInitialValue, rangeMin).
            rightValue = Math.max(rightInitialValue, rangeMin);
            rightValue -= rangeMin;
            rightValue = rightValue / (rangeMax - rangeMin) * 100f;
            setNormalizedMaxValue(rightValue);
        }
    }

    /**
     * Reports the current selection once, right when the listener is set, and again on each later
     * move, release and reset.
     */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /**
     * Called only on ACTION_UP after a drag, not on move, click, cancel or reset.
     */
    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

}
