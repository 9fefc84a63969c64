/*
 * Runs on a worker thread and downloads one track's audio over HTTP into a ".part" file beside the
 * target, then renames it into place. It shares state with DownloadManager2: the listener list,
 * runningTracks, the byte-count cache, the store and the state tracker. Every run that gets past
 * its first stop check removes its id from runningTracks and the cache when it ends. cancel()
 * before run makes run return at once. pause() during the copy ends the loop, deletes the partial
 * file and reports onCancelled. The status moves to STARTED, then to FINISHED, STOPPED or ERROR.
 */
package app.download;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.download.api.DownloadStatus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one track's audio into its file, reporting progress; it can be cancelled before it
 * starts and paused while it runs (the partial file is dropped).
 */
class DownloadTask implements Runnable {
    /**
     * One client shared by every task, so all downloads use OkHttp's common connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    final DownloadManager2 manager;
    final Track track;
    /**
     * Both flags are written by callers on other threads and read by run on its worker thread;
     * volatile makes those writes visible without locking.
     */
    private volatile boolean started;
    private volatile boolean stopped;

    DownloadTask(DownloadManager2 manager, Track track) {
        this.manager = manager;
        this.track = track;
    }

    /**
     * Turns false once run has passed its initial stop check and committed to the download path.
     */
    boolean isCancelable() {
        return !started;
    }

    void cancel() {
        stopped = true;
        // This removal is needed because a task stopped before run reaches its try block never
        // runs the finally that normally removes the id.
        manager.runningTracks.remove(track.getDataId());
    }

    void pause() {
        stopped = true;
    }

    @Override
    public void run() {
        long id = track.getDataId();
        // Returns before any status change or callback, so a task cancelled in time leaves no
        // trace with listeners.
        if (stopped) {
            return;
        }
        started = true;
        setStatus(DownloadStatus.STARTED);
        for (IXmDownloadTrackCallBack listener : manager.downloadListeners) {
            listener.onStarted(track);
        }
        // The address is chosen in this order: the download URL, then getPlayUrl64, then
        // getPlayUrl32. If all three are null the check below turns that into an IOException.
        String url = track.getDownloadUrl() != null ? track.getDownloadUrl()
                : track.getPlayUrl64() != null ? track.getPlayUrl64() : track.getPlayUrl32();
        File file = manager.fileOf(id);
        // Bytes go to the ".part" file so the real file only ever appears complete, by rename.
        File part = new File(file.getPath() + ".part");
        try {
            if (url == null) {
                throw new IOException("track " + id + " has no audio address");
            }
            // The mkdirs result is ignored; a failure here shows up when the output stream is
            // opened.
            file.getParentFile().mkdirs();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                // OkHttp returns -1 when the length is unknown, and that value is passed unchanged
                // as total to onProgress.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        // The flag is checked before writing, so the chunk read at pause is
                        // discarded. A stop is noticed only between reads, so a pause waits for
                        // the current read to return.
                        if (stopped) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // Holds the bytes written so far for this id; the finally block drops it.
                        manager.cache.put(id, done);
                        for (IXmDownloadTrackCallBack listener : manager.downloadListeners) {
                            listener.onProgress(track, total, done);
                        }
                    }
                }
            }
            // Both streams and the response are closed by their try-with-resources before the
            // partial file is deleted here.
            if (stopped) {
                part.delete();
                setStatus(DownloadStatus.STOPPED);
                for (IXmDownloadTrackCallBack listener : manager.downloadListeners) {
                    listener.onCancelled(track, new Callback.CancelledException("stopped"));
                }
                return;
            }
            // A false return from renameTo becomes an IOException, so the catch below deletes the
            // part file and reports an error.
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            track.setDownloadedSaveFilePath(file.getPath());
            // The store marks the track as downloaded only after the complete file is in place.
            manager.store.updateStatus(id, true);
            setStatus(DownloadStatus.FINISHED);
            for (IXmDownloadTrackCallBack listener : manager.downloadListeners) {
                listener.onSuccess(track);
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeExceptions are caught too, for example a URL that Request.Builder rejects, so
            // every failure ends in ERROR and onError.
            part.delete();
            setStatus(DownloadStatus.ERROR);
            for (IXmDownloadTrackCallBack listener : manager.downloadListeners) {
                listener.onError(track, e);
            }
        } finally {
            // Runs on every path, including the early return after a stop.
            manager.runningTracks.remove(id);
            manager.cache.remove(id);
        }
    }

    /**
     * Keeps the manager's state tracker and the track's own status field in step, using the enum's
     * int value for the track.
     */
    private void setStatus(DownloadStatus status) {
        manager.getStateTracker().set(track.getDataId(), status);
        track.setDownloadStatus(status.getValue());
    }
}
