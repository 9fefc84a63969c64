/*
 * Timer task that turns a fling velocity into repeated scroll steps on a WheelView. Each run moves
 * scrollY by velocity/100, and when the wheel is not cyclic it stops at the first or last item. It
 * then slows the velocity by 20 and posts message 1000 so the view redraws. Once the speed is at
 * most 20, it cancels the scheduled task and posts 2000, which hands over to animateScroll.
 */
package com.evvitix.android.utils.quote.dropview;

import java.util.TimerTask;

/**
 * The task of flinging the WheelView
 *
 */
final class WheelFlingTask extends TimerTask {

    final WheelView wheelView;
    final float initialVelocity;
    float velocity;

    WheelFlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // sentinel: the velocity has not been taken from the fling yet
        this.velocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        // On the first run the initial velocity is clamped to ±2000: -3500 becomes -2000, and 1500
        // stays 1500.
        if (Float.compare(this.velocity, 2.14748365E9F) == 0) {
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    this.velocity = 2000.0F;
                } else {
                    this.velocity = -2000.0F;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }

        if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.wheelView.cancelScheduledTask();
            this.wheelView.handler.sendEmptyMessage(2000);
        } else {
            // 10 * velocity / 1000, truncated toward zero: a velocity of 2000 moves scrollY by 20
            // per run.
            int scrollStep = (int) ((float) (10L) * this.velocity / 1000.0F);
            this.wheelView.scrollY -= scrollStep;
            if (!this.wheelView.cyclic) {
                float itemHeight = this.wheelView.itemHeight;
                float top = (float) (-this.wheelView.initPosition) * itemHeight;
                float bottom = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition) * itemHeight;
                // Within 0.3 item heights of an end, the limit becomes the pre-step position, so
                // the check below undoes this step.
                if ((double) this.wheelView.scrollY - 0.3D * (double) itemHeight < (double) top) {
                    top = (float) (this.wheelView.scrollY + scrollStep);
                } else if ((double) this.wheelView.scrollY + 0.3D * (double) itemHeight > (double) bottom) {
                    bottom = (float) (this.wheelView.scrollY + scrollStep);
                }

                // At a limit, scrollY is pinned and the velocity becomes ±40; the decay below cuts
                // that to ±20, so the next run ends the fling.
                if (this.wheelView.scrollY <= top) {
                    this.velocity = 40.0F;
                    this.wheelView.scrollY = (int) top;
                } else if (this.wheelView.scrollY >= bottom) {
                    this.wheelView.scrollY = (int) bottom;
                    this.velocity = -40.0F;
                }
            }

            if (this.velocity < 0.0F) {
                this.velocity += 20.0F;
            } else {
                this.velocity -= 20.0F;
            }

            this.wheelView.handler.sendEmptyMessage(1000);
        }

    }
}
