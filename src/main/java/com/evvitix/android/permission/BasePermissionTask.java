/*
 * Base for a singly linked chain of start-up steps. Each task holds the next task and an optional
 * finish listener, and a subclass's execute either handles its step or hands over to the next
 * task.
 */
package com.evvitix.android.permission;

public abstract class BasePermissionTask {

    private OnFinishListener finishListener;

    private BasePermissionTask next;

    public final void setFinishListener(OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    public final OnFinishListener getFinishListener() {
        return finishListener;
    }

    public final BasePermissionTask getNext() {
        return next;
    }

    public final void setNext(BasePermissionTask basePermissionTask) {
        this.next = basePermissionTask;
    }

    /**
     * Hand-over used by dismiss and lifecycle callbacks. On the last task it does nothing.
     */
    public final void runNext() {
        BasePermissionTask basePermissionTask = this.next;
        if (basePermissionTask != null) {
            basePermissionTask.execute();
        }
    }

    public abstract void execute();

    public interface OnFinishListener {
        void onFinish();
    }


}
