/*
 * Draws a square progress ring: a full stroked circle, then an arc that sweeps clockwise from the
 * top in proportion to progress over maxProgress. The centre shows an "N%" label, or a check mark
 * once progress reaches the maximum and setDrawHook(true) has been called. The check mark grows
 * over successive frames, keeps its state in the tick and tail fields, and schedules itself again
 * every 10 ms until hookStep reaches maxProgress. setProgress must be called on the UI thread,
 * while setProgressNotInUiThread posts the redraw instead.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.utils.AppUtils;

public class CircleProgressBar extends View {

    private final RectF arcBounds = new RectF();
    private int maxProgress = 100;
    private int progress = 0;
    private final Paint paint = new Paint();
    private final int ringStrokeWidth = 8;
    private final int textStrokeWidth = 2;
    /**
     * End offset of the short downward stroke of the check mark, relative to its start point; it
     * grows by one step per frame and persists between draws.
     */
    private float tickX = 0;
    private float tickY = 0;
    /**
     * End offset of the long upward stroke of the check mark; it starts where the short stroke
     * ends.
     */
    private float tailX = 0;
    private float tailY = 0;
    private boolean drawHook = false;
    private int hookStep = 0;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // For a non-square view the smaller side is used, so the ring stays a circle; the check
        // mark still uses getWidth().
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        canvas.drawColor(0x00000000);

        paint.setStrokeWidth(ringStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path, so the bounds are inset by half its width to keep it
        // inside the view: with a side of 100 and a stroke of 8, the bounds run from 4 to 96.
        arcBounds.left = ringStrokeWidth / 2;
        arcBounds.top = ringStrokeWidth / 2;
        arcBounds.right = width - ringStrokeWidth / 2;
        arcBounds.bottom = height - ringStrokeWidth / 2;

        canvas.drawArc(arcBounds, -90, 360, false, paint);

        paint.setColor(Color.parseColor("#FFFBE5E6"));
        // Float division keeps small ratios from truncating to zero: progress 25 of 100 gives a 90
        // degree sweep from -90, which is twelve o'clock.
        canvas.drawArc(arcBounds, -90, 360 * (progress / (float) maxProgress), false, paint);

        paint.setColor(Color.parseColor("#FFF72E47"));

        if (progress >= maxProgress && drawHook) {
            //绘制对号
            int x = getWidth() / 2 - getWidth() / 5;
            int y = getWidth() / 2;
            int base = getWidth() / 2 - 5;
            // Example with a width of 200: base is 95, step is 1.9, and xDown is 31 after integer
            // division, so the short stroke is complete after 17 frames, with the last frame
            // clamped.
            float step = (float) base / 100 * 2;
            float xDown = base / 3;
            if (tickX < xDown) {
                tickX += step;
                tickY += step;
                if (tickX > xDown) {
                    tickX = xDown;
                    tickY = xDown;
                }
            }
            canvas.drawLine(x, y, x + tickX, y + tickY, paint);
            // Runs only once: the +1 makes tickX differ from xDown on later frames. The second
            // line subtracts that 1 again at its start point.
            if (tickX == xDown) {
                tailX = tickX;
                tailY = tickY;
                tickX += 1;
                tickY += 1;
            }
            if (tickX >= base / 3) {
                if (tailX <= (float) base) {
                    tailX += step;
                    tailY -= step;
                    // Clamps the tail at base + 1, with its height tied to the short stroke so the
                    // long arm ends at a fixed angle.
                    if (tailX > (float) base) {
                        tailX = base + 1;
                        tailY = tickY - (base * 2) / 3 - 1;
                    }
                }
            }
            canvas.drawLine(x + tickX - 1, y + tickY, x + tailX, y + tailY, paint);
            // hookStep counts animation frames, so the check mark redraws for up to maxProgress
            // frames (100 by default, about one second at 10 ms each).
            if (hookStep < maxProgress) {
                hookStep++;
                postInvalidateDelayed(10);
            }
        } else {
            paint.setStrokeWidth(textStrokeWidth);
            String textDraw = progress + "%";
            // The text is a quarter of the side. Placing the baseline half a text height below the
            // centre roughly centres the glyphs, and the dp offsets nudge the result.
            int textSize = height / 4;
            paint.setTextSize(textSize);
            int textWidth = (int) paint.measureText(textDraw, 0, textDraw.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(textDraw, width / 2 - textWidth / 2 + AppUtils.dpToPx(getContext(), 6f), height / 2 + textSize / 2 - AppUtils.dpToPx(getContext(), 5f), paint);
        }
    }

    public void setDrawHook(boolean drawHook) {
        this.drawHook = drawHook;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
