/*
 * Holds an int mode, with interval and start kept as strings behind plain accessors. The class
 * never parses or checks either string.
 */
package com.evvitix.android.model;

public class StealthModel {

    private int mode;
    private String interval;
    private String start;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
