/*
 * Delayed check that flushes the tracker's pending presses once input has gone quiet.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import java.util.Date;

class IdleFlushTask implements Runnable {
    final MorseInputTracker owner;

    IdleFlushTask(MorseInputTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Flushes only if the newest pending press is at least 1500 ms old by wall-clock time.
        if (this.owner.pendingPresses.size() > 0 && new Date().getTime() - ((long) this.owner.pendingPresses.get(this.owner.pendingPresses.size() - 1).first) >= 1500) {
            this.owner.flush();
        }
    }
}
