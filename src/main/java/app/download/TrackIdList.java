/*
 * A list of Long that starts with the given track id and keeps its owner manager.
 */
package app.download;

import java.util.ArrayList;

class TrackIdList extends ArrayList<Long> {
    final DownloadManager2 owner;
    final long trackId;

    TrackIdList(DownloadManager2 owner, long trackId) {
        super();
        this.owner = owner;
        this.trackId = trackId;
        add(trackId);
    }
}
