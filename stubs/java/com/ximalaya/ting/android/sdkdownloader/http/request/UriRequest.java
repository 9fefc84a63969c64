// Stand-in for the Ximalaya SDK downloader (com.ximalaya.ting.android.sdkdownloader, not served): keeps its settings and listeners; downloads go through the app own DownloadManager2.
package com.ximalaya.ting.android.sdkdownloader.http.request;

import com.ximalaya.ting.android.sdkdownloader.http.RequestParams;

public class UriRequest {
    private final RequestParams params;

    public UriRequest(RequestParams params) {
        this.params = params;
    }

    public RequestParams getParams() { return params; }

    @Override
    public String toString() { return String.valueOf(params); }
}
