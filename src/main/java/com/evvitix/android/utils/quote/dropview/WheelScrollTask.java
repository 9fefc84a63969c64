/*
 * Timer task that smoothly scrolls the wheel by a given offset. On the first run it takes
 * startOffset as the remaining distance. Each run then moves scrollY by a tenth of what is left
 * (at least one unit) and posts 1000 to redraw. It stops with message 3000 once at most 1 unit
 * remains. On a non-cyclic wheel, a step that reaches the first or last item is undone and the
 * scroll ends there.
 */
package com.evvitix.android.utils.quote.dropview;

import java.util.TimerTask;

/**
 * The task of scroll to a position or simply smooth scroll
 *
 */
final class WheelScrollTask extends TimerTask {
  int step;

  final WheelView wheelView;
  int startOffset;
  int remainingDistance;

  WheelScrollTask(WheelView wheelView, int startOffset) {
    this.wheelView = wheelView;
    this.startOffset = startOffset;
    this.remainingDistance = Integer.MAX_VALUE;
    this.step = 0;
  }

  @Override
  public final void run() {
    if (this.remainingDistance == Integer.MAX_VALUE) {
      this.remainingDistance = this.startOffset;
    }

    // Example: with 57 left the step is 5, and with 52 left it is still 5; below 10 the truncated
    // step is 0, so it becomes 1 or -1.
    this.step = (int) ((float) this.remainingDistance * 0.1F);
    if (this.step == 0) {
      if (this.remainingDistance < 0) {
        this.step = -1;
      } else {
        this.step = 1;
      }
    }

    if (Math.abs(this.remainingDistance) <= 1) {
      this.wheelView.cancelScheduledTask();
      this.wheelView.handler.sendEmptyMessage(3000);
    } else {
      this.wheelView.scrollY += this.step;
      WheelView wheelView = this.wheelView;
      if (!wheelView.cyclic) {
        float itemHeight = wheelView.itemHeight;
        float top =
            (float) (-wheelView.initPosition) * itemHeight;
        float bottom = (float) (wheelView.getItemsCount() - 1
            - wheelView.initPosition) * itemHeight;
        if ((float) this.wheelView.scrollY <= top
            || (float) this.wheelView.scrollY >= bottom) {
          this.wheelView.scrollY -= this.step;
          this.wheelView.cancelScheduledTask();
          this.wheelView.handler.sendEmptyMessage(3000);
          return;
        }
      }

      this.wheelView.handler.sendEmptyMessage(1000);
      this.remainingDistance -= this.step;
    }

  }
}
