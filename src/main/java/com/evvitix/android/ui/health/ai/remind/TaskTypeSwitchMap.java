package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.utils.colors.TaskType;

// Ordinal lookup table for switching on TaskType
class TaskTypeSwitchMap {
    /**
     * No entries are filled, so every ordinal maps to 0.
     */
    static final int[] $SwitchMap$com$evvitix$android$utils$constant$TaskType = new int[TaskType.values().length];
}
