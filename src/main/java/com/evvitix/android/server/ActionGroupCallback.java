/*
 * Receives a task result and only logs it under one tag, treating a Throwable result as a failure
 * with its message and any other object, including null, as a success.
 */
package com.evvitix.android.server;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyRequestListener;
import com.evvitix.android.utils.colors.TaskType;

class ActionGroupCallback extends EmptyRequestListener {
    final WenCoreService service;

    ActionGroupCallback(WenCoreService wenCoreService){
        service = wenCoreService;
    }
    @Override
    public void onTaskResult(TaskType taskType, Object obj, boolean flag) {
        if (obj instanceof Throwable) {
            LogUtils.a("ActionGroupAnalysisTAG","蜜语回复失败::" + ((Throwable) obj).getMessage());
        } else {
            LogUtils.a("ActionGroupAnalysisTAG","蜜语回复成功");
        }
    }


}
