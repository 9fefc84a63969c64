/*
 * Click handler that calls GeneralFragmentActivity's Launcher with the value 6 and the item's
 * context from MissionItem.getAppContext. A null context throws through Intrinsics.throwNpe before
 * the launch.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.health.GeneralFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

final class OpenGeneralFragmentListener implements View.OnClickListener {
    final MissionItem item;

    OpenGeneralFragmentListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        GeneralFragmentActivity.Launcher launcher = GeneralFragmentActivity.Launcher;
        Context context = MissionItem.getAppContext(this.item);
        if (context == null) {
            Intrinsics.throwNpe();
        }

        launcher.start(context, 6);
    }
}
