package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public interface Accumulator
{

    /**
     * Combines a running value i with a step j.
     */
    public abstract int accumulate(int i, int j);
}
