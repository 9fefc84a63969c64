/*
 * Stateless dismiss listener: dismissing any dialog it is attached to clears
 * MyApp.instance.notified, and INSTANCE lets callers share one object.
 */
package com.evvitix.android.ui.startup;

import android.content.DialogInterface;

import com.evvitix.android.base.MyApp;

final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    DismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MyApp.instance.notified = false;
    }
}
