/*
 * Listens for phone state broadcasts. Ringing clears the shared flag and schedules a RemindTask
 * one second later, and any other state sets the flag.
 */
package com.evvitix.android.server.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import bluetooth.command.Command;

import com.evvitix.android.server.LightPresets;

/**
 * Incoming-call reminder: when the phone rings, the devices of users with the call reminder
 * (switch 13) on vibrate after a short delay unless the call was answered or ended by then.
 */
public class WenPhoneRemindReceiver extends BroadcastReceiver {
    /** Set when the call is answered or ends, so a pending reminder is not sent any more. */
    static boolean reminderEnded = true;
    /**
     * The command the scheduled reminder sends, set on each ring.
     */
    Command pendingCommand;
    /**
     * Posts to the main thread, so the reminder task runs there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored.
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            reminderEnded = false;
            pendingCommand = LightPresets.longVibrate;
            // The 1000 ms delay gives an answer or hang-up time to set reminderEnded before the
            // reminder runs.
            handler.postDelayed(new RemindTask(this), 1000);
        } else {
            // Any state but ringing, such as off-hook or idle, ends the reminder.
            reminderEnded = true;
        }
    }
}
