/*
 * Watches the binding to a service. On connect it posts an EVENT_TYPE_INIT_HEARTBEAT event on the
 * default EventBus. On disconnect it asks the activity to start the core service again.
 */
package com.evvitix.android.ui;

import android.content.ComponentName;
import android.os.IBinder;

import com.evvitix.android.base.EmptyServiceConnection;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;

class MainServiceConnection extends EmptyServiceConnection {
    MainServiceConnection(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_INIT_HEARTBEAT));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the connection is lost, so the service is started again rather than left
        // down.
        activity.startCoreService();
    }

    final MainActivity activity;
}
