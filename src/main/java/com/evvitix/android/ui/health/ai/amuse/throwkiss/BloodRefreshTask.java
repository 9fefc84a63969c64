/*
 * Copies the activity's lives into the blood bar and totalScore into the score text. The activity
 * runs it through runOnUiThread, so the views change on the UI thread.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

class BloodRefreshTask implements Runnable
{
    final ThrowKissGameActivity activity;

    BloodRefreshTask(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.bloodView.setBlood(activity.lives);
        activity.scoreTv.setText(String.valueOf(activity.totalScore));
    }
}
