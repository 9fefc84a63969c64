/*
 * View that draws a blurred, downscaled copy of another view inside its own bounds, then an
 * overlay colour. On each onDraw, prepareBuffers rebuilds the small bitmaps, canvas and
 * RenderScript allocations when the target's size or the downsample factor changed. The target is
 * then drawn into the small canvas, and blur runs the intrinsic blur. The result is scaled back up
 * and offset by the target's position relative to this view. Nothing is drawn by onDraw until
 * setBlurredView supplies a target.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;

public class BlurringView extends View {
    /**
     * While null, onDraw returns right after super.onDraw and draws neither the blur nor the
     * overlay.
     */
    private View blurredView;

    // Sample the blurredView with this factor.
    private int downsampleFactor;

    // Specifies the mOverlay color for the blurView.
    private int overlayColor;

    private Bitmap sourceBitmap, blurredBitmap;
    private Canvas sourceCanvas;

    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;

    private Allocation inputAllocation, outputAllocation;

    /**
     * Target size at the last buffer build; a change on the next draw forces a rebuild.
     */
    private int lastWidth;
    private int lastHeight;

    /**
     * Set by setDownsampleFactor so that the next prepareBuffers rebuilds even if the size is
     * unchanged.
     */
    private boolean dirty;

    public BlurringView(final Context context) {
        this(context, null);
    }

    public BlurringView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final Resources defaults = getResources();
        final int defaultBlurRadius = defaults.getInteger(R.integer.default_blur_radius);
        final int defaultDownsampleFactor = defaults.getInteger(R.integer.default_downsample_factor);
        final int defaultOverlayColor = defaults.getColor(R.color.default_overlay_color);

        // Must run before setBlurRadius below, which uses blurScript.
        initRenderScript(context);
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25; attributes are read by
        // their index in the styleable.
        setBlurRadius(arr.getInt(0, defaultBlurRadius));
        // setDownsampleFactor throws for values of 0 or less, so such an attribute makes
        // construction fail.
        setDownsampleFactor(arr.getInt(1, defaultDownsampleFactor));
        setOverlayColor(arr.getColor(2, defaultOverlayColor));

        arr.recycle();
    }


    private void initRenderScript(final Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }


    /**
     * Valid only after prepareBuffers returned true. It copies the source into the input
     * allocation, blurs into the output allocation and copies the result to blurredBitmap, all at
     * the downsampled size.
     */
    protected void blur() {
        inputAllocation.copyFrom(sourceBitmap);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blurredBitmap);
    }


    protected boolean prepareBuffers() {
        final int width = blurredView.getWidth();
        final int height = blurredView.getHeight();

        if (sourceCanvas == null || dirty || lastWidth != width || lastHeight != height) {
            dirty = false;

            lastWidth = width;
            lastHeight = height;

            int scaledWidth = width / downsampleFactor;
            int scaledHeight = height / downsampleFactor;

            // Rounds down to a multiple of 4 and adds 4, so the result is always a positive
            // multiple of 4. For example, width 1080 with factor 4 gives 270, which becomes 268 +
            // 4 = 272; an exact 272 becomes 276, and 0 becomes 4.
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;

            // Bitmaps are kept when their size still matches; a dirty flag alone only rebuilds the
            // canvas and allocations.
            if (blurredBitmap == null
                    || blurredBitmap.getWidth() != scaledWidth
                    || blurredBitmap.getHeight() != scaledHeight) {
                sourceBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (sourceBitmap == null) {
                    return false;
                }

                blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (blurredBitmap == null) {
                    return false;
                }
            }

            sourceCanvas = new Canvas(sourceBitmap);
            // Scaling by 1/factor lets the full-size view draw straight into the small bitmap.
            sourceCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);

            // Fresh allocations bound to the current sourceBitmap; outputAllocation copies its
            // type so both have the same size and format.
            inputAllocation = Allocation.createFromBitmap(renderScript, sourceBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        }
        return true;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null) {
            return;
        }

        if (prepareBuffers()) {
            // Clears the previous frame, filling with the target's colour background when it is a
            // ColorDrawable and with transparent otherwise.
            if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                sourceBitmap.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
            } else {
                sourceBitmap.eraseColor(Color.TRANSPARENT);
            }

            blurredView.draw(sourceCanvas);
            blur();

            canvas.save();
            // getX and getY are parent-relative, so the difference aligns the blur with the target
            // when both share a parent. Scaling by the factor restores full size.
            canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
            canvas.scale(downsampleFactor, downsampleFactor);
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
            canvas.restore();
        }

        // Also drawn when prepareBuffers fails, leaving only the overlay.
        canvas.drawColor(overlayColor);
    }


    public void setBlurRadius(final int radius) {
        blurScript.setRadius(radius);
    }


    public void setBlurredView(final View blurredView) {
        this.blurredView = blurredView;
    }


    /**
     * Only a changed value marks the buffers dirty; setting 4 twice rebuilds once.
     */
    public void setDownsampleFactor(final int factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }

        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            dirty = true;
        }
    }


    public void setOverlayColor(final int color) {
        overlayColor = color;
    }
}
