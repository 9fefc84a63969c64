/*
 * Removes one track by its data id from the manager's id map and running map, and updates its
 * status in the store with false. It then posts a NotifyListenersTask.
 */
package app.download;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;

class RemoveTrackTask implements Runnable {
    final DownloadManager2 manager;
    final Track track;

    RemoveTrackTask(DownloadManager2 manager, Track track) {
        this.manager = manager;
        this.track = track;
    }

    @Override
    public void run() {
        PlayableModel removedTrack = manager.tracksById.remove(Long.valueOf(this.track.getDataId()));
        if (removedTrack != null) {
            manager.runningTracks.remove(Long.valueOf(removedTrack.getDataId()));
            manager.store.updateStatus(removedTrack.getDataId(), false);
        }
        // Listeners are notified even when no track with that id was registered.
        manager.getHandler().postTask(new NotifyListenersTask(this));
    }
}
