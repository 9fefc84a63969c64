// Stand-in for the Ximalaya SDK downloader (com.ximalaya.ting.android.sdkdownloader, not served): keeps its settings and listeners; downloads go through the app own DownloadManager2.
package com.ximalaya.ting.android.sdkdownloader.task;

public interface Callback {
    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
