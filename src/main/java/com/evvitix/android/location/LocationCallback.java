/*
 * Receives a finished location, either from a provider or from LocationManager.
 */
package com.evvitix.android.location;

import com.evvitix.android.model.WenLocation;

public interface LocationCallback {
    void onLocation(WenLocation location);
}
