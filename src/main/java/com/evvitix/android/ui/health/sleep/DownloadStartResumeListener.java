package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.downloader.f_2;

/**
 * Download start and resume are only logged.
 */
final class DownloadStartResumeListener implements f_2 {
    public static final DownloadStartResumeListener INSTANCE = new DownloadStartResumeListener();

    @Override
    public final void a() {
        LogUtils.a("rogue", "setOnStartOrResumeListener");
    }
}
