// Stand-in for MagicCamera's (com.seu.magicfilter, not served) MagicCameraView: a GLSurfaceView
// showing the camera preview; the beauty filter is applied to taken pictures as a colour transform.
package com.seu.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.seu.magicfilter.a.a_2;

public class MagicCameraView extends GLSurfaceView {
    /** Surface size (MagicBaseView.surfaceWidth/surfaceHeight). */
    public int viewWidth;
    public int viewHeight;
    private int beautyLevel = 0;
    private SurfaceTexture surfaceTexture;

    public MagicCameraView(Context context) {
        this(context, null);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    /** The camera is open while the view is on screen: this stand-in has no GL surface to wait for. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        c();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        a_2.d();
    }

    /**
     * The GL work queued for the picture runs on the view's thread: this stand-in has no GL thread
     * (the filter is a colour transform on the taken picture).
     */
    @Override
    public void queueEvent(Runnable r) {
        post(r);
    }

    /** openCamera(): opens the engine's camera and starts its preview. */
    protected void c() {
        if (a_2.a()) {
            if (surfaceTexture == null) {
                surfaceTexture = new SurfaceTexture(0);
            }
            a_2.a(surfaceTexture);
        }
    }

    /**
     * drawPhoto(bitmap, isFront): returns the picture with the beauty filter applied (brightness
     * raised by the level), mirrored for the front camera; the input is left as it is.
     */
    public Bitmap applyFilter(Bitmap source, boolean isFront) {
        if (source == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (beautyLevel > 0) {
            float scale = 1f + beautyLevel * 0.04f;
            ColorMatrix matrix = new ColorMatrix();
            matrix.setScale(scale, scale, scale, 1f);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        if (isFront) {
            canvas.scale(-1f, 1f, source.getWidth() / 2f, source.getHeight() / 2f);
        }
        canvas.drawBitmap(source, 0, 0, paint);
        return out;
    }
}
