package com.evvitix.android.utils.colors;

import java.util.HashMap;

/**
 * Bundles a TaskType, a parameter map keyed by name and the callback to notify. The getters return
 * the stored references, so a change to the map is seen by every holder.
 */
public class TaskRequest {
    private TaskCallback callback;
    private HashMap<String, Object> params;
    private TaskType taskType;

    public TaskRequest(TaskType task, HashMap<String, Object> parms, TaskCallback callback) {
        this.taskType = task;
        this.params = parms;
        this.callback = callback;
    }

    public TaskCallback getCallback() {
        return this.callback;
    }

    public HashMap<String, Object> getParams() {
        return this.params;
    }

    public TaskType getTaskType() {
        return this.taskType;
    }
}
