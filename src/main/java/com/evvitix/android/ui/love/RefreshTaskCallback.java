/*
 * Task callback that logs the start and finish of a task, then posts MSG_RELOAD_LOCATION through
 * the fragment's sendGenderMessage once the task ends.
 */
package com.evvitix.android.ui.love;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

public final class RefreshTaskCallback implements TaskCallback {
    final LoveFragment fragment;

    RefreshTaskCallback(LoveFragment loveFragment) {
        this.fragment = loveFragment;
    }

    @Override
    public void onTaskStart(TaskType taskType) {
        LogUtils.a("taskStarted =");
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
        LogUtils.a("taskFinished = " + result);
        // This is sent for every result, whether success is true or false, so the location reloads
        // even after a failed task.
        LoveFragment.sendGenderMessage(this.fragment, LoveFragment.MSG_RELOAD_LOCATION);
    }
}
