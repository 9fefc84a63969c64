// Stand-in for the Ximalaya SDK downloader (com.ximalaya.ting.android.sdkdownloader, not served): keeps its settings and listeners; downloads go through the app own DownloadManager2.
package com.ximalaya.ting.android.sdkdownloader.task;

public interface IDoSomethingProgress<T extends Exception> {
    void begin();

    void success();

    void fail(T ex);
}
