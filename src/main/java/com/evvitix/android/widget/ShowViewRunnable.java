/*
 * A delayed task that PlaceholderLoader posts to show its loading view; the owner is stored, but
 * run only touches the view.
 */
package com.evvitix.android.widget;

import android.view.View;

class ShowViewRunnable implements Runnable {

    final PlaceholderLoader owner;

    final View view;

    ShowViewRunnable(PlaceholderLoader owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
