/*
 * Click handler that starts GeneralFragmentActivity through its Launcher, passing the value 3 and
 * the context from MissionItem.getAppContext. If that context is null, Intrinsics.throwNpe throws
 * instead.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.health.GeneralFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

final class OpenGeneralFragmentAltListener implements View.OnClickListener {
    final MissionItem item;

    OpenGeneralFragmentAltListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        GeneralFragmentActivity.Launcher launcher = GeneralFragmentActivity.Launcher;
        Context context = MissionItem.getAppContext(this.item);
        if (context == null) {
            Intrinsics.throwNpe();
        }

        launcher.start(context, 3);
    }
}
