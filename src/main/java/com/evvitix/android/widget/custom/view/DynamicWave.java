/*
 * Draws a water level inside a circle or square by filling the shape with a tiled wave bitmap.
 * onSizeChanged builds that bitmap once per size with three layered sine waves in faint, mid and
 * opaque colors. onDraw then maps the stored ratios onto the shader's local matrix, scaling and
 * shifting the bitmap instead of redrawing it. Callers move the wave by changing the shift, level,
 * amplitude and length ratios. Drawing happens only after setShowWave(true) and a first positive
 * size.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.utils.AppUtils;

public class DynamicWave extends View {
    /**
     * Alpha bytes 0x99, 0xCC and 0xFF order the layers from faint back to opaque front.
     */
    public static final int FAINT_WAVE_COLOR = Color.parseColor("#99FFFFFF");
    public static final int MID_WAVE_COLOR = Color.parseColor("#CCFFFFFF");
    public static final int SOLID_WAVE_COLOR = Color.parseColor("#FFFFFFFF");
    public static final DynamicWave.ShapeType DEFAULT_SHAPE;
    private Matrix shaderMatrix;
    private BitmapShader waveShader;
    private Paint wavePaint;
    private Paint borderPaint;
    private double waveFrequency;
    private float amplitudePx;
    private float centerY;
    private float viewWidth;
    private float amplitudeRatio;
    private float waveLengthRatio;
    private float waterLevelRatio;
    private float waveShiftRatio;
    private int middleColor;
    private int frontColor;
    private int backColor;
    private DynamicWave.ShapeType shapeType;
    private int strokeOffset;
    private boolean showWave;

    public DynamicWave(Context context) {
        super(context);
        this.amplitudeRatio = 0.05F;
        this.waveLengthRatio = 1.0F;
        this.waterLevelRatio = 0.5F;
        this.waveShiftRatio = 0.0F;
        this.middleColor = MID_WAVE_COLOR;
        this.frontColor = SOLID_WAVE_COLOR;
        this.backColor = FAINT_WAVE_COLOR;
        this.shapeType = DEFAULT_SHAPE;
        // Held in dp until init converts it to pixels, so it must be set before init runs.
        this.strokeOffset = 5;
        this.init();
    }

    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.amplitudeRatio = 0.05F;
        this.waveLengthRatio = 1.0F;
        this.waterLevelRatio = 0.5F;
        this.waveShiftRatio = 0.0F;
        this.middleColor = MID_WAVE_COLOR;
        this.frontColor = SOLID_WAVE_COLOR;
        this.backColor = FAINT_WAVE_COLOR;
        this.shapeType = DEFAULT_SHAPE;
        this.strokeOffset = 5;
        this.init();
    }

    public DynamicWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.amplitudeRatio = 0.05F;
        this.waveLengthRatio = 1.0F;
        this.waterLevelRatio = 0.5F;
        this.waveShiftRatio = 0.0F;
        this.middleColor = MID_WAVE_COLOR;
        this.frontColor = SOLID_WAVE_COLOR;
        this.backColor = FAINT_WAVE_COLOR;
        this.shapeType = DEFAULT_SHAPE;
        this.strokeOffset = 5;
        this.init();
    }

    public void setBorder(int width, int color) {
        if (this.borderPaint == null) {
            this.borderPaint = new Paint();
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setStyle(Paint.Style.STROKE);
        }

        this.borderPaint.setColor(color);
        this.borderPaint.setStrokeWidth((float)width);
        this.invalidate();
    }

    public float getAmplitudeRatio() {
        return this.amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return this.waterLevelRatio;
    }

    public float getWaveLengthRatio() {
        return this.waveLengthRatio;
    }

    public float getWaveShiftRatio() {
        return this.waveShiftRatio;
    }

    private void buildShader() {
        // One full sine period spans the view width: width 200 gives about 0.0314 rad per px, and
        // height 100 gives amplitude 5 px and centerY 50.
        this.waveFrequency = 6.283185307179586D / (double)this.getWidth();
        this.amplitudePx = 0.05F * (float)this.getHeight();
        this.centerY = 0.5F * (float)this.getHeight();
        this.viewWidth = (float)this.getWidth();
        // The loops run one column past the width and the lines run one row past the height, so
        // the right and bottom edges are covered.
        int h = this.getHeight() + 1;
        int dw = this.getWidth() + 1;
        float[] waveY = new float[dw];
        Bitmap bm = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bmCanvas = new Canvas(bm);
        // This local Paint shadows the field; only the final setShader uses the field that onDraw
        // draws with.
        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2.0F);
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(this.backColor);

        int x;
        float y;
        for(x = 0; x < dw; ++x) {
            // The back layer uses the negated phase and starts 2 strokeOffset above the curve; its
            // y values are kept in waveY for the front layer.
            y = (float)((double)this.centerY + (double)this.amplitudePx * Math.sin((double)((float)x * -1.0F) * this.waveFrequency));
            bmCanvas.drawLine((float)x, y - (float)this.strokeOffset * 2.0F, (float)x, (float)h, wavePaint);
            waveY[x] = y;
        }

        wavePaint.setColor(this.middleColor);

        // The middle layer uses the positive phase and draws every second column from one
        // strokeOffset above the curve.
        for(x = 0; x < dw; x += 2) {
            y = (float)((double)this.centerY + (double)this.amplitudePx * Math.sin((double)x * this.waveFrequency));
            bmCanvas.drawLine((float)x, y - (float)this.strokeOffset, (float)x, (float)(h + this.strokeOffset), wavePaint);
        }

        wavePaint.setColor(this.frontColor);
        // A quarter of the width is a quarter period, so with width 200 front column 0 takes
        // waveY[50]; the modulo wraps indexes past the end back to the start.
        int wave2Shift = (int)(this.viewWidth / 4.0F);

        for(x = 0; x < dw; ++x) {
            bmCanvas.drawLine((float)x, waveY[(x + wave2Shift) % dw], (float)x, (float)h, wavePaint);
        }

        // REPEAT lets horizontal shifts wrap seamlessly; CLAMP extends the edge rows when the
        // level moves the bitmap vertically.
        this.waveShader = new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        this.wavePaint.setShader(this.waveShader);
    }

    private void init() {
        this.shaderMatrix = new Matrix();
        this.wavePaint = new Paint();
        this.wavePaint.setAntiAlias(true);
        this.strokeOffset = AppUtils.dpToPx(this.getContext(), this.strokeOffset);
    }

    protected void onDraw(Canvas canvas) {
        if (this.showWave && this.waveShader != null) {
            // The shader is detached after any frame drawn with showWave false, so it is
            // reattached here.
            if (this.wavePaint.getShader() == null) {
                this.wavePaint.setShader(this.waveShader);
            }

            // The bitmap was built with amplitude 0.05 and length 1, so these scales are relative:
            // amplitudeRatio 0.1 doubles the wave height about centerY.
            this.shaderMatrix.setScale(this.waveLengthRatio / 1.0F, this.amplitudeRatio / 0.05F, 0.0F, this.centerY);
            // A level of 0.7 on a 100 px view shifts the bitmap up 20 px; a shift of 0.25 moves it
            // a quarter width to the right.
            this.shaderMatrix.postTranslate(this.waveShiftRatio * (float)this.getWidth(), (0.5F - this.waterLevelRatio) * (float)this.getHeight());
            this.waveShader.setLocalMatrix(this.shaderMatrix);
            float borderWidth = this.borderPaint == null ? 0.0F : this.borderPaint.getStrokeWidth();
            switch(this.shapeType) {
                case SQUARE:
                    if (borderWidth > 0.0F) {
                        // The stroke is centred on the rectangle, so insetting by half the width
                        // keeps it inside the view.
                        float borderWidthHalf = borderWidth / 2.0F;
                        canvas.drawRect(borderWidthHalf, borderWidthHalf, (float)this.getWidth() - borderWidthHalf - 0.5F, (float)this.getHeight() - borderWidthHalf - 0.5F, this.borderPaint);
                    }

                    canvas.drawRect(borderWidth, borderWidth, (float)this.getWidth() - borderWidth, (float)this.getHeight() - borderWidth, this.wavePaint);
                    break;
                default:
                    if (borderWidth > 0.0F) {
                        canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, ((float)this.getWidth() - borderWidth) / 2.0F - 1.0F, this.borderPaint);
                    }

                    // The wave circle sits inside the border, using width for the radius and
                    // height for the centre.
                    float radius = (float)this.getWidth() / 2.0F - borderWidth;
                    canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, radius, this.wavePaint);
            }
        } else {
            this.wavePaint.setShader((Shader)null);
        }

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height is skipped, since createBitmap would fail on it.
        if (w > 0 && h > 0) {
            this.buildShader();
        }
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            this.invalidate();
        }

    }

    public void setShapeType(DynamicWave.ShapeType shapeType) {
        this.shapeType = shapeType;
        this.invalidate();
    }

    /**
     * Takes effect only at the next redraw, since no invalidate is issued.
     */
    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            this.invalidate();
        }

    }

    /**
     * Also does not invalidate; the new length shows on the next draw.
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            this.invalidate();
        }

    }

    static {
        DEFAULT_SHAPE = DynamicWave.ShapeType.CIRCLE;
    }

    public static enum ShapeType {
        CIRCLE,
        SQUARE;

        private ShapeType() {
        }
    }
}
