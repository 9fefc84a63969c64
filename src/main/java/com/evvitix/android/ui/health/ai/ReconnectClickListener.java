/*
 * Handles taps on the reconnect control of SmellWhiteActivity in three states. If isConnecting
 * reports false, it only shows a toast naming the current mode. If no session is connected, it
 * starts one through the presenter with the blue time, long-three time and mode, but only when the
 * PermissionUtils check passes; otherwise it opens the permission dialog. If a session is
 * connected, it asks for confirmation first.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.MyApp;

final class ReconnectClickListener
        implements View.OnClickListener {
    final SmellWhiteActivity activity;

    ReconnectClickListener(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!SmellWhiteActivity.isConnecting(activity)) {
            activity.showToastMessage(activity.getString(com.evvitix.android.R.string.smell_connecting, SmellWhiteActivity.getModeTextOf(activity)));
        } else if (!SmellWhiteActivity.isSmellConnected(activity)) {
            MyApp myApp = MyApp.mContext;
            if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(myApp)) {
                SmellWhiteActivity.getPresenter(activity).startSmell(SmellWhiteActivity.getBlueTime(activity), SmellWhiteActivity.getLongThreeTime(activity), SmellWhiteActivity.getMode(activity));
                // isSmellConnected is read before setSmellConnected(true), so the buttons get the
                // state from before the start.
                SmellWhiteActivity.setButtonsEnabled(activity, SmellWhiteActivity.isSmellConnected(activity));
                SmellWhiteActivity.setSmellConnected(activity, true);
            } else {
                SmellWhiteActivity.showPermissionDialogOf(activity);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(com.evvitix.android.R.string.report_hint);
            builder.setMessage(activity.getString(com.evvitix.android.R.string.smell_mode_reconnect, SmellWhiteActivity.getModeTextOf(activity)));
            // Confirm stops the session through ConfirmDismissListener. Cancel uses a no-op
            // listener that only closes the dialog.
            builder.setPositiveButton(com.evvitix.android.R.string.confirm, new ConfirmDismissListener(this));
            builder.setNegativeButton(R.string.cancel, EmptyDialogListener.INSTANCE);
            builder.show();
        }
    }
}
