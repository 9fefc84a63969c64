/*
 * Animates a success badge. A filled circle in the outer colour is covered by a circle in the
 * inner colour that shrinks as progress climbs to 100. After that, a check mark is drawn in the
 * inner colour, growing a short stroke and then a long stroke as DrawHookView does. Frames are
 * posted every 8 ms until progress has reached 100 and elapsed, which counts only after that
 * point, has passed 100.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DrawHookViewNew extends View {
    private int progress = 0;
    private int elapsed = 0;
    private float shortLength = 0;
    private float shortY = 0;
    private float longLength = 0;
    private float longY = 0;
    private int speed = 3;
    private int strokeWidth = 5;
    private int innerColor = 0xfffefefe;
    private int outerColor = 0xff43cd5c;
    public DrawHookViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress steps by speed until it is at least 100 and is then pinned there: with speed 3
        // it runs 3, 6, … 99, 102, and the following frame sets it to 100.
        if(progress<100){
            progress = progress + speed;
        }
        else{
            progress = 100;
        }
        Paint paint = new Paint();
        paint.setColor(outerColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setAntiAlias(true);
        Paint paint1 = new Paint();
        paint1.setColor(innerColor);
        paint1.setStrokeWidth(strokeWidth);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint1.setStyle(Paint.Style.FILL);
        paint1.setAntiAlias(true);

        float startX;
        float startY;
        float stopX;
        float stopY;
        int r = getWidth()/5;
        int cr = getWidth()/2 - strokeWidth;
        canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,paint);
        // The inner radius is (width/2)*(1 - progress/100), so on a 200-wide view at progress 51
        // it is 100*0.49 = 49. Both circles take their y centre from height but their size from
        // width.
        canvas.drawCircle(getWidth()/2,getHeight()/2,(getWidth()/2)*(1-(float)progress/100),paint1);

        startX = getWidth()/2 - cr - 1;
        startY = getWidth()/2 - cr - 1;
        stopX = getWidth()/2 + cr + 1;
        stopY = getWidth()/2 + cr + 1;
        RectF rectF = new RectF(startX,startY,stopX,stopY);
        // The check begins once the inner circle is gone. elapsed grows by speed per frame, so
        // with speed 3 it reaches 102 after 34 check frames and redrawing stops.
        if(progress>=100){
            elapsed += speed;
            // Same stepping as DrawHookView: width 200 gives cr 95, v = 0.95*3 = 2.85 and t 31, so
            // the short stroke is clamped on its 11th frame.
            float v = ((float)cr/100) * speed;
            int t = cr/3;
            startX = getWidth()/2 - r;
            startY = getWidth()/2;
            if(shortLength<t){
                shortLength = shortLength + v;
                shortY = shortY + v;
                if(shortLength>t){
                    shortLength = t;
                    shortY = t;
                }
            }
            // Drawing in the inner colour over the outer fill makes the check match the vanished
            // centre.
            canvas.drawLine(startX,startY,startX+shortLength,startY+shortY,paint1);
            if(shortLength == t){
                longLength = shortLength;
                longY = shortY;
                shortLength += 1;
                shortY += 1;
            }
            if(shortLength >= t){
                if (longLength <= cr){
                    longLength = longLength + v;
                    longY = longY - v;
                    if(longLength>cr){
                        longLength = cr + 1;
                        longY = shortY - cr*2/3 - 1;
                    }
                }
            }

            canvas.drawLine(startX+shortLength-1,startY+shortY,startX+longLength,startY+longY,paint1);
        }
        // Redraws continue while the circle is still shrinking or the check has run for at most
        // 100 units of elapsed.
        if(progress<100||elapsed<=100){
            postInvalidateDelayed(8);
        }

    }
}
