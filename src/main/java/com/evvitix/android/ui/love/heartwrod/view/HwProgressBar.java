/*
 * Draws the export progress ring. A centered background image goes down first; then, on an
 * offscreen layer, a centered progress image with a pie wedge cleared from it, so the visible part
 * grows clockwise from the top as progress rises. setProgress turns a percent into the cleared
 * angle and redraws, and onSizeChanged sets arcRect, the wedge's bounds.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import com.evvitix.android.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视频导出时的进度条
 */
public class HwProgressBar extends View {
    private Bitmap progressBitmap;
    private Bitmap backgroundBitmap;
    private Paint bitmapPaint;
    private RectF arcRect;
    private Paint textPaint;
    /**
     * Degrees cleared from the progress image; 360 at start, so none of it shows until the first
     * accepted setProgress.
     */
    private float sweepAngle = 360f;

    public HwProgressBar(Context context) {
        super(context);
        init();
    }

    public HwProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.soulword_build);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.soulword_buildbg);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(48f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFFFAA00);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画背景
        canvas.drawBitmap(
                backgroundBitmap,
                (getWidth() - backgroundBitmap.getWidth()) / 2,
                (getHeight() - backgroundBitmap.getHeight()) / 2,
                textPaint);
        //画进度条
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // Drawn into the layer opened just above, so the CLEAR wedge below erases only this image
        // and leaves the background intact.
        canvas.drawBitmap(
                progressBitmap,
                (getWidth() - progressBitmap.getWidth()) / 2,
                (getHeight() - progressBitmap.getHeight()) / 2,
                bitmapPaint);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Starting at -90 (12 o'clock) with a negative sweep clears counterclockwise; e.g. a sweep
        // of 270 leaves the quarter from 12 to 3 o'clock visible.
        canvas.drawArc(arcRect, -90, sweepAngle * -1, true, bitmapPaint);
        // Reset so the next frame's progress image is drawn normally rather than cleared.
        bitmapPaint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        Matrix matrix = new Matrix();
        RectF src = new RectF(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight());
        RectF dst = new RectF(0, 0, width, height);
        // Fits the bitmap's bounds into the view, centered with its aspect kept.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        BitmapShader bitmapShader = new BitmapShader(progressBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        bitmapPaint.setShader(bitmapShader);
        // e.g. a 200x200 bitmap in a 400x300 view maps to a 300x300 arcRect at left 50, top 0.
        matrix.mapRect(arcRect, src);
    }

    public void setProgress(int progress) {
        // Values of 0 or below and above 100 are ignored, leaving the previous angle.
        if (progress <= 0 || progress > 100) {
            return;
        }
        // e.g. progress 25 gives 360 - 90 = 270 degrees cleared; 100 clears nothing.
        sweepAngle = 360 - (progress * 1f / 100f) * 360;
        invalidate();
    }
}
