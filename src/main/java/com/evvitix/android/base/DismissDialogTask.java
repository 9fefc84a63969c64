/*
 * Runnable that closes AndiosBaseActivity.loadingDialog; the dialog it closes is the one current
 * when it runs.
 */
package com.evvitix.android.base;

/**
 * Closes the screen's loading dialog, if one is showing.
 */
class DismissDialogTask implements Runnable {
    final AndiosBaseActivity<?> activity;

    DismissDialogTask(AndiosBaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismissing can fail when the screen is already gone.
        try {
            // The field is read at run time rather than when the task is built; null means no
            // dialog was made, and then nothing happens.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
