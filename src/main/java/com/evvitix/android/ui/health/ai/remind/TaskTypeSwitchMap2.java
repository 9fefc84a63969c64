/*
 * Maps TaskType ordinals to small case numbers: DealUserSos to 1, DealUserVip to 2, and every
 * other type to 0.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.utils.colors.TaskType;

// Ordinal lookup used by switches over TaskType.
class TaskTypeSwitchMap2 {
    static final int[] $SwitchMap$com$evvitix$android$utils$request$TaskType = new int[TaskType.values().length];

    static {
        // Each entry has its own guard, so a TaskType constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            $SwitchMap$com$evvitix$android$utils$request$TaskType[TaskType.TASK_TYPE_DealUserSos.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$evvitix$android$utils$request$TaskType[TaskType.TASK_TYPE_DealUserVip.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
