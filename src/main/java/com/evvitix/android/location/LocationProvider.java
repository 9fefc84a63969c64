/*
 * One-shot location source: start begins a lookup that reports to the callback, and stop ends it.
 */
package com.evvitix.android.location;

public interface LocationProvider {
    void start(LocationCallback listener);

    void stop();
}
