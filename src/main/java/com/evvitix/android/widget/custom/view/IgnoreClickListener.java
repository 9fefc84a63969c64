/*
 * Assigning it makes a view clickable, so taps are absorbed with no action; INSTANCE is created
 * once at class load and shared by all callers.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

// Click listener that does nothing.
final class IgnoreClickListener implements View.OnClickListener {
    public static final IgnoreClickListener INSTANCE;

    IgnoreClickListener() {
        super();
    }

    @Override
    public final void onClick(View it) {
    }

    static {
        INSTANCE = new IgnoreClickListener();
    }
}
