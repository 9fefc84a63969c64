/*
 * Confirm-button handler. It calls onConfirm on the listener and then dismisses the alert dialog,
 * so the listener runs while the dialog is still showing.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class BindWechatClickListener implements View.OnClickListener {
    final DialogBindWechat.BindWechatListener listener;
    final androidx.appcompat.app.AlertDialog dialog;

    BindWechatClickListener(DialogBindWechat.BindWechatListener bindWechatListener, androidx.appcompat.app.AlertDialog dialog) {
        this.listener = bindWechatListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onConfirm();
        this.dialog.dismiss();
    }
}
