/*
 * Singleton pause callback for a download that only writes a debug log line and changes no state,
 * so one shared INSTANCE can be reused.
 */
package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.downloader.OnPauseListener;

final class DownloadPauseListener implements OnPauseListener {
    public static final DownloadPauseListener INSTANCE = new DownloadPauseListener();

    @Override
    public final void onPause() {
        LogUtils.d("rogue", "setOnPauseListener");
    }
}
