/*
 * Runnable that closes BaseActivity.progressDialog; the dialog it closes is the one current when
 * it runs.
 */
package com.evvitix.android.base;

/**
 * Closes the screen's progress dialog, if one is showing.
 */
class DismissProgressTask implements Runnable {
    final BaseActivity activity;

    DismissProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismissing can fail when the screen is already gone.
        try {
            // The field is read at run time rather than when the task is built; null means no
            // dialog was made, and then nothing happens.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
