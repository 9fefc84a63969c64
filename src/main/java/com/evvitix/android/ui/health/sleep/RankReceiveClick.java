/*
 * A debounced click on the reward label submits the bean's task id, but only while its state is 0.
 * Any other state ignores the tap.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.RankSleepBean;
import com.evvitix.android.utils.DebouncedClickListener;

public final class RankReceiveClick extends DebouncedClickListener {
    final RankSleepCallback callback;
    final RankSleepBean sleepBean;

    RankReceiveClick(RankSleepCallback callback, RankSleepBean sleepBean) {
        this.callback = callback;
        this.sleepBean = sleepBean;
    }

    @Override
    protected void onSafeClick(View v) {
        if (sleepBean.getState() == 0) {
            // The callback is given this click object, which holds both the screen callback and
            // the bean.
            ApiRequests.service.submitRecordId(sleepBean.getTaskId()).enqueue(new SleepRecordSaveCallback(this));
        }
    }
}
