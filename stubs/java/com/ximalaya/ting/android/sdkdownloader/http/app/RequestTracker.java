// Stand-in for the Ximalaya SDK downloader (com.ximalaya.ting.android.sdkdownloader, not served): keeps its settings and listeners; downloads go through the app own DownloadManager2.
package com.ximalaya.ting.android.sdkdownloader.http.app;

import com.ximalaya.ting.android.sdkdownloader.http.RequestParams;
import com.ximalaya.ting.android.sdkdownloader.http.request.UriRequest;

public interface RequestTracker {
    void onWaiting(RequestParams params);

    void onStart(RequestParams params);

    void onRequestCreated(UriRequest request);

    void onSuccess(UriRequest request, Object result);

    void onRemoved(UriRequest request);

    void onError(UriRequest request, Throwable ex, boolean isCallbackError);

    void onFinished(UriRequest request);
}
