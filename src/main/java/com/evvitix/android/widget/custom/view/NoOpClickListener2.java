/*
 * A shared, stateless click handler that ignores every click, so the single INSTANCE can be reused
 * anywhere.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
    }
}
