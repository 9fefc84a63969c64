/*
 * Click handler with an empty body. The static instance lets callers reuse one object.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class NoOpViewListener implements View.OnClickListener {

    public static final NoOpViewListener instance = new NoOpViewListener();

    NoOpViewListener() {
    }

    @Override
    public final void onClick(final View view) {
    }

}
