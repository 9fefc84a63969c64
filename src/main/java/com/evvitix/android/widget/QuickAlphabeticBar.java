/*
 * Draws 27 index letters in equal horizontal bands down the view and maps each touch's Y to a
 * band. During a press, each move onto a new letter updates the hint view's text, posts a show
 * task and reports the letter to the listener. Release or cancel clears the choice and posts a
 * hide task half a second later. Both tasks run on a handler bound to the main looper.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index (#, A to Z) beside a sorted list. Touching a letter tells the listener and
 * shows it in the hint view, which hides again shortly after the finger leaves.
 */
public class QuickAlphabeticBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    TextView hintView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLetterChangedListener listener;
    /**
     * Index of the letter last reported, or -1 when no press is running. It stops repeated
     * callbacks while the finger stays in one band.
     */
    private int chosen = -1;

    public QuickAlphabeticBar(Context context) {
        this(context, null);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        // 11 scaled pixels, so the letters follow the user's font scale.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHintView(TextView hintView) {
        this.hintView = hintView;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Puts the baseline at three quarters of each band: a height of 540 gives bands of 20
            // px and "A" at y 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps Y to a band: y 100 of 540 gives 100 / 540 * 27 = 5.0, index 5, "E". Indexes outside
        // 0 to 26 are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < LETTERS.length && index != chosen) {
                    chosen = index;
                    if (hintView != null) hintView.setText(LETTERS[index]);
                    handler.post(new ShowHintRunnable(this));
                    if (listener != null) listener.onLetterChanged(LETTERS[index]);
                }
                return true;
            default:
                // Any other action, including UP and CANCEL, resets the choice, so the next press
                // reports the same letter again.
                chosen = -1;
                handler.postDelayed(new HideHintRunnable(this), 500L);
                return true;
        }
    }
}
