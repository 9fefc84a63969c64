/*
 * Shared plumbing for providers: start keeps the callback weakly and calls the subclass's onStart,
 * and notifyListener stops the subclass before delivering a result.
 */
package com.evvitix.android.location;

import android.content.Context;

import com.evvitix.android.model.WenLocation;

import java.lang.ref.WeakReference;

public abstract class BaseLocationProvider implements LocationProvider {
    protected Context context;
    protected WeakReference<LocationCallback> listenerRef;

    public BaseLocationProvider(Context context) {
        this.context = context;
    }

    @Override
    public void stop() {
        this.onStop();
    }

    @Override
    public void start(LocationCallback listener) {
        // The callback is held weakly, so if nothing else references it, it can be collected and
        // the result is then dropped.
        this.listenerRef = new WeakReference(listener);
        this.onStart();
    }

    public abstract void onStart();

    public abstract void onStop();

    protected void notifyListener(WenLocation location) {
        this.onStop();
        LocationCallback listener = this.listenerRef != null ? this.listenerRef.get() : null;
        if (null != listener) {
            listener.onLocation(location);
        }

    }
}
