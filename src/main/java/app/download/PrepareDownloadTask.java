/*
 * Checks whether a batch of tracks fits before recording it for download. It sums the tracks'
 * download sizes, tests free disk space, then tests the manager's total size cap. On success the
 * tracks are recorded and a PostPrepareTask is posted to the manager's handler to report
 * completion. Each failure reports an error through DownloadManager2.notifyError to the given
 * callback.
 */
package app.download;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.Iterator;
import java.util.List;

class PrepareDownloadTask implements Runnable {
    final DownloadManager2 manager;
    final List tracks;
    final app.download.api.DownloadCallback callback;
    final boolean force;
    final app.download.api.BatchListener listener;

    PrepareDownloadTask(DownloadManager2 manager, List tracks, app.download.api.DownloadCallback callback, boolean force, app.download.api.BatchListener listener) {
        this.manager = manager;
        this.tracks = tracks;
        this.callback = callback;
        this.force = force;
        this.listener = listener;
    }

    @Override
    public void run() {
        Iterator iterator = this.tracks.iterator();
        long totalSize=0;
        while (iterator.hasNext()) {
            totalSize += ((Track)iterator.next()).getDownloadSize();
        }
        long j = totalSize;
        // This check passes the manager's force flag. On disk failure, finishPreparing is called
        // with null after the error is reported.
        if (!app.download.util.DiskSpace.hasEnoughSpace(j, manager.force)) {
            DownloadManager2.notifyError(manager, app.download.error.DownloadError.DISK_FULL, "\u78c1\u76d8\u5df2\u6ee1", callback);
            manager.finishPreparing((app.download.api.BatchListener)null);
            return;
        }
        // Long.MAX_VALUE means no size limit
        if (manager.maxTotalSize == Long.MAX_VALUE || manager.getTotalDownloadSize() + j <= manager.maxTotalSize) {
            DownloadManager2.recordTracks(manager, tracks, force);
            manager.getHandler().post(new PostPrepareTask(this));
            return;
        }
        DownloadManager2.notifyError(manager, app.download.error.DownloadError.SPACE_LIMIT_EXCEEDED, "\u4e0b\u8f7d\u7684\u97f3\u9891\u6240\u5360\u7a7a\u95f4\u5df2\u7ecf\u8d85\u8fc7\u4e86\u6700\u5927\u503c", callback);
    }
}
