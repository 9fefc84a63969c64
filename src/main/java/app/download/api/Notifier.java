/*
 * A single no-argument callback for a change in the downloaded set; it does not say which tracks
 * changed.
 */
package app.download.api;

/**
 * Told whenever the set of downloaded tracks changes.
 */
public interface Notifier {
    void notifyChanged();
}
