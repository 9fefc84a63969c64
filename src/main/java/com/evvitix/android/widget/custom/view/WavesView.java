/*
 * Draws one circle that grows and fades, in a colour given at construction. While the view is
 * attached, a Handler and run form a timer that ticks every 20 ms. Each onDraw grows the radius by
 * one pixel and wraps it back to zero at half the shorter side of the view.
 */
package com.evvitix.android.widget.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

public class WavesView extends View implements Runnable{
    //笔刷
    private Paint paint;
    //范围
    private int size;
    private int color;
    //变换颜色的半径距离大小
    private float radius = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new WavesHandler(this);

    public WavesView(Context context, int mRippleColor) {
        super(context);
        this.color = mRippleColor;
        initPaint();
    }





    /***初始化画笔***/
    private void initPaint() {
        paint = new Paint();
        //设置画笔颜色
        paint.setColor(color);
        //设置画笔抗锯齿
        paint.setAntiAlias(true);
        // The frame loop starts when the view is attached; run() then reposts itself every 20
        // ms until the view is detached.
    }
    /**
     * 绘制圆环
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is centred in the top-left square with sides of length size, so a non-square
        // view leaves the remaining area blank.
        size = (getWidth() > getHeight()) ? getHeight() : getWidth();
        if (radius < (size / 2)){
            radius = radius + 1;
        }else {
            radius = 0;
        }
        //设置透明度
        int alpha = (int) (255 - (radius / (size/2)) * 255);
        // Alpha falls linearly with the radius: with size 100 and radius 25, alpha is 255 - 0.5 *
        // 255 = 127.5, truncated to 127.
        paint.setAlpha(alpha);
        canvas.drawCircle((float) size / 2, (float) size / 2, radius, paint);
    }
    @Override
    public void run() {
        // Each tick sends message 0 to WavesHandler and posts itself again, so the loop continues
        // until its callbacks are removed.
        handler.sendEmptyMessage(0);
        handler.postDelayed(this, 20);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing any pending run first stops a repeated attach from starting a second, parallel
        // loop.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears both the pending run and any queued messages, so no ticks continue after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
