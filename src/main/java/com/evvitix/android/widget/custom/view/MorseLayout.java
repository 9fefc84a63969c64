/*
 * Lays out a horizontal row of dot and dash views, built from a code string or an int array, and
 * runs a practice in which the user answers each item in turn. Sizes come from styled attributes
 * in dp. On the first layout pass they can be rescaled so that maxCount dashes with their gaps
 * fill the width, and codes set before that pass are cached and replayed then. startPractice
 * resets every item and makes the first one blink. Each onAnswer marks the current item right or
 * wrong, reports it to the OnMorsePracticeListener and moves on, until running past the last child
 * ends the practice and reports whether every answer was right. Items hold their own type and
 * state and draw themselves with a MorseColor.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class MorseLayout extends LinearLayout {
    /**
     * The item awaiting an answer. advanceTo sets it and onAnswer reads it, so it is set whenever
     * running is true.
     */
    MorseItemView currentItem;
    /**
     * True from startPractice until finishPractice; advanceTo and onAnswer do nothing while it is
     * false.
     */
    private boolean running;
    private int currentIndex;
    private Handler handler;

    /**
     * Caps how many items addMorseCode accepts, and is the dash count the auto-scale fits to the
     * width.
     */
    private int maxCount = 10;
    // 圆点直径
    private float defaultPointSize = 5.0f;
    // 线 宽度
    private float defaultLineWidth = 18.0f;
    // 线 高度
    private float defaultLineHeight = 5.0f;
    // 间距 宽度
    private float defaultSpaceWidth = 18.0f;
    // 边框 线宽
    private float defaultBorderWidth = 1.0f;

    /**
     * Pixel sizes converted from the dp attributes, possibly rescaled once in onLayout.
     */
    private float pointSize;
    private float lineWidth;
    private float lineHeight;
    private float spaceWidth;
    private float borderWidth;

    private boolean autoScale; // 自动适配 View 宽度
    private boolean laidOut = false; // view 是否已经布局完成
    private boolean scaled = false; // 是否已经进行宽度自动适应

    // 缓存设置的摩斯电码
    private String pendingCode;

    // 缓存设置的摩斯码数组
    private int[] pendingCodes;

    private MorseColor colors;

    /**
     * Posted two seconds after each answer on the main-thread handler, and cancelled when the
     * practice ends.
     */
    private Runnable resetRunnable = new MorseResetRunnable(this);

    public MorseLayout(Context context) {
        super(context);
        init();
    }

    public MorseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index within the MorseLayout styleable. Absent ones fall
        // back to the dp defaults above, and both colors fall back to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MorseLayout);
        autoScale = typedArray.getBoolean(0, false);
        pointSize = AppUtils.dpToPx(getContext(),
                typedArray.getFloat(6, defaultPointSize));
        lineWidth = AppUtils.dpToPx(getContext(),
                typedArray.getFloat(5, defaultLineWidth));
        lineHeight = AppUtils.dpToPx(getContext(),
                typedArray.getFloat(4, defaultLineHeight));
        spaceWidth = AppUtils.dpToPx(getContext(),
                typedArray.getFloat(7, defaultSpaceWidth));
        borderWidth = AppUtils.dpToPx(getContext(),
                typedArray.getFloat(2, defaultBorderWidth));

        int fillColor = typedArray.getColor(3, Color.WHITE);
        int strokeColor = typedArray.getColor(1, Color.WHITE);
        colors = new MorseColor(strokeColor, fillColor);
        init();
    }

    /**
     * Moves the blink to nextIndex, and reaching an index at or past the child count ends the
     * practice. For example, with three items the third answer calls advanceTo(3), which finds no
     * child and calls finishPractice.
     */
    private void advanceTo(int nextIndex) {
        if (!running) return;
        currentIndex = nextIndex;
        int childCount = getChildCount();
        if (currentIndex < childCount) {
            currentItem = (MorseItemView) getChildAt(currentIndex);
            currentItem.setModel(MorseItemView.STATE_BLINK);
            if (currentIndex + 1 > childCount) {
                // finish practice
                running = false;
                finishPractice();
            }
        } else {
            if (currentIndex + 1 > childCount) {
                // finish practice
                finishPractice();
            }
        }
    }

    /**
     * An empty layout counts as all correct.
     */
    private boolean isAllCorrect() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (((MorseItemView) getChildAt(i)).getModel() != MorseItemView.STATE_RIGHT) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cancels any pending reset so it cannot run after the listener has been told the result.
     */
    final void finishPractice() {
        running = false;
        handler.removeCallbacks(resetRunnable);
        if (practiceListener != null) {
            practiceListener.onPracticeEnd(isAllCorrect());
        }
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Bound to the main looper so the posted reset runs on the UI thread.
        handler = new Handler(getContext().getMainLooper());
    }

    /**
     * Only item states change here; startPractice sets the running flag and index around this
     * call.
     */
    public void resetAll() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((MorseItemView) getChildAt(i)).setModel(MorseItemView.STATE_DEFAULT);
        }
    }

    /**
     * Appends one item sized by its type. A point is a pointSize square and a line is lineWidth by
     * lineHeight, with a left gap of spaceWidth before every item but the first. Calls made before
     * the first layout, beyond maxCount items, or with a type other than 1 or 2 are dropped, and
     * unlike setMorseCode nothing is cached.
     */
    public void addMorseCode(int morseType) {
        if (!laidOut) return;
        if (getChildCount() >= maxCount) {
            return;
        }
        if (morseType != MorseItemView.MORSE_TYPE_POINT
                && morseType != MorseItemView.MORSE_TYPE_LINE) {
            LogUtils.a("addMorseCode error :: morseType is " + morseType
                    + " , but only be MorseLayout#MORSE_TYPE_POINT or MorseLayout#MORSE_TYPE_LINE");
            return;
        }
        LayoutParams params;
        if (morseType == MorseItemView.MORSE_TYPE_POINT) {
            params = new LayoutParams((int) pointSize, (int) pointSize);
        } else {
            params = new LayoutParams((int) lineWidth, (int) lineHeight);
        }
        if (getChildCount() > 0) {
            params.setMargins((int) spaceWidth, 0, 0, 0);
        }
        MorseItemView view = new MorseItemView(getContext(), borderWidth, morseType, colors);
        view.setLayoutParams(params);
        addView(view);
        view.requestLayout();
    }

    OnMorsePracticeListener practiceListener;

    /**
     * Ignored while a practice is running. With no items, advanceTo(0) ends the practice at once
     * and reports all correct.
     */
    public void startPractice() {
        if (running) return;
        if (practiceListener != null) {
            practiceListener.onPracticeStart();
        }
        running = true;
        resetAll();
        advanceTo(0);
    }

    /**
     * A matching type marks the current item right, and any other type marks it wrong. The
     * listener gets a 1-based step, so the first item reports step 1. Each answer restarts the
     * two-second reset timer before advancing.
     */
    public void onAnswer(int morseType) {
        if (!running) return;
        int state = MorseItemView.STATE_ERROR;
        if (currentItem.getType() == morseType) {
            state = MorseItemView.STATE_RIGHT;
        }
        currentItem.setModel(state);
        if (practiceListener != null) {
            practiceListener.onPracticeAnswer(currentIndex + 1, state);
        }
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, 2000);
        advanceTo(currentIndex + 1);
    }

    /**
     * Joins the item types, so point, line, point gives "121", the same form setMorseCode(String)
     * accepts.
     */
    public String getMorseCode() {
        int childCount = getChildCount();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            sb.append(((MorseItemView) getChildAt(i)).getType());
        }
        return sb.toString();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.a("========onLayout l = " + l + " , t = " + t + " , r = " + r + " , b =  , autoScale = " + autoScale + " , isScaleed = " + scaled);
        // Only the first layout pass scales sizes and replays cached codes; later passes just lay
        // out.
        if (!laidOut) {
            laidOut = true;
            if (autoScale && !scaled) {
                int width = r - l - getPaddingStart() - getPaddingEnd();
                if (width > 0) {
                    scaled = true;
                    // Fits maxCount lines and maxCount - 1 gaps into the content width. For
                    // example, with line and space both 54 px the total is 10 * 54 + 9 * 54 =
                    // 1026, so a 513 px width gives a scale of 0.5 and every size is halved.
                    float scale = width / (maxCount * lineWidth + (maxCount - 1) * spaceWidth);
                    LogUtils.a("========onLayout width = " + width + " , scale = " + scale);
                    pointSize = pointSize * scale;
                    lineWidth = lineWidth * scale;
                    lineHeight = lineHeight * scale;
                    spaceWidth = spaceWidth * scale;
                    borderWidth = borderWidth * scale;
                }
            }
            LogUtils.a("========onLayout childPointHeight = " + pointSize
                    + " , childLineWidth =" + lineWidth
                    + " , childLineHeight =" + lineHeight
                    + " , childSpaceWidth =" + spaceWidth
                    + " , childBorderWidth =" + borderWidth);

            // A cached string takes precedence over a cached array. laidOut is already true here,
            // so the items are built rather than cached again.
            if (!TextUtils.isEmpty(pendingCode)) {
                setMorseCode(pendingCode);
                pendingCode = null;
            } else if (pendingCodes != null && pendingCodes.length > 0) {
                setMorseCode(pendingCodes);
                pendingCodes = null;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at the point diameter rounded up, whatever the parent requests.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.ceil(pointSize), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.a("========onMeasure width = " + getMeasuredWidth() + " , height = " + getMeasuredHeight());
    }

    // 设置生成摩斯码, 1=圆点, 2=线
    public void setMorseCode(String morseCode) {
        // Before the first layout the string is cached for onLayout, and a later call made before
        // then replaces it.
        if (!laidOut) {
            LogUtils.a("========setMorseCode morseCode === 缓存 === " + morseCode);
            pendingCode = morseCode;
            return;
        }
        LogUtils.a("========setMorseCode morseCode === 实际绘制 === " + morseCode);
        // A null or empty string keeps the current items. Each character is parsed as one digit:
        // non-digits are logged and skipped, and digits other than 1 or 2 are rejected by
        // addMorseCode.
        if (!TextUtils.isEmpty(morseCode)) {
            removeAllViews();
            int length = morseCode.length();
            for (int i = 0; i < length; i++) {
                String morseTypeStr = String.valueOf(morseCode.charAt(i));
                try {
                    int morseType = Integer.parseInt(morseTypeStr);
                    addMorseCode(morseType);
                } catch (Exception e) {
                    LogUtils.a("addMorseCode error :: " + morseTypeStr + " unable to convert into morseType");
                }
            }
        }
    }

    // 设置生成摩斯码, 数组元素 1=圆点, 2=线
    public void setMorseCode(int[] morseCodes) {
        // Before the first layout the array is cached for onLayout; afterwards a null or empty
        // array keeps the current items.
        if (!laidOut) {
            // layout 未完成, 缓存数据
            pendingCodes = morseCodes;
            return;
        }
        if (morseCodes != null && morseCodes.length > 0) {
            removeAllViews();
            for (int morseType : morseCodes) {
                addMorseCode(morseType);
            }
            requestLayout();
        }
    }

    /**
     * Affects only items added afterwards, since each item keeps the MorseColor it was built with.
     */
    public void setMorseColor(MorseColor colors) {
        this.colors = colors;
    }

    public static class MorseColor {
        private int strokeColor;
        private int fillColor;

        public MorseColor(int strokeColor, int fillColor) {
            this.strokeColor = strokeColor;
            this.fillColor = fillColor;
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        public int getFillColor() {
            return fillColor;
        }
    }

    /**
     * Draws one dot or dash and shows its practice state. The right and error states use fixed
     * resource colors, while default and blink use the MorseColor fill and stroke, and blink adds
     * a fading animation.
     */
    public static class MorseItemView extends View {
        // 1 点, 2杠
        public static final int MORSE_TYPE_POINT = 1;
        public static final int MORSE_TYPE_LINE = 2;

        /**
         * States are consecutive: default 1, blink 2, error 3, right 4.
         */
        public static final int STATE_DEFAULT = 1;
        public static final int STATE_BLINK = STATE_DEFAULT + 1;
        public static final int STATE_ERROR = STATE_BLINK + 1;
        public static final int STATE_RIGHT = STATE_ERROR + 1;

        private float strokeWidth;
        private Paint paint;
        private int model = STATE_DEFAULT;
        private Animation blinkAnimation;
        private int wrongColor;
        private int correctColor;
        private int type;

        private MorseColor colors;

        public MorseItemView(Context context, float strokeWidth, int type, MorseColor colors) {
            super(context);
            this.strokeWidth = strokeWidth;
            this.type = type;
            this.colors = colors;
            wrongColor = getResources().getColor(R.color.morse_click_error);
            correctColor = getResources().getColor(R.color.morse_click);
            initPaint();
            initAnimation();
        }

        private void clearBlink() {
            clearAnimation();
        }

        private void initAnimation() {
            // Fades fully out over 400 ms and back in, repeating until cleared.
            blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            blinkAnimation.setDuration(400);
        }

        private void initPaint() {
            paint = new Paint();
            paint.setAntiAlias(false); // 禁用抗锯齿
            paint.setStrokeWidth(strokeWidth);
        }

        private void startBlink() {
            startAnimation(blinkAnimation);
        }

        public int getModel() {
            return model;
        }

        public int getType() {
            return type;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // Half the height is both the dot radius and the dash corner radius, so dashes get
            // round ends.
            float endRadius = 1.0f * height / 2;
            // Insetting by half the stroke keeps the border inside the view bounds.
            float offset = strokeWidth / 2;
            if (type == MORSE_TYPE_POINT) {
                paint.setColor(model == STATE_RIGHT ? correctColor : (model == STATE_ERROR ? wrongColor : colors.getFillColor()));
                paint.setStyle(Paint.Style.FILL);
                // The same shape is drawn twice, filled first and then outlined.
                canvas.drawCircle(endRadius, endRadius, endRadius - offset, paint);
                paint.setColor(model == STATE_RIGHT ? correctColor : (model == STATE_ERROR ? wrongColor : colors.getStrokeColor()));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(endRadius, endRadius, endRadius - offset, paint);
            } else {
                paint.setColor(model == STATE_RIGHT ? correctColor : (model == STATE_ERROR ? wrongColor : colors.getFillColor()));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(offset, offset, width - offset, height - offset, endRadius, endRadius, paint);

                paint.setColor(model == STATE_RIGHT ? correctColor : (model == STATE_ERROR ? wrongColor : colors.getStrokeColor()));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(offset, offset, width - offset, height - offset, endRadius, endRadius, paint);
            }
        }

        /**
         * Blink starts the animation, which redraws the view. Other states stop it and request a
         * redraw so the new colors show.
         */
        public void setModel(int model) {
            this.model = model;
            if (this.model == STATE_BLINK) {
                startBlink();
            } else {
                clearBlink();
                postInvalidate();
            }
        }
    }

    public void setOnMorsePracticeListener(OnMorsePracticeListener listener) {
        this.practiceListener = listener;
    }

    /**
     * onPracticeAnswer receives the 1-based step and the item's new state constant.
     */
    public interface OnMorsePracticeListener {

        void onPracticeStart();

        void onPracticeStep(int stepIndex);

        void onPracticeAnswer(int stepIndex, int model);

        void onPracticeEnd(boolean allCorrect);
    }
}
