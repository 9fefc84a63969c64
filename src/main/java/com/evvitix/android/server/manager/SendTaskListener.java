/*
 * Callback for the tasks an action group starts. It turns the task result into a status text, logs
 * it with the analysis tag and, when a messenger and a device are known, passes it to that
 * messenger.
 */
package com.evvitix.android.server.manager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

/**
 * Result of a request started from a recognised action group (SOS message, Morse password
 * push): reported to the connection-state listener of the device that sent the group.
 */
final class SendTaskListener implements TaskCallback {
    final ActionGroupAnalysis analysis;

    SendTaskListener(ActionGroupAnalysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
        // Failure is signalled by a Throwable as the result object.
        boolean sent = success && !(result instanceof Throwable);
        // The texts mean "sent" and "send failed". A failure with the Throwable message "timeout"
        // gives 发送失败::timeout, while a failure without a Throwable gives just 发送失败.
        String status = sent ? "发送成功" : "发送失败" + (result instanceof Throwable ? "::" + ((Throwable) result).getMessage() : "");
        LogUtils.a(new Object[]{analysis.tag, taskType + " " + status});
        // Without a messenger or device, the result is only logged.
        if (analysis.messenger != null && analysis.device != null) {
            analysis.messenger.report(sent, analysis.device.getDevice(), status);
        }
    }

    @Override
    public void onTaskStart(TaskType taskType) {
    }
}
