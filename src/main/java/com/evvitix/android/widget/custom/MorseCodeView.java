/*
 * Draws the Morse pattern of morseText as a row of dots and dashes and colors each symbol as
 * clicks are recorded against it. layoutMorse turns each character into its pattern through
 * MorseEncoder, flattens the non-zero entries into expectedClicks, and sums symbol widths into the
 * view's LayoutParams. recordClick appends clicks and returns a status per letter,
 * getMorseMatchStatus judges the whole sequence, and onDraw walks the same patterns again,
 * comparing actualClicks with expectedClicks index by index. Sizes are kept in dp and converted at
 * each use; setFling makes the first symbol blink while no click has been recorded.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.bluetooth.action.DeviceActions;
import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.morse.MorseEncoder;
import com.evvitix.android.utils.AppUtils;

import java.util.ArrayList;

public class MorseCodeView extends View {

    private Context context;

    private int strokeWidth = 1;
    private int symColor;
    /**
     * Dot radius in dp, so a dot takes 2*dotSize of width.
     */
    private int dotSize = 1;//dp
    /**
     * Full length of a dash in dp.
     */
    private int dashSize = 12;//dp
    //线条高度
    private int symbolHeight = 2;//dp
    /**
     * gap follows every symbol, including the last one of a letter; letterGap is the whole space
     * between letters, so only letterGap - gap is added after a letter.
     */
    private int gap = 4;//dp
    private int letterGap = 12;//dp

    private String morseText = "SOS";

    /**
     * totalWidth is in pixels, while viewHeight stays in dp and is converted each time it is used.
     */
    private int totalWidth = 0;
    private int viewHeight = 0;

    /**
     * expectedClicks holds the non-zero pattern values in order; actualClicks grows through
     * recordClick up to the same size, and index i of both lists refers to the same symbol.
     */
    private ArrayList<Integer> expectedClicks = new ArrayList<Integer>();
    private ArrayList<Integer> actualClicks = new ArrayList<Integer>();

    private int matchColor;
    private int mismatchColor;
    private int pendingColor;

    /**
     * Kept so loadAttributes can read styled values; stays null for the programmatic constructors.
     */
    private AttributeSet attrs = null;
    private boolean fling = false;
    /**
     * blinkState flips each time the first pending symbol is drawn while fling is on, alternating
     * its two colors.
     */
    private boolean blinkState = false;

    public MorseCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        symColor = getResources().getColor(R.color.white_text);
        matchColor = getResources().getColor(R.color.morse_click);
        mismatchColor = getResources().getColor(R.color.morse_click_error);
        pendingColor = getResources().getColor(R.color.morseblack);
        this.attrs = attrs;
        // Attributes are read before layoutMorse so XML text and sizes apply to the first layout.
        loadAttributes(context);
        layoutMorse(context, morseText);
    }

    public MorseCodeView(Context context, String morse) {
        super(context);
        symColor = getResources().getColor(R.color.white_text);
        matchColor = getResources().getColor(R.color.morse_click);
        mismatchColor = getResources().getColor(R.color.morse_click_error);
        pendingColor = getResources().getColor(R.color.morseblack);
        // Uses the field defaults: dot 1, dash 12, symbol height 2, gap 4 and letter gap 12 dp.
        layoutMorse(context, morse);
    }

    public MorseCodeView(Context context, int dotSize, int dashSize, int symbolHeight, int gap, int letterGap, String morse) {
        super(context);
        symColor = getResources().getColor(R.color.white_text);
        matchColor = getResources().getColor(R.color.morse_click);
        mismatchColor = getResources().getColor(R.color.morse_click_error);
        pendingColor = getResources().getColor(R.color.morseblack);
        configure(context, dotSize, dashSize, symbolHeight, gap, letterGap, morse);
    }

    public MorseCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        symColor = getResources().getColor(R.color.white_text);
        matchColor = getResources().getColor(R.color.morse_click);
        mismatchColor = getResources().getColor(R.color.morse_click_error);
        pendingColor = getResources().getColor(R.color.morseblack);
        this.attrs = attrs;
        loadAttributes(context);
        layoutMorse(context, morseText);
    }

    /**
     * Adds one click while fewer than expectedClicks have been recorded; extra clicks are dropped,
     * but a fresh status list is still built and returned. The list has one entry per character: 0
     * while a letter has no clicks or only correct clicks so far, 2 once any of its clicks
     * differs, 1 when all its non-zero symbols match.
     */
    public ArrayList<Integer> recordClick(DeviceActions.ClickType clickType) {
        if (actualClicks == null) {
            actualClicks = new ArrayList<Integer>();
        }

        if (actualClicks.size() < expectedClicks.size()) {
            actualClicks.add(clickType.getValue());
            invalidate();
        }

        ArrayList<Integer> collect = new ArrayList<Integer>();
        int clickIndex = 0;
        // Example: if each letter has three non-zero entries and four correct clicks are recorded,
        // the result is [1, 0, 0]; the second letter has one match and the third is never reached.
        if (morseText.length() > 0) {
            for (int i = 0; i < morseText.length(); i += 1) {
                char curLetter = morseText.charAt(i);
                // Starts at 0 so letters that no click has reached stay 0.
                collect.add(0);
                if (clickIndex < actualClicks.size()) {
                    int[] pattern = MorseEncoder.getPattern(curLetter);
                    int patternCount = 0;
                    int erroCount = 0;
                    for (int p = 0; p < pattern.length; p += 1) {
                        // Stops at the last recorded click, so a letter that is only partly
                        // entered keeps patternCount below its symbol count.
                        if (clickIndex >= actualClicks.size()) {
                            break;
                        }

                        if (pattern[p] != 0) {
                            if (actualClicks.get(clickIndex) == expectedClicks.get(clickIndex)) {
                                patternCount++;
                            } else {
                                erroCount = 1;
                            }
                            clickIndex++;
                        }
                    }

                    // Zero entries are not symbols; a letter whose pattern is all zeros needs no
                    // matches and scores 1 once the clicks reach it.
                    int emtpyCount = 0;
                    for (int k = 0; k < pattern.length; k += 1) {
                        if (pattern[k] == 0) {
                            emtpyCount++;
                        }
                    }
                    if (erroCount != 0) {
                        collect.set(i, 2);
                    }
                    // This check runs after the error check, but a letter with an error can never
                    // reach the full count, so a 2 set above stays.
                    if (patternCount == (pattern.length - emtpyCount)) {
                        collect.set(i, 1);
                    }
                }
            }
        }
        return collect;
    }

    /**
     * expectedClicks is kept, so the same pattern can be entered again.
     */
    public void clearClicks() {
        actualClicks.clear();
        invalidate();
    }

    public void loadAttributes(Context context) {
        // Styleable indices are read directly: 1 text, 2 dot, 4 dash, 3 symbol height, 5 gap, 0
        // letter gap; the defaults equal the field initializers.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MorseCodeView);

        // getString returns null when the attribute is missing; the current text is kept then.
        String text = a.getString(1);
        if (text != null) {
            morseText = text;
        }
        dotSize = a.getInteger(2, 1);
        dashSize = a.getInteger(4, 12);
        symbolHeight = a.getInteger(3, 2);
        gap = a.getInteger(5, 4);
        letterGap = a.getInteger(0, 12);
    }

    /**
     * Sizes are set before layoutMorse so the new width and height use them.
     */
    public void configure(Context context, int dotSize, int dashSize, int symbolHeight, int gap, int letterGap, String morse) {
        this.dotSize = dotSize;
        this.dashSize = dashSize;
        this.symbolHeight = symbolHeight;
        this.gap = gap;
        this.letterGap = letterGap;

        layoutMorse(context, morse);
    }

    //根据摩尔斯码计算视图尺寸
    public void layoutMorse(Context context, String morse) {
        morseText = morse;
        this.context = context;
        // Both click lists are replaced, so any recorded clicks are discarded along with the old
        // pattern.
        totalWidth = 0;
        expectedClicks = new ArrayList<Integer>();
        actualClicks = new ArrayList<Integer>();
        if (morseText.length() > 0) {
            for (int i = 0; i < morseText.length(); i += 1) {
                char curLetter = morseText.charAt(i);
                int[] pattern = MorseEncoder.getPattern(curLetter);
                for (int p = 0; p < pattern.length; p += 1) {
                    if (pattern[p] != 0) {
                        expectedClicks.add(pattern[p]);
                        if (pattern[p] == DeviceActions.ClickType.SINGLE_CLICK.getValue()) {
                            // A dot adds 2*dotSize and a dash dashSize, each followed by gap: with
                            // defaults a dot costs 6 dp, a dash 16 dp, and each letter after the
                            // first adds 8 dp more.
                            totalWidth += AppUtils.dpToPx(context, 2 * dotSize);
                        } else if (pattern[p] == DeviceActions.ClickType.DOUBLE_CLICK.getValue()) {
                            totalWidth += AppUtils.dpToPx(context, dashSize);
                        }
                        totalWidth += AppUtils.dpToPx(context, gap);
                    }
                }
                if (i != morseText.length() - 1) {
                    totalWidth += AppUtils.dpToPx(context, letterGap - gap);
                }
            }
        }

        //如果symbolHeight的值小于2*dotSize，viewHeight取2*dotSize
        if (symbolHeight >= 2 * dotSize) {
            viewHeight = symbolHeight;
        } else {
            viewHeight = 2 * dotSize;
        }

        // Width is already in pixels; viewHeight is converted here. An empty text gives a width of
        // 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(totalWidth, AppUtils.dpToPx(context, viewHeight));
        setLayoutParams(layoutParams);
    }

    /**
     * Only the text changes; expectedClicks, actualClicks and the size stay as layoutMorse last
     * set them.
     */
    public void setMorseCode(Context context, String morse) {
        this.morseText = morse;
        invalidate();
    }

    /**
     * Returns 3 while clicks are still missing, 0 when every recorded click equals the expected
     * one, 1 when they differ and the expected sequence holds value 32 but the recorded one does
     * not, and 2 for any other mismatch. Empty lists return 0.
     */
    public int getMorseMatchStatus() {
        int result = 0;
        // recordClick never lets actualClicks exceed expectedClicks, so the loop below can index
        // both lists up to expectedClicks.size().
        if (actualClicks.size() < expectedClicks.size()) {
            result = 3;
        } else {
            boolean allEqual = true;
            boolean hasSpaceExpected = false;
            boolean hasSpaceActual = false;
            for (int i = 0; i < expectedClicks.size(); i += 1) {
                if (expectedClicks.get(i) != actualClicks.get(i)) {
                    allEqual = false;
                }
                if (expectedClicks.get(i) == 32) {
                    hasSpaceExpected = true;
                }
                if (actualClicks.get(i) == 32) {
                    hasSpaceActual = true;
                }
            }
            if (allEqual) {
                result = 0;
            } else  {
                if (hasSpaceExpected && !hasSpaceActual) {
                    result = 1;
                } else {
                    result = 2;
                }
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint;

        // The four paints differ only in color: symColor for symbols not yet clicked, matchColor
        // and mismatchColor for recorded clicks, pendingColor for one phase of the blink.
        paint = new Paint();

        paint.setColor(symColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        Paint paintMatch;

        paintMatch = new Paint();

        paintMatch.setColor(matchColor);
        paintMatch.setStrokeWidth(strokeWidth);
        paintMatch.setStyle(Paint.Style.FILL);
        paintMatch.setAntiAlias(true);

        Paint paintMisMatch;

        paintMisMatch = new Paint();

        paintMisMatch.setColor(mismatchColor);
        paintMisMatch.setStrokeWidth(strokeWidth);
        paintMisMatch.setStyle(Paint.Style.FILL);
        paintMisMatch.setAntiAlias(true);

        Paint paintPending;

        paintPending = new Paint();

        paintPending.setColor(pendingColor);
        paintPending.setStrokeWidth(strokeWidth);
        paintPending.setStyle(Paint.Style.FILL);
        paintPending.setAntiAlias(true);

        // clickIndex advances only on non-zero entries, as in layoutMorse, so it indexes the click
        // lists at the symbol being drawn.
        int clickIndex = 0;
        if (morseText.length() > 0) {
            int startPosition = 0;
            for (int i = 0; i < morseText.length(); i += 1) {
                char curLetter = morseText.charAt(i);
                int[] pattern = MorseEncoder.getPattern(curLetter);
                for (int p = 0; p < pattern.length; p += 1) {
                    if (pattern[p] != 0) {
                        if (pattern[p] == DeviceActions.ClickType.SINGLE_CLICK.getValue()) {
                            // The circle center sits dotSize in from startPosition and at
                            // viewHeight/2 in integer dp, so a viewHeight of 3 centers it at 1 dp.
                            if (actualClicks.size() > clickIndex) {
                                if (actualClicks.get(clickIndex) == expectedClicks.get(clickIndex)) {
                                    //匹配
                                    canvas.drawCircle(startPosition + AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context , viewHeight/2), AppUtils.dpToPx(context ,dotSize), paintMatch);//绘制圆图片
                                } else {
                                    //不匹配
                                    canvas.drawCircle(startPosition + AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context , viewHeight/2), AppUtils.dpToPx(context ,dotSize), paintMisMatch);//绘制圆图片
                                }
                            } else {
                                //还未录入
                                if (clickIndex == 0 && fling) {
                                    //fling
                                    if (blinkState) {
                                        // Drawing changes blinkState, so each redraw of this
                                        // symbol shows the other color.
                                        blinkState = false;
                                        canvas.drawCircle(startPosition + AppUtils.dpToPx(context, dotSize), AppUtils.dpToPx(context, viewHeight / 2), AppUtils.dpToPx(context ,dotSize), paintPending);//绘制圆图片
                                    } else {
                                        blinkState = true;
                                        canvas.drawCircle(startPosition + AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context , viewHeight/2), AppUtils.dpToPx(context ,dotSize), paint);//绘制圆图片
                                    }
                                } else {
                                    //未到来
                                    canvas.drawCircle(startPosition + AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context , viewHeight/2), AppUtils.dpToPx(context ,dotSize), paint);//绘制圆图片
                                }
                            }
                            // Advances by the dot's width plus gap, the same amounts layoutMorse
                            // added to totalWidth.
                            startPosition += AppUtils.dpToPx(context , 2 * dotSize);
                            startPosition += AppUtils.dpToPx(context , gap);
                        } else if (pattern[p] == DeviceActions.ClickType.DOUBLE_CLICK.getValue()) {
                            RectF rect = new RectF();
                            rect.left = startPosition;
                            // The dash is a bar symbolHeight tall centered in integer dp: with
                            // dotSize 2 (viewHeight 4) and symbolHeight 2 it spans 1 to 3 dp.
                            rect.top = AppUtils.dpToPx(context , (viewHeight - symbolHeight) / 2);
                            rect.right = startPosition + AppUtils.dpToPx(context ,dashSize);
                            rect.bottom = AppUtils.dpToPx(context ,(viewHeight + symbolHeight) / 2);
                            if (actualClicks.size() > clickIndex) {
                                if (actualClicks.get(clickIndex) == expectedClicks.get(clickIndex)) {
                                    //匹配
                                    canvas.drawRoundRect(rect, AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context ,dotSize), paintMatch);

                                } else {
                                    //不匹配
                                    canvas.drawRoundRect(rect, AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context ,dotSize), paintMisMatch);
                                }
                            } else {
                                //还未录入
                                if (clickIndex == 0 && fling) {
                                    //fling
                                    if (blinkState) {
                                        blinkState = false;
                                        canvas.drawRoundRect(rect, AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context ,dotSize), paintPending);
                                    } else {
                                        blinkState = true;
                                        canvas.drawRoundRect(rect, AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context ,dotSize), paint);
                                    }
                                } else {
                                    canvas.drawRoundRect(rect, AppUtils.dpToPx(context ,dotSize), AppUtils.dpToPx(context ,dotSize), paint);
                                }
                            }
                            startPosition += AppUtils.dpToPx(context , dashSize);
                            startPosition += AppUtils.dpToPx(context , gap);
                        }
                        clickIndex++;
                    }
                }
                // Adds the extra letter spacing between letters only, matching layoutMorse.
                if (i != morseText.length() - 1) {
                    startPosition += AppUtils.dpToPx(context , (letterGap - gap));
                }
            }
        }

        // While fling is on the view re-invalidates itself: 750 ms after showing the normal color
        // and 250 ms after the pending color. The loop goes on after the first click too, at
        // whichever delay blinkState last left.
        if (fling) {
            if (blinkState) {
                postInvalidateDelayed(3 * 250);
            } else {
                postInvalidateDelayed(250);
            }
        }
    }

    /**
     * 设置是否显示闪烁的点
     * @param fling     是否闪烁
     */
    public void setFling(boolean fling) {
        // Does not invalidate; the blink loop starts with the next draw.
        this.fling = fling;
    }

    /**
     * Takes effect on the next draw, since nothing is invalidated here.
     */
    public void setSymColor(int color) {
        symColor = color;
    }
}
