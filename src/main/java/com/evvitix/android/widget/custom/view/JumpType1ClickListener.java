/*
 * Click listener that opens GeneralFragmentActivity through its Launcher with the value 1. It uses
 * the context that MissionItem.getAppContext returns for the held item.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.health.GeneralFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

final class JumpType1ClickListener implements View.OnClickListener {
    final MissionItem item;

    JumpType1ClickListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GeneralFragmentActivity.Launcher launcher = GeneralFragmentActivity.Launcher;
        Context context = MissionItem.getAppContext(this.item);
        // A null context throws a NullPointerException through Intrinsics, so nothing is started.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        launcher.start(context, 1);
    }
}
