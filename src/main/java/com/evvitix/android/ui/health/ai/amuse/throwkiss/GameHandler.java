/*
 * Handles only messages whose what is 1, on this handler's thread. With controller status 0 it
 * runs the activity's task on the UI thread. With status 1 it throws a kiss using the message's
 * Boolean payload. Any other status does nothing.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.os.Handler;
import android.os.Message;

class GameHandler extends Handler
{

    final ThrowKissGameActivity activity;

    GameHandler(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if (message.what != 1)
            return;
        if (activity.kissController.getStatus() == 0)
            activity.runOnUiThread(activity.task);
        else
        if (activity.kissController.getStatus() == 1)
        {
            // For status 1 the message obj must hold a Boolean, or this cast fails.
            activity.kissController.throwKiss(((Boolean)message.obj).booleanValue());
            return;
        }
    }
}
