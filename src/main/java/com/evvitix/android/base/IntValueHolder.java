/*
 * Immutable holder for one int set at construction.
 */
package com.evvitix.android.base;

public final class IntValueHolder {

    private final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
