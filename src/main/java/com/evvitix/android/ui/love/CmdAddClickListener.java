/*
 * On a debounced click, opens AddCMDActivity from LoveCmdActivity. It passes the color types of
 * the listed commands, as collected by CmdListCallback2.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class CmdAddClickListener extends DebouncedClickListener {
    CmdAddClickListener(CmdListCallback2 cmdListCallback2, int[] colors) {
        this.parent = cmdListCallback2;
        this.colors = colors;
    }

    protected void onSafeClick(View view) {
        AddCMDActivity.Companion.start(this.parent.activity, this.colors);
    }

    final CmdListCallback2 parent;
    final int[] colors;
}
