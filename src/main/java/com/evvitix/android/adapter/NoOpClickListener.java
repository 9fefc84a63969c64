/*
 * Shared click listener that does nothing, for cards that should not react to a tap.
 */
package com.evvitix.android.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
