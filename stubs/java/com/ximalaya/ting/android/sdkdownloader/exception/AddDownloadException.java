// Stand-in for the Ximalaya SDK downloader (com.ximalaya.ting.android.sdkdownloader, not served): keeps its settings and listeners; downloads go through the app own DownloadManager2.
package com.ximalaya.ting.android.sdkdownloader.exception;

public class AddDownloadException extends Exception {
    public AddDownloadException(String message) {
        super(message);
    }
}
