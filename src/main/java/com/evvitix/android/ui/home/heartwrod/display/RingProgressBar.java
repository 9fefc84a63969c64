/*
 * Ring-shaped progress bar that draws a track bitmap and reveals a fill bitmap from the bottom up.
 * Each startProgress call moves progress one step through 0.1, 0.3, 0.6 and 1; setProgress then
 * posts run, which raises fillTop by step pixels per pass and reposts itself until the target is
 * reached. Every step start reports onProgressStart, and reaching the top reports onProgressEnd
 * and disables further steps. canProgress must be set true before any step runs.
 */
package com.evvitix.android.ui.home.heartwrod.display;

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
import com.evvitix.android.utils.DensityUtils;

public class RingProgressBar extends View implements Runnable {
    private Bitmap trackBitmap;
    private Bitmap fillBitmap;
    private Paint paint;
    /**
     * Top edge of the visible fill in pixels: the view height means empty, 0 means full.
     */
    private int fillTop;
    /**
     * Height cached at each layout; run measures the target upward from it.
     */
    private int layoutHeight;
    //间隔
    private int step = 1;
    /**
     * True while run is reposting, so startProgress never starts a step on top of another.
     */
    private boolean animating;
    private StatusListener statusListener;
    //进度条的视觉位置 这里默认为0
    private double progress = 0d;
    //进度条的偏移走
    private int progressOffset = 0;
    private boolean canProgress = false;

    public RingProgressBar(Context context) {
        super(context);
        init();
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_outer_vat_mayer);
        fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_inner_fill);
        // step holds pixels after this, e.g. 3 px at density 3.
        step = DensityUtils.dpToPx(getContext(), step);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void startProgress() {
        if (!getCanProgress() || animating) return;
        animating = true;
        // A finished bar sits at 1 and restarts from empty, but only after setCanProgress(true),
        // since the end of a full run clears canProgress.
        if (progress == 1) {
            //进度条结束后会自动置1
            //这里重置
            progress = 0;
            fillTop = getHeight();
        }
        // Exact comparisons hold because startProgress only assigns these same literals, so each
        // call moves one step: 0 to 0.1, 0.1 to 0.3, 0.3 to 0.6, 0.6 to 1.
        if (progress == 0) {
            setProgress(.1d);
        } else if (progress == .1d) {
            setProgress(.3d);
        } else if (progress == .3d) {
            setProgress(.6d);
        } else if (progress == .6d) {
            setProgress(1d);
        }
    }



    public boolean getCanProgress() {
        return canProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawBitmap(trackBitmap, (width - trackBitmap.getWidth()) / 2,
                (height - trackBitmap.getHeight()) / 2, paint);
        // The offscreen layer lets the CLEAR rectangle erase only the fill pixels; without it the
        // track drawn just before would be erased too.
        final int count = canvas.saveLayer(0, 0, width, height, null,
                Canvas.ALL_SAVE_FLAG);
        paint.setColor(0xFFFFCC44);
        canvas.drawBitmap(fillBitmap, (width - fillBitmap.getWidth()) / 2,
                (height - fillBitmap.getHeight()) / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(0xFF66AAFF);
        // Clears above fillTop, so a smaller fillTop shows more of the fill bitmap.
        canvas.drawRect(0, 0, width, fillTop, paint);
        // Reset so the next onDraw paints the track normally rather than in CLEAR mode.
        paint.setXfermode(null);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutHeight = getHeight();
        if (changed) {
            // Start empty after a size change.
            fillTop = getHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(fillBitmap.getWidth(), widthMeasureSpec)
                , MeasureSpec.makeMeasureSpec(fillBitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    public void run() {
        // Example: height 300 and step 3 at progress 0.1 give progressOffset 30, so run repeats
        // until fillTop drops from 300 to 270, ten passes.
        fillTop -= step;
        invalidate();
        if (fillTop <= layoutHeight - progressOffset) {
            // Only the last step, whose progressOffset equals the height, reaches 0 here; the bar
            // then stays locked until setCanProgress(true).
            if (fillTop <= 0) {
                canProgress = false;
                if (statusListener != null) {
                    statusListener.onProgressEnd();
                }
            }
            animating = false;
        } else {
            // post queues the next pass on the UI thread instead of looping, so each move gets
            // drawn.
            post(this);
        }
    }

    public void setCanProgress(boolean b) {
        canProgress = b;
    }

    public void setOnStatusChangeListener(StatusListener l) {
        statusListener = l;
    }

    public void setProgress(double progress) {
        if (statusListener != null) {
            statusListener.onProgressStart();
        }
        this.progress = progress;
        //offset是进度条紫色部分距离底部距离
        progressOffset = (int) ((float) getHeight() * this.progress);
        post(this);
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change empties the fill and redraws.
        fillTop = getHeight();
        invalidate();
        super.setVisibility(visibility);
    }

    public interface StatusListener {
        void onProgressEnd();

        void onProgressStart();
    }
}
