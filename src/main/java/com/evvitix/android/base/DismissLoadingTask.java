/*
 * Runnable that dismisses a fragment's loading dialog and prints any exception; dismissLoading
 * posts it to the UI thread.
 */
package com.evvitix.android.base;

class DismissLoadingTask implements Runnable {
    final BaseFragment fragment;

    DismissLoadingTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
