/*
 * Handles taps on the first connect control of SmellWhiteActivity in three states. If isConnecting
 * reports false, it only shows a toast naming the current mode. If no session is connected, it
 * starts one through the presenter with the red time, long time and mode, but only when the
 * PermissionUtils check passes; otherwise it opens the permission dialog. If a session is already
 * connected, it asks for confirmation before turning the session off.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.MyApp;

final class ConnectClickListener implements View.OnClickListener {
    final SmellWhiteActivity activity;

    ConnectClickListener(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!SmellWhiteActivity.isConnecting(activity)) {
            activity.showToastMessage(activity.getString(com.evvitix.android.R.string.smell_connecting, SmellWhiteActivity.getModeTextOf(activity)));
        } else if (!SmellWhiteActivity.isSmellConnected(activity)) {
            MyApp app = MyApp.mContext;
            if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(app)) {
                SmellWhiteActivity.getPresenter(activity).startSmell(SmellWhiteActivity.getRedTime(activity), SmellWhiteActivity.getLongTime(activity), SmellWhiteActivity.getMode(activity));
                // isSmellConnected is read here, before setSmellConnected(true) on the next line,
                // so the buttons get the state from before the start.
                SmellWhiteActivity.setButtonsEnabled(activity, SmellWhiteActivity.isSmellConnected(activity));
                SmellWhiteActivity.setSmellConnected(activity, true);
            } else {
                SmellWhiteActivity.showPermissionDialogOf(activity);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(com.evvitix.android.R.string.report_hint);
            builder.setMessage(activity.getString(com.evvitix.android.R.string.smell_mode_turnoff, SmellWhiteActivity.getModeTextOf(activity)));
            // Confirm stops the session through ConfirmDialogClickListener. Cancel uses a no-op
            // listener that only lets the dialog close.
            builder.setPositiveButton(com.evvitix.android.R.string.confirm, new ConfirmDialogClickListener(this));
            builder.setNegativeButton(R.string.cancel, EmptyDialogClickListener.INSTANCE);
            builder.show();
        }
    }
}
