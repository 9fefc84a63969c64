/*
 * Round launch button that tells single taps from double taps and sends out a fading ripple ring
 * on every press. A press inside the button's square hit area starts a ripple. It then either
 * schedules a delayed single-click callback or, if the previous press came within
 * doubleClickInterval, cancels that callback and reports a double click. onDraw grows every ripple
 * by waveStep per frame and fades it toward the view's half-width. It keeps posting redraws while
 * any ripple is alive. The button bitmap is the active one while pressed and the idle one
 * otherwise.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class LaunchView extends View {
    private Bitmap activeBitmap, idleBitmap;
    /**
     * True while a redraw loop is running, so that startWave does not start a second one.
     */
    private boolean animating = false;
    private int centerOffset;
    private ClickListener clickListener;
    private RectF hitArea;
    /**
     * Waves to drop after the current frame; they are collected here because removing them from
     * waves while iterating it would throw ConcurrentModificationException.
     */
    private List<WaveRipple> finishedWaves;
    /**
     * After a double click this is set to -1, so the next press starts a new pair instead of
     * chaining another double click.
     */
    private long lastClickTime;
    private float minRadius;
    private Paint paint;
    private boolean pressed;
    /**
     * Posted with a doubleClickInterval delay; it reports a single click only if no second press
     * cancels it first.
     */
    private Runnable singleClickTask = new SingleClickTask(this);
    /**
     * 连击时间间隔
     */
    private long doubleClickInterval = 180;
    private List<WaveRipple> waves;
    private int waveStep;

    public LaunchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public LaunchView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        idleBitmap = BitmapUtils.loadBitmap(getContext(), R.mipmap.launch_btn_idle);
        idleBitmap = BitmapUtils.scaleBitmap(idleBitmap, AppUtils.dpToPx(getContext(), 73), AppUtils.dpToPx(getContext(), 73));
        activeBitmap = BitmapUtils.loadBitmap(getContext(), R.mipmap.launch_btn_acitive);
        activeBitmap = BitmapUtils.scaleBitmap(activeBitmap, AppUtils.dpToPx(getContext(), 73), AppUtils.dpToPx(getContext(), 73));
        // Half the scaled 73 dp button width; ripples start at this radius, and it is also the
        // half-size of the hit area.
        minRadius = idleBitmap.getWidth() * 1.0f / 2;
        paint = new Paint();
        paint.setColor(Color.BLUE);
        centerOffset = AppUtils.dpToPx(getContext(), 4);
        waveStep = AppUtils.dpToPx(getContext(), 4.5f);

        waves = new ArrayList<>();
        finishedWaves = new ArrayList<>();
    }

    private void startWave() {
        LogUtils.a(new Object[]{"LaunchViewTAG", "launchWave"});
        waves.add(new WaveRipple(idleBitmap.getWidth() * 1.0f / 2));

        // The loop is started only when none is running; after that, onDraw keeps it alive.
        if (!animating) {
            animating = true;
            postInvalidate();
        }
    }

    private void notifyDoubleClick() {
        LogUtils.a(new Object[]{"LaunchViewTAG", "onDoubleClick"});

        if (clickListener != null) {
            clickListener.onDoubleClick(this);
        }
    }

    final void notifySingleClick() {
        LogUtils.a(new Object[]{"LaunchViewTAG", "onSingleClick"});

        if (clickListener != null) {
            clickListener.onSingleClick(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) return;

        // Each ripple fades out as it grows from minRadius toward this half-width.
        float maxRadius = getWidth() * 1.0f / 2;

        for (WaveRipple wave : waves) {
            wave.setRadius(wave.getRadius() + waveStep);
            // Alpha falls linearly from 51 at minRadius to 0 at maxRadius. For example, with
            // minRadius 100 px and maxRadius 300 px, a radius of 200 gives (1 - 0.5) * 51 = 25.
            wave.setAlpha((int) ((1 - (wave.getRadius() - minRadius) * 1.0f / (maxRadius - minRadius)) * 51));
            LogUtils.a(new Object[]{"LaunchViewTAG", "wavePoint::alpha = " + wave.getAlpha() + " , " + (wave.getRadius() - minRadius) + " , " + (maxRadius - minRadius)});
            if (wave.getAlpha() >= 0) {
                paint.setARGB(wave.getAlpha(), 255, 255, 255);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2 - centerOffset, wave.getRadius(), paint);
            }

            // A ripple is retired once it is fully faded or wider than the view's half-width.
            if (wave.getAlpha() <= 0 || wave.getRadius() > getWidth() / 2)
                finishedWaves.add(wave);
        }

        paint.setARGB(255, 255, 255, 255);

        if (pressed) {
            canvas.drawBitmap(activeBitmap, (getWidth() - activeBitmap.getWidth()) / 2, (getHeight() - activeBitmap.getHeight()) / 2, paint);
        } else {
            canvas.drawBitmap(idleBitmap, (getWidth() - idleBitmap.getWidth()) / 2, (getHeight() - idleBitmap.getHeight()) / 2, paint);
        }

        // The size check comes before the removal, so one more frame runs after the last ripple
        // goes away, and that frame clears animating.
        if (waves.size() > 0) {
            waves.removeAll(finishedWaves);
            finishedWaves.clear();
            postInvalidate();
        } else {
            animating = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit area is built once, on the first press, from the view size at that
                // moment.
                if (hitArea == null) {
                    hitArea = new RectF();
                    hitArea.top = getHeight() / 2 - minRadius;
                    hitArea.left = getWidth() / 2 - minRadius;
                    hitArea.right = hitArea.left + minRadius * 2;
                    hitArea.bottom = hitArea.top + minRadius * 2;
                }

                // Presses outside the button fall back to the default View handling.
                if (!hitArea.contains((int) event.getX(), event.getY()))
                    return super.onTouchEvent(event);

                pressed = true;
                startWave();

                // For example, a press at t=1000 schedules a single click for t=1180. A second
                // press at t=1100 is 100 ms later, under the 180 ms limit, so it cancels that
                // click and fires a double click.
                if (System.currentTimeMillis() - lastClickTime < doubleClickInterval) {
                    removeCallbacks(singleClickTask);
                    lastClickTime = -1;
                    notifyDoubleClick();
                } else {
                    lastClickTime = System.currentTimeMillis();
                    postDelayed(singleClickTask, doubleClickInterval);
                }
                break;

            case MotionEvent.ACTION_UP:
                pressed = false;
                invalidate();
                break;
        }

        // All other events are consumed so that ACTION_UP reaches this view and releases the
        // pressed state.
        return true;
    }

    public void setOnClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * onSingleClick fires only after doubleClickInterval passes with no second press.
     */
    public interface ClickListener {
        void onDoubleClick(View view);
        void onSingleClick(View view);
    }
}
