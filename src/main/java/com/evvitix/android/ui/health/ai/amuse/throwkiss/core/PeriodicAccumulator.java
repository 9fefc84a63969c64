package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public class PeriodicAccumulator
    implements Accumulator
{

    public PeriodicAccumulator()
    {
    }

    @Override
    public int accumulate(int i, int j)
    {
        // Adds one every 20 steps, so j=40 gives i+1 and j=41 gives i.
        return j % 20 != 0 ? i : i + 1;
    }
}
