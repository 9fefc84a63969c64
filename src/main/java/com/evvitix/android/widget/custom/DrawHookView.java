/*
 * Animates a check mark inside a circular arc. Each onDraw advances progress by speed and draws
 * the arc swept so far. It grows the check's short stroke by a fixed step until that stroke is a
 * third of the radius, then grows the long stroke up and to the right. The next frame is posted 10
 * ms later while progress is at most 100. All animation state lives in fields and nothing resets
 * it, so the animation plays once per instance.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.R;

public class DrawHookView extends View {
    private int progress = 0;
    private float shortLength = 0;
    private float shortY = 0;
    private float longLength = 0;
    private float longY = 0;
    private int speed = 2;
    private int strokeWidth = 5;
    private int color = 0x00f72e47;
    private boolean showArc = true;
    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour, arc visibility and stroke width come from the DrawHookView styleable attributes,
        // with the field defaults used when an attribute is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DrawHookView,0,0);
        color = typedArray.getColor(R.styleable.DrawHookView_arc_color,0x00f72e47);
        showArc = typedArray.getBoolean(R.styleable.DrawHookView_show_arc,true);
        strokeWidth = typedArray.getInteger(R.styleable.DrawHookView_stroke_width,5);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progress = progress + speed;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        float startX;
        float startY;
        float stopX;
        float stopY;
        int r = getWidth()/5;
        float startAngle = 235;
        // Negative sweeps run counter-clockwise from 235 degrees, 3.6 degrees per progress point;
        // integer division truncates, so progress 2 gives -720/100 = -7.
        float sweepAngle = -360 * progress / 100;
        // Height is never used, so the circle is sized and centred by width alone; the bounding
        // square is inset by strokeWidth - 1 on each side.
        int cr = getWidth()/2 - strokeWidth;
        startX = getWidth()/2 - cr - 1;
        startY = getWidth()/2 - cr - 1;
        stopX = getWidth()/2 + cr + 1;
        stopY = getWidth()/2 + cr + 1;
        RectF rectF = new RectF(startX,startY,stopX,stopY);
        if(showArc){
            canvas.drawArc(rectF, startAngle, sweepAngle,false, paint);
        }

        /**
         * 每帧增量 v == (cr/100) * speed
         * 短边目标长度 t == cr/3
         */
        float v = ((float)cr/100) * speed;
        int t = cr/3;
        // The check starts at (centre - width/5, centre), and the short stroke moves down-right at
        // 45 degrees because x and y grow by the same step v.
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
        canvas.drawLine(startX,startY,startX+shortLength,startY+shortY,paint);
        // Reaching exactly t seeds the long stroke from the short stroke's end, and the +1 bump
        // stops this branch running again. Example: width 200 and stroke 5 give cr 95, v 1.9 and t
        // 31; on frame 17 the short stroke would reach 32.3 and is clamped to 31.
        if(shortLength == t){
            longLength = shortLength;
            longY = shortY;
            shortLength += 1;
            shortY += 1;
        }
        if(shortLength >= t){
            // The long stroke climbs while moving right until its x length passes cr, then is
            // pinned at cr + 1, with its end cr*2/3 + 1 above the short stroke's end.
            if (longLength <= cr){
                longLength = longLength + v;
                longY = longY - v;
                if(longLength>cr){
                    longLength = cr + 1;
                    longY = shortY - cr*2/3 - 1;
                }
            }
        }

        canvas.drawLine(startX+shortLength-1,startY+shortY,startX+longLength,startY+longY,paint);

        // progress reaches 102 on the 51st frame, which is the last frame scheduled.
        if(progress<=100){
            postInvalidateDelayed(10);
        }

    }
}
