/*
 * Makes the heartLy layout of the shake activity visible when run, finding it through the
 * activity's cached-view lookup. It keeps a reference to the activity until it runs.
 */
package com.evvitix.android.ui.love.sweetword;

import android.view.View;
import android.widget.RelativeLayout;

import com.evvitix.android.R;

final class LoverTalkShakeHeartTask implements Runnable {
    final LoverTalkShakeActivity activity;

    LoverTalkShakeHeartTask(LoverTalkShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RelativeLayout heartLy = (RelativeLayout) activity.findCachedViewById(R.id.heartLy);
        heartLy.setVisibility(View.VISIBLE);
    }
}
