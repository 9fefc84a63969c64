/*
 * Horizontal row that draws a date label on the left, then two filled bars side by side in the
 * remaining width. The bars are sized as fractions given by percent and secondPercent. The
 * constructor reads colours and text size from styled attributes, then initPaints builds the
 * paints and reusable rects. onDraw picks a colour pair from useFirstColor, lays out the label by
 * its format, and draws the bars after it.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class SleepStagePercentView extends View {
    /**
     * Fractions of the width left after the label: 0.5 fills half of it, and the two bars together
     * fill it when they sum to 1.
     */
    private double percent = 0;
    private double secondPercent = 0;
    private int colorOne, colorTwo, colorThree, colorFour;
    private boolean useFirstColor = true;
    private Context context;
    private Paint barPaint = null;
    private Paint secondBarPaint = null;
    private TextPaint textPaint = null;
    /**
     * Allocated once in initPaints and reset in every onDraw, so drawing creates no new rects.
     */
    Rect primaryRect = null;
    Rect secondaryRect = null;

    private float textSize;


    private String dateText = "9-25";
    private String rangeSeparator = "~";
    private String monthUnit = "月";


    public SleepStagePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SleepStagePercentView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);

            switch (attr) {
                case 0:
                    colorOne = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 1:
                    colorTwo = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 2:
                    colorThree = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 3:
                    colorFour = typedArray.getColor(attr, Color.parseColor("#000000"));
                    break;

                case 4:
                    textSize = typedArray.getDimension(attr, 0);
                    break;

                default:
                    break;
            }
        }

        typedArray.recycle();
        // Runs after the attribute loop because the text paint takes textSize, which stays 0 when
        // the attribute is absent.
        initPaints(context);
    }

    public SleepStagePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepStagePercentView(Context context) {
        this(context, null);
    }

    private int measureTextHeight(Paint textPaint) {
        TextPaint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this gives the full line height: ascent -30 and descent 8 give
        // 38.
        int textHeight = (int) (fm.descent - fm.ascent);
        return textHeight;
    }

    private void initPaints(Context context) {
        this.context = context;
        barPaint = new Paint();
        secondBarPaint = new Paint();
        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);

        barPaint.setStyle(Paint.Style.FILL);
        secondBarPaint.setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);

        barPaint.setAntiAlias(true);
        secondBarPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        primaryRect = new Rect();
        secondaryRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        int areaWidth = width;
        int start = 0;

        // 8 dp gap on each side of the label, converted to pixels.
        int padding = AppUtils.dpToPx(this.context, 8.0F);

        int textColor;
        // true selects colorTwo and colorFour, false selects colorOne and colorThree. The label
        // takes the first bar's colour.
        if (useFirstColor) {
            barPaint.setColor(colorTwo);
            secondBarPaint.setColor(colorFour);
            textColor = colorTwo;

        } else {
            barPaint.setColor(colorOne);
            secondBarPaint.setColor(colorThree);
            textColor = colorOne;
        }
        textPaint.setColor(textColor);
        int textHeight = measureTextHeight(textPaint);
        int top = 0;
        int textWidth = 0;
        // A range is split at the separator only to measure its first part. The StaticLayout then
        // wraps at that width, so any text beyond it moves onto further lines. top is raised by a
        // full line so that two lines sit around the middle.
        if (dateText.contains(rangeSeparator)) {
            top = height / 2 - textHeight + 1;
            textWidth = (int) textPaint.measureText(dateText.split(rangeSeparator)[0]);
        } else if (dateText.contains(monthUnit)) {
            top = height / 2 - textHeight / 2;
            dateText = dateText.substring(0, dateText.length() - 1);
            StringBuilder builder = new StringBuilder(dateText);
            builder.insert(4, "/");
            dateText = builder.toString();
            textWidth = (int) textPaint.measureText(dateText);
        } else {
            top = height / 2 - textHeight / 2;
            textWidth = (int) textPaint.measureText(dateText);
        }


        textPaint.setStyle(Paint.Style.FILL);
        StaticLayout staticLayout = new StaticLayout(dateText, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, .6f, 0, false);
        // save and restore keep the translate from shifting the bars drawn afterwards.
        canvas.save();
        int dateLeft = padding;
        canvas.translate(dateLeft, top);
        staticLayout.draw(canvas);
        canvas.restore();

        // Example: width 300, padding 24 and textWidth 60 give start 108 and areaWidth 192.
        // percent 0.5 then draws from 108 to 204, and secondPercent 0.25 draws from 204 to 252.
        start = dateLeft + textWidth + padding;
        areaWidth = width - start;
        int currentBarWidth = (int) (areaWidth * percent);
        primaryRect.set(start, 0, start + currentBarWidth, height);
        canvas.drawRect(primaryRect, barPaint);

        int secondWidth = (int) (areaWidth * secondPercent);
        secondaryRect.set(start + currentBarWidth, 0, start + currentBarWidth + secondWidth, height);
        canvas.drawRect(secondaryRect, secondBarPaint);
    }
}
