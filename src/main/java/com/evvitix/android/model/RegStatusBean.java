/*
 * Holds a single int registration status code, which reads 0 until setRegStatus is called.
 */
package com.evvitix.android.model;

public final class RegStatusBean {
    private int regStatus;

    public final int getRegStatus() {
        return this.regStatus;
    }

    public final void setRegStatus(int regStatus) {
        this.regStatus = regStatus;
    }
}
