package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.downloader.d_2;

/**
 * Download pause is only logged.
 */
final class DownloadPauseListener implements d_2 {
    public static final DownloadPauseListener INSTANCE = new DownloadPauseListener();

    @Override
    public final void onPause() {
        LogUtils.a("rogue", "setOnPauseListener");
    }
}
