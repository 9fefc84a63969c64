/*
 * Click handler that opens the health info screen in one of two modes. The mode depends on the
 * current user's cached lifeBehavior list, read through AppDataCache. A null context from
 * MissionItem.getAppContext throws through Intrinsics.throwNpe at each fetch.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.mine.healthInfo.HealthInfoActivity;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class OpenHealthInfoListener implements View.OnClickListener {
    final MissionItem item;

    OpenHealthInfoListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        Context context = MissionItem.getAppContext(this.item);
        if (context == null) {
            Intrinsics.throwNpe();
        }

        List<String> lifeBehavior = AppDataCache.getCurrentUserInfo(context).lifeBehavior;
        // Exactly two entries picks the complete-info start. A null list, an empty one or any
        // other size, such as three entries, falls through to the incomplete-info start.
        if (lifeBehavior != null && lifeBehavior.size() == 2) {
            HealthInfoActivity.HealthInfoLauncher launcher = HealthInfoActivity.launcher;
            context = MissionItem.getAppContext(this.item);
            if (context == null) {
                Intrinsics.throwNpe();
            }

            launcher.startWithCompleteInfo(context);
        } else {
            HealthInfoActivity.HealthInfoLauncher launcher = HealthInfoActivity.launcher;
            context = MissionItem.getAppContext(this.item);
            if (context == null) {
                Intrinsics.throwNpe();
            }

            launcher.startWithIncompleteInfo(context);
        }

    }
}
