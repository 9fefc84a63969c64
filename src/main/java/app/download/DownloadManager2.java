/*
 * Keeps one process-wide instance that stores each track as a file named by its id. A request
 * looks the ids up with CommonRequest.getBatchTracks, and onBatchLoaded takes the batch that comes
 * back. A PrepareDownloadTask, then one DownloadTask per track, run on a single-thread executor,
 * so downloads happen one after another. Track state lives in three places: StateTracker for this
 * run, Store across runs, and the file itself. getDownloadStatus combines all three. Errors and
 * toasts go to the main thread through DownloadHandler.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evvitix.android.base.MyApp;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.ximalaya.ting.android.sdkdownloader.task.IDoSomethingProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.api.BatchListener;
import app.download.api.DownloadCallback;
import app.download.api.DownloadStatus;
import app.download.api.Notifier;
import app.download.api.TrackObserver;
import app.download.error.DownloadError;

/**
 * Downloads audio tracks (sleep music, meditation) into the app's files so they play offline:
 * tracks are looked up by id, checked against the free space and the quota, queued and fetched one
 * at a time; listeners hear each track's progress.
 */
public class DownloadManager2 {
    /**
     * Created on the first getInstance call and then reused.
     */
    private static DownloadManager2 instance;

    /**
     * The application context, so the instance never holds on to an activity.
     */
    final Context context;
    final File saveDir;
    /** Downloads may use the space otherwise left free for the system. */
    boolean force;
    long maxTotalSize = Long.MAX_VALUE;
    DownloadCallback defaultCallback;
    /**
     * Queued tracks in insertion order; this is not a concurrent map, so writers synchronize on
     * it.
     */
    final Map<Long, Track> tracksById = new LinkedHashMap<>();
    final Map<Long, DownloadTask> runningTracks = new ConcurrentHashMap<>();
    /** Bytes received so far by the tracks being downloaded. */
    final Map<Long, Long> cache = new ConcurrentHashMap<>();
    final Store store;
    /**
     * Copy-on-write lists let listeners be added while another thread iterates over them.
     */
    final List<Notifier> notifiers = new CopyOnWriteArrayList<>();
    private final List<TrackObserver> trackListeners = new CopyOnWriteArrayList<>();
    final List<IXmDownloadTrackCallBack> downloadListeners = new CopyOnWriteArrayList<>();
    private final StateTracker stateTracker = new StateTracker();
    private final DownloadHandler handler = new DownloadHandler();
    /**
     * One worker thread: preparing, downloading and removing run strictly in submission order.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean preparing;

    private DownloadManager2(Context context) {
        this.context = context.getApplicationContext();
        this.saveDir = new File(context.getExternalFilesDir(null), "mp3");
        this.store = new Store(this.context);
    }

    /**
     * Uses MyApp.instance, which must already be set before the first call.
     */
    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2(MyApp.instance);
        }
        return instance;
    }

    public void addDownloadListener(IXmDownloadTrackCallBack listener) {
        // A listener that is already registered is not added a second time.
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    public void removeDownloadListener(IXmDownloadTrackCallBack listener) {
        downloadListeners.remove(listener);
    }

    /**
     * Returns the live list itself, so changes made through it change the manager's listeners.
     */
    public List<TrackObserver> getTrackListeners() {
        return trackListeners;
    }

    public void addNotifier(Notifier notifier) {
        notifiers.add(notifier);
    }

    public void setDefaultCallback(DownloadCallback callback) {
        defaultCallback = callback;
    }

    public DownloadHandler getHandler() {
        return handler;
    }

    public StateTracker getStateTracker() {
        return stateTracker;
    }

    /** FINISHED when the track's file is here, else the state of its download (NOADD when none). */
    public DownloadStatus getDownloadStatus(long trackId) {
        // This run's state wins; otherwise both the stored flag and the file must exist. Example:
        // a track marked downloaded whose file was deleted reads NOADD.
        DownloadStatus status = stateTracker.get(trackId);
        if (status != null) {
            return status;
        }
        return store.isDownloaded(trackId) && fileOf(trackId).exists() ? DownloadStatus.FINISHED : DownloadStatus.NOADD;
    }

    /** The downloaded file of a track, or null. */
    public String getDownloadedPath(long trackId) {
        // Returns null for every state except FINISHED, including tracks still downloading.
        return getDownloadStatus(trackId) == DownloadStatus.FINISHED ? fileOf(trackId).getPath() : null;
    }

    File fileOf(long trackId) {
        // Example: track 123 maps to 123.mp3 in saveDir.
        return new File(saveDir, trackId + ".mp3");
    }

    /** Looks the track up and queues it; progress hears begin, then success once it is queued or fail. */
    public void downloadSingleTrack(long trackId, IDoSomethingProgress<AddDownloadException> progress) {
        // begin runs before the lookup. force is false, so tracks already downloaded are skipped.
        // One ProgressCallback serves as both the callback and the batch listener.
        progress.begin();
        ProgressCallback callback = new ProgressCallback(progress);
        downloadTracks(new TrackIdList(this, trackId), callback, false, callback);
    }

    public void downloadTracks(List<Long> trackIds, DownloadCallback callback, boolean force, BatchListener listener) {
        Map<String, String> params = new HashMap<>();
        // The ids go to the lookup as one comma-separated parameter: 12 and 34 become "12,34".
        params.put("ids", TextUtils.join(",", trackIds));
        CommonRequest.getBatchTracks(params, new TrackListCallback(this, callback, trackIds, force, listener));
    }

    void onBatchLoaded(BatchTrackList list, DownloadCallback callback, List trackIds, boolean force, BatchListener listener) {
        List<Track> tracks = list == null || list.getTracks() == null ? new ArrayList<Track>() : list.getTracks();
        if (tracks.isEmpty()) {
            // Reported on the main thread; preparing is left unchanged and nothing is queued.
            notifyError(this, DownloadError.TRACK_NOT_FOUND, "track not found: " + trackIds, callback);
            return;
        }
        // Set before the task is queued, so isPreparing is already true when this method returns.
        preparing = true;
        executor.execute(new PrepareDownloadTask(this, tracks, callback, force, listener));
    }

    void finishPreparing(BatchListener listener) {
        preparing = false;
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public boolean isPreparing() {
        return preparing;
    }

    /** Bytes taken by the downloaded files. */
    long getTotalDownloadSize() {
        // Sums every file in saveDir, not only tracks known to Store; listFiles returns null when
        // the folder is missing, which counts as 0.
        long total = 0;
        File[] files = saveDir.listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.length();
            }
        }
        return total;
    }

    /** Queues every track not downloaded yet (all of them when forced). */
    static void recordTracks(DownloadManager2 manager, List tracks, boolean force) {
        for (Object item : tracks) {
            // The list is raw; every item must be a Track, or this cast throws.
            Track track = (Track) item;
            long id = track.getDataId();
            // Unless forced, only FINISHED tracks are skipped, so a track already WAITING is
            // queued again.
            if (!force && manager.getDownloadStatus(id) == DownloadStatus.FINISHED) {
                continue;
            }
            synchronized (manager.tracksById) {
                manager.tracksById.put(id, track);
            }
            // The state is set before the task is submitted, so status queries see WAITING before
            // the worker picks it up.
            manager.stateTracker.set(id, DownloadStatus.WAITING);
            track.setDownloadStatus(DownloadStatus.WAITING.getValue());
            DownloadTask task = new DownloadTask(manager, track);
            // The task is registered before execute, so it is already in the map when the worker
            // can run it.
            manager.runningTracks.put(id, task);
            for (IXmDownloadTrackCallBack listener : manager.downloadListeners) {
                // onWaiting runs on the calling thread, not through the main-thread handler.
                listener.onWaiting(track);
            }
            manager.executor.execute(task);
        }
        manager.finishPreparing(null);
    }

    public void removeTrack(Track track) {
        // The file and the state are removed at once on the caller's thread; RemoveTrackTask runs
        // later on the worker, after any queued downloads.
        executor.execute(new RemoveTrackTask(this, track));
        fileOf(track.getDataId()).delete();
        stateTracker.remove(track.getDataId());
    }

    /** Stops every queued or running download; callback hears onFinished when done. */
    public void stopAll(DownloadCallback callback) {
        // Runs on its own thread rather than the executor, so stopping does not wait behind queued
        // downloads.
        new Thread(new StopAllTask(this, callback)).start();
    }

    static void notifyError(DownloadManager2 manager, int code, String message, DownloadCallback callback) {
        // Posting lets any thread call this; the callback then runs on the main thread.
        manager.getHandler().post(new ErrorNotifyTask(manager, callback, code, message));
    }

    static void showToast(DownloadManager2 manager, String message) {
        manager.getHandler().post(new ShowToastTask(manager, message));
    }

    /** Runs listener work on the main thread. */
    public static class DownloadHandler extends Handler {
        /**
         * Bound to the main looper, so anything posted runs on the main thread, whichever thread
         * posts it.
         */
        DownloadHandler() {
            super(Looper.getMainLooper());
        }

        public void postTask(Runnable task) {
            post(task);
        }
    }

    /** The state of each track's download in this run. */
    public static class StateTracker {
        /**
         * A concurrent map because states are read and written from several threads; it starts
         * empty after every restart.
         */
        private final Map<Long, DownloadStatus> states = new ConcurrentHashMap<>();

        DownloadStatus get(long trackId) {
            return states.get(trackId);
        }

        void set(long trackId, DownloadStatus status) {
            states.put(trackId, status);
        }

        void remove(long trackId) {
            states.remove(trackId);
        }

        /** Moves every track in state from to state to. */
        public void transition(DownloadStatus from, DownloadStatus to) {
            // ConcurrentHashMap entries write through on setValue, so the map is updated in place;
            // for example, every WAITING track can be moved in one call.
            for (Map.Entry<Long, DownloadStatus> entry : states.entrySet()) {
                if (entry.getValue() == from) {
                    entry.setValue(to);
                }
            }
        }
    }

    /** The ids of the downloaded tracks, kept across runs. */
    static class Store {
        /**
         * One boolean per track id in the private "track_downloads" file; a missing key reads as
         * not downloaded.
         */
        private final SharedPreferences preferences;

        Store(Context context) {
            preferences = context.getSharedPreferences("track_downloads", Context.MODE_PRIVATE);
        }

        boolean isDownloaded(long trackId) {
            return preferences.getBoolean(String.valueOf(trackId), false);
        }

        void updateStatus(long trackId, boolean downloaded) {
            // A false status removes the key instead of storing false; apply writes in the
            // background.
            if (downloaded) {
                preferences.edit().putBoolean(String.valueOf(trackId), true).apply();
            } else {
                preferences.edit().remove(String.valueOf(trackId)).apply();
            }
        }
    }

    /** Passes a download request's outcome to the SDK-style progress callback. */
    static class ProgressCallback implements DownloadCallback, BatchListener {
        private final IDoSomethingProgress<AddDownloadException> progress;

        ProgressCallback(IDoSomethingProgress<AddDownloadException> progress) {
            this.progress = progress;
        }

        @Override
        public void onError(DownloadError error) {
            progress.fail(new AddDownloadException(error.getMessage()));
        }

        @Override
        public void onFinished() {
            progress.success();
        }

        /**
         * The end of preparation is ignored here; only onFinished and onError reach the progress
         * callback.
         */
        @Override
        public void onPrepared() {
        }
    }
}
