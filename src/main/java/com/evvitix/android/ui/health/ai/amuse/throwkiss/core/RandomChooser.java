package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public class RandomChooser
    implements Chooser
{

    public RandomChooser()
    {
    }

    @Override
    public boolean choose(int index)
    {
        // Has a 50% chance of true, whatever the index is.
        return (int)(Math.random() * 2D) == 0;
    }
}
