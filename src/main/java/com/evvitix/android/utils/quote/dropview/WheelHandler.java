/*
 * Lets the wheel's timer tasks act on the view through messages: 1000 redraws it, 2000 starts the
 * post-fling animateScroll, and 3000 triggers the delayed item-selected notification; other codes
 * are ignored.
 */
package com.evvitix.android.utils.quote.dropview;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler {
    final WheelView wheelView;

    WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                this.wheelView.invalidate();
                break;
            case 2000:
                this.wheelView.animateScroll(WheelView.ScrollState.FLING);
                break;
            case 3000:
                this.wheelView.notifyItemSelectedDelayed();
        }

    }
}
