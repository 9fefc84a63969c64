package com.evvitix.android.ui.startup;

import com.evvitix.android.utils.colors.TaskType;

/**
 * Maps TaskType ordinals to switch case numbers; unmapped types stay 0, the default case.
 */
class TaskTypeSwitchMap {
    // Case numbers for a switch over TaskType, indexed by ordinal
    static final int[] taskTypeCases = new int[TaskType.values().length];

    static {
        // NoSuchFieldError is swallowed so a removed enum constant leaves its slot at 0 instead of
        // failing class loading.
        try {
            taskTypeCases[TaskType.TASK_TYPE_UMUpdUser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            taskTypeCases[TaskType.TASK_TYPE_LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
