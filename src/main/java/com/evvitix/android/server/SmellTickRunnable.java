/*
 * Turns a scheduled tick into an empty message on the owner's current handler, which does the
 * counting.
 */
package com.evvitix.android.server;

class SmellTickRunnable implements Runnable {
    final SmellTimer owner;

    SmellTickRunnable(SmellTimer smellTimer){
        owner = smellTimer;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
