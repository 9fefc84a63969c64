package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.Accumulator;
import com.evvitix.android.utils.AppUtils;

class ScaledValueProvider
    implements Accumulator
{

    final ThrowKissGameActivity activity;

    ScaledValueProvider(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int accumulate(int value, int count)
    {
        // Ignores the running value and converts (count*2+120)/60 dp to px, e.g. count=30 gives 3 dp
        // and count=0 gives 2 dp.
        return AppUtils.dpToPx(activity, (count * 2 + 120) / 60F);
    }
}
