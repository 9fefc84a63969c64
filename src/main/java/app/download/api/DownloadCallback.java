/*
 * Two-way outcome callback for a download request; only the failure side carries detail, as a
 * DownloadError.
 */
package app.download.api;

import app.download.error.DownloadError;

/**
 * Result of a download request: the tracks were queued (onFinished) or could not be (onError).
 */
public interface DownloadCallback {
    void onError(DownloadError error);

    void onFinished();
}
