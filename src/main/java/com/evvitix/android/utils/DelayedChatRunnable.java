/*
 * Calls notifyChatMessage again with the kept message once the Handler delay set in
 * NotificationHelper runs out.
 */
package com.evvitix.android.utils;

class DelayedChatRunnable implements Runnable {
    final NotificationHelper owner;
    final String message;

    DelayedChatRunnable(NotificationHelper owner, String message){
        this.owner=owner;
        this.message=message;
    }

    @Override
    public void run() {
        owner.notifyChatMessage(message);
    }
}
