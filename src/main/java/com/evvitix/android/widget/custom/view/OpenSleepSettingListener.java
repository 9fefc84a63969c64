/*
 * Click handler that opens the sleep settings screen through SleepSettingActivity.Companion.start,
 * using the context from MissionItem.getAppContext. A null context throws through
 * Intrinsics.throwNpe.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.health.sleep.SleepSettingActivity;

import kotlin.jvm.internal.Intrinsics;

final class OpenSleepSettingListener implements View.OnClickListener {
    final MissionItem item;

    OpenSleepSettingListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        SleepSettingActivity.Companion companion = SleepSettingActivity.Companion;
        Context context = MissionItem.getAppContext(this.item);
        if (context == null) {
            Intrinsics.throwNpe();
        }

        companion.start(context);
    }
}
