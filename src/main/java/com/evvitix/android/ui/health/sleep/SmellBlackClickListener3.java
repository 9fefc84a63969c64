/*
 * Handles a tap on another smell-mode control of SmellBlackActivity. With no ready device it only
 * shows a toast that names the mode. When smell is off and PermissionUtils grants the
 * floating-window permission, it starts smell with the default-two and long-three times and the
 * current mode, then marks smell active. Without that permission it opens the permission dialog.
 * When smell is already on, it asks for confirmation with the second shut-down text,
 * SmellBlackConfirmListener on OK and a no-op cancel.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.lzf.easyfloat.permission.PermissionUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

final class SmellBlackClickListener3 implements View.OnClickListener {
    final SmellBlackActivity activity;

    SmellBlackClickListener3(SmellBlackActivity activity) {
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
                SmellBlackActivity.getPresenter(this.activity).startSmell(SmellBlackActivity.getDefaultTwoTime(this.activity), SmellBlackActivity.getLongThreeTime(this.activity), SmellBlackActivity.getMode(this.activity));
                // On this branch isSmellActive is still false, so the controls are disabled before
                // setSmellActive turns the flag on.
                SmellBlackActivity.setControlsEnabled(this.activity, SmellBlackActivity.isSmellActive(this.activity));
                SmellBlackActivity.setSmellActive(this.activity, true);
            } else {
                SmellBlackActivity.triggerPermissionDialog(this.activity);
            }
        } else {
            AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this.activity);
            alertDlgBuilder.setTitle(R.string.tip_title);
            alertDlgBuilder.setMessage(this.activity.getString(R.string.smell_shut_down2, new Object[]{SmellBlackActivity.getModeLabelOf(this.activity)}));
            // The confirm listener receives this object and reaches the activity through its
            // activity field.
            alertDlgBuilder.setPositiveButton(R.string.ok, new SmellBlackConfirmListener(this));
            alertDlgBuilder.setNegativeButton(com.tencent.qcloud.tim.uikit.R.string.cancel, DismissDialogListener2.instance);
            alertDlgBuilder.show();
        }
    }
}
