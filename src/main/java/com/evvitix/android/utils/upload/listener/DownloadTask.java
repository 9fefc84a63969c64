/*
 * Runs one download as an AsyncTask. doInBackground streams the OkHttp response body into a file
 * chosen by type through EvvitixFileUtils, publishing a percentage per buffer, and returns the
 * renamed file's path or null. onPostExecute turns that result into onSuccess or onFailure; a
 * cancelled task ends in onCanceled instead.
 */
package com.evvitix.android.utils.upload.listener;

import android.os.AsyncTask;

import com.evvitix.android.utils.EvvitixFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into the app's cache folder for its kind, reporting start, progress (percent),
 * success (the local path), failure or cancel to the listener on the main thread. The file is
 * written under a ".wtmp" name and renamed once complete, so a cut-off download is never taken
 * for a finished one.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
    private final TransferListener listener;
    /** 1 video to play, 2 photo or video to keep, 3 audio, 4 firmware package. */
    private final int type;

    public DownloadTask(TransferListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    private File tempFile(String url) {
        switch (type) {
            case 1:
                return EvvitixFileUtils.getVideoCacheFile(url);
            case 3:
                return EvvitixFileUtils.getAudioCacheFile(url);
            case 4:
                return EvvitixFileUtils.getFirmwareCacheFile(url);
            default:
                // Type 2 and any value other than 1, 3 or 4 fall through to the photo file.
                return EvvitixFileUtils.getPhotoFile(url);
        }
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first URL passed to execute is used.
        String url = urls[0];
        File temp = tempFile(url);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // contentLength is -1 when the server sends no length, and then no progress is
            // published.
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked once per buffer, so a cancel stops the copy within one read. The
                    // null returned here never reaches onFailure, because AsyncTask calls
                    // onCancelled instead of onPostExecute for a cancelled task.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // For example, 4096 of 16384 bytes gives 25; multiplying before dividing
                        // keeps the integer percent exact.
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        // Runs after try-with-resources has closed both streams, so the file is complete on disk
        // before the rename.
        return EvvitixFileUtils.renameTempFile(temp.getPath()).getPath();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            listener.onSuccess(path);
        } else {
            listener.onFailure();
        }
    }

    @Override
    protected void onCancelled(String path) {
        listener.onCanceled();
    }

    public void stopDownload() {
        cancel(true);
    }

    public void cancelDownload() {
        cancel(true);
    }
}
