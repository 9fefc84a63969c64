/*
 * Playback listener bound to a MotionStepSelectActivity and a UserProd; when a total step count
 * arrives, it hands that count to a TotalStepUpdater that runs on the activity's UI thread.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import com.evvitix.android.base.EmptyPlaybackListener;
import com.evvitix.android.model.UserProd;

class ProdResultCallback
    extends EmptyPlaybackListener
{

    ProdResultCallback(MotionStepSelectActivity selectActivity, UserProd userProd)
    {
        super();
        activity = selectActivity;
        prod = userProd;
    }

    @Override
    public void onTotalSteps(final int result)
    {
        // runOnUiThread runs the updater at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(new TotalStepUpdater(this, result));
    }

    final MotionStepSelectActivity activity;
    final UserProd prod;
}
