/*
 * Same single-method shape as Notifier, but for additions and removals; no track is passed.
 */
package app.download.api;

/**
 * Told whenever a track is added to or removed from the downloads.
 */
public interface TrackObserver {
    void notifyChanged();
}
