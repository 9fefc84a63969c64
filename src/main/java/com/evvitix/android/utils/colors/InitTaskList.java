/*
 * Builds a list that starts with seven fixed task types in insertion order, and keeps the
 * HttpUtils.HttpTask given at construction in a final field.
 */
package com.evvitix.android.utils.colors;

import java.util.ArrayList;

/**
 * 预置的任务类型集合
 */
class InitTaskList extends ArrayList<TaskType> {

    final HttpUtils.HttpTask listener;
    InitTaskList(HttpUtils.HttpTask listener)
    {
        super();
        this.listener = listener;
        // The order of the adds fixes each type's list position: APP_INIT is at index 0 and
        // ADDUser at index 6.
        this.add(TaskType.TASK_TYPE_APP_INIT);
        this.add(TaskType.TASK_TYPE_LOGIN);
        this.add(TaskType.TASK_TYPE_QryAPPVersion);
        this.add(TaskType.TASK_TYPE_SendSmsCode);
        this.add(TaskType.TASK_TYPE_QryUserRegStatus);
        this.add(TaskType.TASK_TYPE_ResetUserPasswd);
        this.add(TaskType.TASK_TYPE_ADDUser);
    }
}
