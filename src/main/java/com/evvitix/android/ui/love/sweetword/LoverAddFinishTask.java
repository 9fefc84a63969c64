/*
 * Finishes the given LoverAddActivity when run; it is posted with a 1500 ms delay after a bind
 * succeeds.
 */
package com.evvitix.android.ui.love.sweetword;

class LoverAddFinishTask implements Runnable {
    final LoverAddActivity activity;

    LoverAddFinishTask(LoverAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
