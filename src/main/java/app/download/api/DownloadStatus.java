/*
 * Download states, each with a fixed int code from 0 to 5 in declaration order; DownloadTask
 * copies getValue() onto the track through setDownloadStatus.
 */
package app.download.api;

/**
 * State of a track's download; the value is what Track.getDownloadStatus holds.
 */
public enum DownloadStatus {
    WAITING(0), STARTED(1), STOPPED(2), FINISHED(3), ERROR(4), NOADD(5);

    private final int value;

    DownloadStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
