/*
 * Singleton callback for when a download starts or resumes; it only writes a debug log entry and
 * changes no state, so one shared INSTANCE can serve many requests.
 */
package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.downloader.OnStartOrResumeListener;

final class DownloadStartResumeListener implements OnStartOrResumeListener {
    public static final DownloadStartResumeListener INSTANCE = new DownloadStartResumeListener();

    @Override
    public final void onStartOrResume() {
        LogUtils.d("rogue", "setOnStartOrResumeListener");
    }
}
