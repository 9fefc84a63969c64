// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): downloads a URL into a file
// on a worker thread; pause stops the transfer, resume continues it from the bytes already written.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private PRDownloader() {
    }

    /**
     * Does nothing in this stub, unlike PRDownloader, where it sets up the shared configuration
     * and request queue that downloads rely on.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void pause(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }
}
