/*
 * Indexed by TaskType ordinal: TASK_TYPE_DoUserSosSms maps to 1, TASK_TYPE_QryUserExt maps to 2,
 * and the rest stay 0. Each assignment has its own try, so one missing constant does not skip the
 * other.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.utils.colors.TaskType;

// Ordinal lookup table for switching on TaskType
class SosSmsQryExtSwitchMap {
    static final int[] $SwitchMap$com$evvitix$android$utils$constant$TaskType = new int[TaskType.values().length];

    static {
        try {
            $SwitchMap$com$evvitix$android$utils$constant$TaskType[TaskType.TASK_TYPE_DoUserSosSms.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$evvitix$android$utils$constant$TaskType[TaskType.TASK_TYPE_QryUserExt.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
