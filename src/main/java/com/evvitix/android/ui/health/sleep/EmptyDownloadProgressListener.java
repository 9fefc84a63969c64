/*
 * Shared no-op progress callback for downloads: each progress update is ignored, so nothing tracks
 * progress and one INSTANCE can be reused.
 */
package com.evvitix.android.ui.health.sleep;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

final class EmptyDownloadProgressListener implements OnProgressListener {
    public static final EmptyDownloadProgressListener INSTANCE = new EmptyDownloadProgressListener();

    @Override
    public final void onProgress(Progress progress) {
    }
}
