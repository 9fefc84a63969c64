/*
 * Ring gauge drawn as a track bitmap with a progress bitmap on top, where only the part below
 * fillTop is shown. startProgress moves through the fixed steps 0.1, 0.3, 0.6 and 1.0. Each step
 * lowers fillTop by stepSize per posted run until its target is reached. Reaching the top disables
 * further clicks and calls onAnimEnd on the listener.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class RingProgressBar extends View implements Runnable {

    private Bitmap trackBitmap, progressBitmap;
    private Paint paint;

    private OnStatusChangeListener statusListener;
    /**
     * Only ever holds the literals 0, 0.1, 0.3, 0.6 or 1.0, so the exact comparisons in
     * startProgress match.
     */
    private double progress = 0;
    private int stepSize = 1;
    /**
     * fillTop is the bottom of the erased band. Equal to the height, the ring looks empty; at 0 or
     * below, it looks full.
     */
    private int fillTop, viewHeight, progressOffset = 0;
    /**
     * progressing blocks new steps while a step is running; canProgress is enabled by
     * RingStartListener and disabled when the ring fills.
     */
    private boolean progressing, canProgress = false;


    public RingProgressBar(Context context) {
        super(context);
        initBitmaps();
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    final private void initBitmaps() {
        trackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gift_ring_bg);
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gift_ring);
        // stepSize is 1 dp converted to pixels: the distance fillTop moves on each run.
        stepSize = AppUtils.dpToPx(getContext(), stepSize);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void startProgress() {
        if (!getCanProgress() || progressing) {
            return;
        }
        progressing = true;
        // A finished ring restarts from empty if progress is enabled again.
        if (progress == 1) {
            progress = 0;
            fillTop = getHeight();
        }

        if (progress == 0) {
            setProgress(0.1);
        } else if (progress == 0.1) {
            setProgress(0.3);
        } else if (progress == 0.3) {
            setProgress(0.6);
        } else if (progress == 0.6) {
            setProgress(1.0);
        }
    }

    public boolean getCanProgress() {
        return canProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The track is drawn outside the layer so the CLEAR below cannot erase it.
        canvas.drawBitmap(trackBitmap, (width - trackBitmap.getWidth()) / 2,
                (height - trackBitmap.getHeight()) / 2, paint);
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        // draw bitmap
        paint.setColor(0xFFFFCC44);
        canvas.drawBitmap(progressBitmap, (width - progressBitmap.getWidth()) / 2,
                (height - progressBitmap.getHeight()) / 2, paint);

        // draw color fill
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(0xFF66AAFF);
        // CLEAR erases the progress bitmap inside the saved layer from the top down to fillTop, so
        // only the lower part shows once the layer is restored.
        canvas.drawRect(0, 0, width, fillTop, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 当尺寸变化时
     **/
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // viewHeight is refreshed on every layout, while fillTop is reset only when the size
        // changes.
        viewHeight = getHeight();
        if (changed) {
            fillTop = getHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(progressBitmap.getWidth(), widthMeasureSpec),
                MeasureSpec.makeMeasureSpec(progressBitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    public void run() {
        fillTop -= stepSize;
        invalidate();
        // The step stops once fillTop reaches height minus progressOffset. With a height of 200
        // and progress 0.3 the target is 140; with stepSize 2 that is 30 runs from empty.
        if (fillTop <= viewHeight - progressOffset) {
            // 动画结束
            if (fillTop <= 0) {
                canProgress = false;
                if (statusListener != null) {
                    statusListener.onAnimEnd();
                }
            }
            progressing = false;
        } else {
            // Otherwise the runnable posts itself again to the view's queue for the next
            // increment.
            post(this);
        }
    }

    public void setCanProgress(boolean canProgress) {
        this.canProgress = canProgress;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener statusChangeListener) {
        this.statusListener = statusChangeListener;
    }

    /**
     * 设置环形进度条的进度
     *
     * @param progress 进度为 0,0.1,0.3,0.6,1 一共5个档 1为结束标志
     */
    public void setProgress(double progress) {
        if (statusListener != null) {
            statusListener.onAnimStart();
        }
        this.progress = progress;
        // progressOffset is the filled height in pixels for this step, measured from the bottom.
        progressOffset = (int) (getHeight() * this.progress);
        post(this);
    }

    @Override
    public void setVisibility(int visibility) {
        // Any visibility change resets the fill to empty; this relies on the height from the last
        // layout.
        fillTop = getHeight();
        invalidate();
        super.setVisibility(visibility);
    }

    public interface OnStatusChangeListener {
        void onAnimStart();

        void onAnimEnd();
    }
}
