package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public interface Chooser
{

    /**
     * Returns whether the item at the given index is chosen.
     */
    public abstract boolean choose(int index);
}
