/*
 * When the drag helper reports that it has finished, the activity's heart word is submitted with
 * -1 as the argument.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.ui.love.heartwrod.drag.FinishListener;

class EditRefreshCallback implements FinishListener {
    final HeartwordEditActivity activity;

    EditRefreshCallback(HeartwordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.submitHeartWord(-1);
    }
}
