/*
 * Notified when a task of a given TaskType starts and when it ends.
 */
package com.evvitix.android.utils.colors;

public interface TaskCallback {
    void onTaskResult(TaskType taskType, Object result, boolean success);

    void onTaskStart(TaskType taskType);
}
