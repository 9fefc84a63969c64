package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public interface Chooser
{

    /**
     * Returns whether the item at index i is chosen.
     */
    public abstract boolean choose(int i);
}
