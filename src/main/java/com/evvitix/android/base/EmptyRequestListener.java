/*
 * No-op TaskCallback: both the start and the result of a task are ignored unless a subclass
 * overrides them.
 */
package com.evvitix.android.base;

import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

/**
 * Task callback that ignores everything; subclasses override what they need.
 */
public class EmptyRequestListener implements TaskCallback {

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
    }

    @Override
    public void onTaskStart(TaskType taskType) {
    }
}
