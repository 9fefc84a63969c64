/*
 * Click handler whose onClick does nothing. A single shared instance covers every view that needs
 * it.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class NoOpTapListener implements View.OnClickListener {

    public static final NoOpTapListener instance = new NoOpTapListener();

    NoOpTapListener() {
        super();
    }

    @Override
    public final void onClick(final View view) {
    }

}
