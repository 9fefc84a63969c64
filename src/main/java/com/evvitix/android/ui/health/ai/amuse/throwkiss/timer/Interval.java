/*
 * Holds one closed run of ElapsedTimer as start and end timestamps in milliseconds; its length is
 * end minus start.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.timer;

public class Interval {
    private long end;
    private long start;

    public Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }
}
