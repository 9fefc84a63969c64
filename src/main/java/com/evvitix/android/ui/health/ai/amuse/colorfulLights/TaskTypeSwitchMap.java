/*
 * Lookup table from TaskType ordinals to switch case numbers; only TASK_TYPE_QrySweetStatInfo gets
 * 1, and every other slot stays 0.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import com.evvitix.android.utils.colors.TaskType;

// Maps task types to switch case indices.
class TaskTypeSwitchMap {
    static final int[] $SwitchMap$com$evvitix$android$utils$task$TaskType = new int[TaskType.values().length];

    static {
        try {
            $SwitchMap$com$evvitix$android$utils$task$TaskType[TaskType.TASK_TYPE_QrySweetStatInfo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
