/*
 * Shared no-op cancel callback: a cancelled download triggers nothing here, so one INSTANCE can be
 * reused across requests.
 */
package com.evvitix.android.ui.health.sleep;

import com.downloader.OnCancelListener;

final class EmptyDownloadListener implements OnCancelListener {
    public static final EmptyDownloadListener INSTANCE = new EmptyDownloadListener();

    @Override
    public final void onCancel() {
    }
}
