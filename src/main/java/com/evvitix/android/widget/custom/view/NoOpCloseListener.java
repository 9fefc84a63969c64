/*
 * Click handler with an empty onClick. The shared instance can be set wherever a click should do
 * nothing.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class NoOpCloseListener implements View.OnClickListener {

    public static final NoOpCloseListener instance = new NoOpCloseListener();

    NoOpCloseListener() {
    }

    @Override
    public final void onClick(final View view) {
    }

}
