/*
 * A single stateless dismiss listener, shared by every dialog it is attached to, that clears
 * MyApp's application-wide notified flag each time one of them closes.
 */
package com.evvitix.android.ui.startup;

import android.content.DialogInterface;

import com.evvitix.android.base.MyApp;

final class DismissResetFlagListener implements DialogInterface.OnDismissListener {


    public static final DismissResetFlagListener instance = new DismissResetFlagListener();





    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MyApp.instance.notified = false;
    }
}
