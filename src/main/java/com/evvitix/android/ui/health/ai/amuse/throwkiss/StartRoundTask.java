/*
 * Prepares a round while a waiting progress dialog is showing. It builds the activity's item
 * sources, then loads the controller's bitmaps from activity.sources, then dismisses the progress,
 * in that order.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import com.evvitix.android.R;

class StartRoundTask
    implements Runnable
{

    final ThrowKissGameActivity activity;

    StartRoundTask(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.showProgressDialog(R.string.waiting);
        activity.initItemSources();
        activity.kissController.loadBitmaps(activity.sources);
        activity.dismissProgress();
    }
}
