/*
 * Click handler that starts InviteFriendsActivity through its Companion, using the context from
 * MissionItem.getAppContext. When that context is null, Intrinsics.throwNpe throws before anything
 * starts.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.mountain.InviteFriendsActivity;

import kotlin.jvm.internal.Intrinsics;

final class OpenInviteFriendsListener implements View.OnClickListener {
    final MissionItem item;

    OpenInviteFriendsListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        InviteFriendsActivity.Companion launcher = InviteFriendsActivity.Companion;
        Context context = MissionItem.getAppContext(this.item);
        if (context == null) {
            Intrinsics.throwNpe();
        }

        launcher.start(context);
    }
}
