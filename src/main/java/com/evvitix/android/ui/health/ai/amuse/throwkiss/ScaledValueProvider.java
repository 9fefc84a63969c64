package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.Accumulator;
import com.evvitix.android.utils.AppUtils;

class ScaledValueProvider
    implements Accumulator
{

    final ThrowKissGameActivity activity;

    ScaledValueProvider(ThrowKissGameActivity throwkissgameactivity)
    {
        activity = throwkissgameactivity;
    }

    @Override
    public int accumulate(int i, int j)
    {
        // Ignores the running value i and converts (j*2+120)/60 dp to px, e.g. j=30 gives 3 dp and
        // j=0 gives 2 dp.
        return AppUtils.dpToPx(activity, (j * 2 + 120) / 60F);
    }
}
