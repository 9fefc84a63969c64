/*
 * Stops all downloading when run. It clears the manager's cache, cancels or pauses each running
 * task, and marks every registered track STOPPED. It then moves the WAITING state to STOPPED and
 * tells the given callback it finished.
 */
package app.download;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.Collection;

class StopAllTask implements Runnable {
    final DownloadManager2 manager;
    final app.download.api.DownloadCallback callback;

    StopAllTask(DownloadManager2 manager, app.download.api.DownloadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.cache.clear();

        for (DownloadTask task : manager.runningTracks.values()) {
            if (task.isCancelable()) {
                task.cancel();
            } else {
                task.pause();
            }
        }

        Collection<Track> tracks = manager.tracksById.values();
        int statusStopped = app.download.api.DownloadStatus.STOPPED.getValue();
        // The loop over the map's values runs while holding the map's own monitor.
        synchronized (manager.tracksById) {
            for (Track track : tracks) {
                track.setDownloadStatus(statusStopped);
            }
        }

        manager.getStateTracker().transition(app.download.api.DownloadStatus.WAITING, app.download.api.DownloadStatus.STOPPED);

        // The callback is used without a null check, so it must be non-null.
        this.callback.onFinished();
    }
}
