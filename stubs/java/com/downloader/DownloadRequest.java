// Stand-in for PRDownloader (not served): one download of a URL into dirPath/fileName, run on its own
// thread; callbacks are delivered on the main looper.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private OnDownloadListener onDownloadListener;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    static DownloadRequest find(int downloadId) {
        return REQUESTS.get(downloadId);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        this.downloadId = NEXT_ID.getAndIncrement();
        REQUESTS.put(downloadId, this);
        run();
        return downloadId;
    }

    void pause() {
        if (status == Status.RUNNING || status == Status.QUEUED) {
            status = Status.PAUSED;
            if (onPauseListener != null) {
                handler.post(onPauseListener::onPause);
            }
        }
    }

    void resume() {
        if (status == Status.PAUSED) {
            run();
        }
    }

    void cancel() {
        status = Status.CANCELLED;
        REQUESTS.remove(downloadId);
        new File(dirPath, fileName).delete();
        if (onCancelListener != null) {
            handler.post(onCancelListener::onCancel);
        }
    }

    private void run() {
        status = Status.QUEUED;
        // Each start or resume gets its own new daemon thread; PRDownloader runs its downloads on
        // a shared executor.
        Thread thread = new Thread(this::transfer, "PRDownloader-" + downloadId);
        thread.setDaemon(true);
        thread.start();
    }

    private void transfer() {
        status = Status.RUNNING;
        if (onStartOrResumeListener != null) {
            handler.post(onStartOrResumeListener::onStartOrResume);
        }
        File file = new File(dirPath, fileName);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long written = file.exists() ? file.length() : 0;
            URLConnection connection = new URL(url).openConnection();
            if (written > 0) {
                connection.setRequestProperty("Range", "bytes=" + written + "-");
            }
            connection.connect();
            boolean append = written > 0;
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) {
                    Error error = new Error();
                    error.setServerError(true);
                    error.setServerErrorMessage(((HttpURLConnection) connection).getResponseMessage());
                    fail(error);
                    return;
                }
                append = append && code == HttpURLConnection.HTTP_PARTIAL;
            }
            if (!append) {
                written = 0;
            }
            long length = connection.getContentLength();
            long total = length < 0 ? -1 : written + length;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (status != Status.RUNNING) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    written += n;
                    if (onProgressListener != null) {
                        final Progress progress = new Progress(written, total);
                        handler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            status = Status.COMPLETED;
            REQUESTS.remove(downloadId);
            if (onDownloadListener != null) {
                handler.post(onDownloadListener::onDownloadComplete);
            }
        } catch (Exception e) {
            if (status != Status.RUNNING) {
                return;
            }
            Error error = new Error();
            error.setConnectionError(true);
            error.setServerErrorMessage(e.getMessage());
            fail(error);
        }
    }

    private void fail(Error error) {
        status = Status.FAILED;
        REQUESTS.remove(downloadId);
        if (onDownloadListener != null) {
            handler.post(() -> onDownloadListener.onError(error));
        }
    }
}
