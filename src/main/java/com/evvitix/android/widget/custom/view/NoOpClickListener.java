/*
 * Click handler whose onClick does nothing. One shared instance serves any view whose clicks
 * should have no effect.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    NoOpClickListener() {
        super();
    }

    @Override
    public final void onClick(final View view) {
    }

}
