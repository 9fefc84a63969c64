/*
 * Receives the result of a batch track-list request. On success it passes the loaded
 * BatchTrackList to the manager's onBatchLoaded, with the callback, tracks, force flag and
 * listener captured at construction. On failure it passes the returned code and message to
 * DownloadManager2.notifyError for that callback.
 */
package app.download;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;

import java.util.List;

class TrackListCallback implements IDataCallBack<BatchTrackList> {
    final DownloadManager2 manager;
    final app.download.api.DownloadCallback callback;
    final List tracks;
    final boolean force;
    final app.download.api.BatchListener listener;

    TrackListCallback(DownloadManager2 manager, app.download.api.DownloadCallback callback, List tracks, boolean force, app.download.api.BatchListener listener) {
        this.manager = manager;
        this.callback = callback;
        this.tracks = tracks;
        this.force = force;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BatchTrackList list) {
        manager.onBatchLoaded(list, callback, tracks, force, listener);
    }

    @Override
    public void onError(int code, String message) {
        DownloadManager2.notifyError(manager, code, message, callback);
    }
}
