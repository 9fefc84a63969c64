/*
 * One frame of a BirthChoiceView slide: it moves the indicator's x one step toward the selected
 * item, asks the handler for a redraw and reposts itself. When a further step would overshoot, it
 * snaps to the item and sends message 0 so the handler notifies the listener.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.graphics.PointF;
import android.os.Handler;

class ScrollRunnable implements Runnable {
    final BirthChoiceView choiceView;
    final Handler handler;
    ScrollRunnable(BirthChoiceView view, Handler handler) {
        choiceView = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        PointF target = choiceView.itemPositions[choiceView.selectedIndex];
        // A step is taken only if it ends at or before the target; from 45 toward 499 with step
        // 56.75, the eighth step lands on 499 and the next run snaps.
        if (choiceView.currentPosition.x < target.x && choiceView.currentPosition.x + choiceView.scrollStep <= target.x) {
            choiceView.currentPosition.x += choiceView.scrollStep;
            handler.sendEmptyMessage(1);
            handler.postDelayed(this, choiceView.frameDelay);
        } else if (choiceView.currentPosition.x > target.x && choiceView.currentPosition.x - choiceView.scrollStep >= target.x) {
            choiceView.currentPosition.x -= choiceView.scrollStep;
            handler.sendEmptyMessage(1);
            handler.postDelayed(this, choiceView.frameDelay);
        } else {
            // Snapping makes currentPosition the item's own point, removing any float remainder
            // left by the steps.
            choiceView.currentPosition = choiceView.itemPositions[choiceView.selectedIndex];
            handler.sendEmptyMessage(0);
        }
    }
}
