/*
 * Pairs a TaskType with a CommonParams so the two travel as one value. Both are given at
 * construction and can be replaced later through the setters, with no null check on either.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.colors.TaskType;

public class NetworkModel {
    private TaskType taskType;
    private CommonParams params;

    public NetworkModel(TaskType taskType, CommonParams params) {
        this.taskType = taskType;
        this.params = params;
    }

    public CommonParams getParams() {
        return params;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setParams(CommonParams params) {
        this.params = params;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }
}
