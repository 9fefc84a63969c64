/*
 * A single no-argument callback that signals the end of batch preparation without carrying any
 * result.
 */
package app.download.api;

/**
 * Told when a batch of tracks has been prepared (checked and queued, or refused).
 */
public interface BatchListener {
    void onPrepared();
}
