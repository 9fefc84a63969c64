package com.evvitix.android.ui.health.sleep;

import com.downloader.e_2;
import com.downloader.k_2;

/**
 * Progress listener that ignores every update.
 */
final class EmptyDownloadProgressListener implements e_2 {
    public static final EmptyDownloadProgressListener INSTANCE = new EmptyDownloadProgressListener();

    @Override
    public final void a(k_2 progress) {
    }
}
