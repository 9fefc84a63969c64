/*
 * IdleHandler that calls BaseActivity.onExtraInit on the main thread when the queue empties.
 */
package com.evvitix.android.base;

import android.os.MessageQueue;

/**
 * Runs the screen's onExtraInit once, when the main queue first goes idle after the first layout.
 */
class IdleActivityHandler implements MessageQueue.IdleHandler {
    final BaseActivity activity;

    IdleActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
        activity.onExtraInit();
        // Returning false removes the handler from the queue, so later idle moments do not call
        // onExtraInit again.
        return false;
    }
}
