/*
 * Sets the confirm page's progress bar to a percent from 0 to 100; ConnectCallback builds this
 * task and posts it with runOnUiThread so the view is changed on the UI thread.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.ProgressBar;

import com.evvitix.android.R;

/**
 * 确认页面进度 UI 更新任务
 *
 */
class ProgressUpdater implements Runnable {
    final ConnectCallback holder;

    final int progress;

    ProgressUpdater(ConnectCallback holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        ((ProgressBar) holder.activity
            .findViewById(R.id.pb))
            .setProgress(progress);
    }
}
