/*
 * Runnable that LocationManager posts to its handler, delivering one location to one callback on
 * that handler's thread.
 */
package com.evvitix.android.location;

import com.evvitix.android.model.WenLocation;

class ListenerNotifier implements Runnable {
    final LocationManager manager;
    final WenLocation location;
    final LocationCallback listener;

    ListenerNotifier(LocationManager manager, LocationCallback listener, WenLocation location) {
        this.manager = manager;
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void run() {
        this.listener.onLocation(this.location);
    }
}
