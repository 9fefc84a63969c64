/*
 * Click handler that opens AccountSecurityActivity with the extra set_type set to 1. It starts the
 * activity from the context returned by MissionItem.getAppContext. A null context makes
 * Intrinsics.throwNpe throw a NullPointerException before startActivity runs.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.settings.AccountSecurityActivity;

import kotlin.jvm.internal.Intrinsics;

final class OpenAccountSecurityListener implements View.OnClickListener {
    final MissionItem item;

    OpenAccountSecurityListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(MissionItem.getAppContext(item), AccountSecurityActivity.class);
        intent.putExtra("set_type", 1);
        Context context = MissionItem.getAppContext(item);
        if (context == null) {
            Intrinsics.throwNpe();
        }

        context.startActivity(intent);
    }
}
