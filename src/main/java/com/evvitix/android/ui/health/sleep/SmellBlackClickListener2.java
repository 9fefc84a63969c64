/*
 * Handles a tap on one smell-mode control of SmellBlackActivity. With no ready device it only
 * shows a toast that names the mode. When smell is off and PermissionUtils grants the
 * floating-window permission, it starts smell with the default-one and long-two times and the
 * current mode, then marks smell active. Without that permission it opens the permission dialog
 * instead. When smell is already on, it shows a confirmation dialog with ConfirmClickListener on
 * OK and a no-op cancel button.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.lzf.easyfloat.permission.PermissionUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

final class SmellBlackClickListener2 implements View.OnClickListener {
    final SmellBlackActivity activity;

    SmellBlackClickListener2(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!SmellBlackActivity.isDeviceReady(this.activity)) {
            this.activity.showToast(this.activity.getString(R.string.smell_mode_no_device, new Object[]{SmellBlackActivity.getModeLabelOf(this.activity)}));
            return;
        }
        if (!SmellBlackActivity.isSmellActive(this.activity)) {
            MyApp myApp = MyApp.mContext;
            Intrinsics.checkExpressionValueIsNotNull(myApp, "MyApp.mContext");
            if (PermissionUtils.checkPermission(myApp)) {
                SmellBlackActivity.getPresenter(this.activity).startSmell(SmellBlackActivity.getDefaultOneTime(this.activity), SmellBlackActivity.getLongTwoTime(this.activity), SmellBlackActivity.getMode(this.activity));
                // setControlsEnabled receives the active flag as it was before this tap, which is
                // false on this branch. setSmellActive only sets it to true on the next line.
                SmellBlackActivity.setControlsEnabled(this.activity, SmellBlackActivity.isSmellActive(this.activity));
                SmellBlackActivity.setSmellActive(this.activity, true);
            } else {
                SmellBlackActivity.triggerPermissionDialog(this.activity);
            }
        } else {
            // Confirming here is the only path from an active state, and the listener receives
            // this object so it can reach the activity.
            AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this.activity);
            alertDlgBuilder.setTitle(R.string.tip_title);
            alertDlgBuilder.setMessage(this.activity.getString(R.string.smell_shut_down, new Object[]{SmellBlackActivity.getModeLabelOf(this.activity)}));
            alertDlgBuilder.setPositiveButton(R.string.ok, new ConfirmClickListener(this));
            alertDlgBuilder.setNegativeButton(com.tencent.qcloud.tim.uikit.R.string.cancel, DismissDialogListener.instance);
            alertDlgBuilder.show();
        }
    }
}
