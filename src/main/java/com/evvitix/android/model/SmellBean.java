/*
 * Immutable record of a long time, a mode and a type, set once in the constructor and only read
 * afterwards, since it has no setters.
 */
package com.evvitix.android.model;

public class SmellBean {

    private long time;
    private int mode;
    private int type;

    public SmellBean(long time, int mode, int type) {
        this.time = time;
        this.mode = mode;
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
