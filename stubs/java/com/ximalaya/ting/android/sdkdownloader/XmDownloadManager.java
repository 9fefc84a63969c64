// Stand-in for the Ximalaya SDK downloader (com.ximalaya.ting.android.sdkdownloader, not served): keeps its settings and listeners; downloads go through the app own DownloadManager2.
package com.ximalaya.ting.android.sdkdownloader;

import android.content.Context;

import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.http.app.RequestTracker;

import java.util.ArrayList;
import java.util.List;

public class XmDownloadManager {
    private static XmDownloadManager instance;
    private final List<IXmDownloadTrackCallBack> listeners = new ArrayList<>();
    final Builder config;

    private XmDownloadManager(Builder config) {
        this.config = config;
    }

    public static XmDownloadManager getInstance() {
        return instance;
    }

    public void addDownloadStatueListener(IXmDownloadTrackCallBack l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeDownloadStatueListener(IXmDownloadTrackCallBack l) {
        listeners.remove(l);
    }

    public List<IXmDownloadTrackCallBack> getDownloadStatueListeners() {
        return listeners;
    }

    public String getSavePath() {
        return config.savePath;
    }

    public static class Builder {
        final Context context;
        int maxDownloadThread = 1;
        long maxSpaceSize = Long.MAX_VALUE;
        int connectionTimeOut = 15000;
        int readTimeOut = 15000;
        boolean fifo = true;
        int maxRetryCount = 3;
        long progressCallBackMaxTimeSpan = 1000;
        RequestTracker requestTracker;
        String savePath;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxDownloadThread(int n) { maxDownloadThread = n; return this; }
        public Builder maxSpaceSize(long n) { maxSpaceSize = n; return this; }
        public Builder connectionTimeOut(int ms) { connectionTimeOut = ms; return this; }
        public Builder readTimeOut(int ms) { readTimeOut = ms; return this; }
        public Builder fifo(boolean b) { fifo = b; return this; }
        public Builder maxRetryCount(int n) { maxRetryCount = n; return this; }
        public Builder progressCallBackMaxTimeSpan(long ms) { progressCallBackMaxTimeSpan = ms; return this; }
        public Builder requestTracker(RequestTracker t) { requestTracker = t; return this; }
        public Builder savePath(String p) { savePath = p; return this; }

        public XmDownloadManager create() {
            instance = new XmDownloadManager(this);
            return instance;
        }
    }
}
