package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public class PeriodicAccumulator
    implements Accumulator
{

    public PeriodicAccumulator()
    {
    }

    @Override
    public int accumulate(int value, int count)
    {
        // Adds one every 20 steps, so count=40 gives value+1 and count=41 gives value.
        return count % 20 != 0 ? value : value + 1;
    }
}
