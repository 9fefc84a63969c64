package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public interface Accumulator
{

    /**
     * Combines a running value with a step count.
     */
    public abstract int accumulate(int value, int count);
}
