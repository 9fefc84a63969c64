// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): download finished / failed callback.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
