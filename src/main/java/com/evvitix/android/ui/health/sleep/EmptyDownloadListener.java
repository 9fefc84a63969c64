package com.evvitix.android.ui.health.sleep;

import com.downloader.b_2;

/**
 * Download listener that adds no behaviour.
 */
final class EmptyDownloadListener implements b_2 {
    public static final EmptyDownloadListener INSTANCE = new EmptyDownloadListener();
}
