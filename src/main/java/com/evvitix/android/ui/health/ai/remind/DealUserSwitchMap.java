/*
 * Indexed by TaskType ordinal: TASK_TYPE_DealUserSwitch maps to 1, and every other type keeps the
 * default 0. Catching NoSuchFieldError stops class initialization from failing if that constant is
 * absent at runtime.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.utils.colors.TaskType;

// Ordinal lookup table for switching on TaskType
class DealUserSwitchMap {
    static final int[] $SwitchMap$com$evvitix$android$utils$constant$TaskType = new int[TaskType.values().length];

    static {
        try {
            $SwitchMap$com$evvitix$android$utils$constant$TaskType[TaskType.TASK_TYPE_DealUserSwitch.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
