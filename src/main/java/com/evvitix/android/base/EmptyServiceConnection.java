/*
 * No-op ServiceConnection: a binding needs both callbacks, and a subclass overrides only
 * onServiceConnected or onServiceDisconnected as it needs.
 */
package com.evvitix.android.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection that ignores both events; subclasses override what they need.
 */
public class EmptyServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
