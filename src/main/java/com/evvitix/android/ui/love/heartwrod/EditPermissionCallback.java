/*
 * Receives the result of the microphone permission request made by EditRecordImageListener and
 * acts on the edit activity reached through it. The no-argument grant dims the photo list, greys
 * the back label and starts the countdown, the same steps as the edit listener's own start path.
 * The per-permission grant and the denial both show the microphone permission message as a toast,
 * and the rationale callback does nothing.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

class EditPermissionCallback implements PermissionResultCallBack {

    final EditRecordImageListener owner;

    EditPermissionCallback(EditRecordImageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted() {
        owner.activity.photoList.setAlpha(0.5f);
        ((TextView)owner.activity.findViewById(R.id.left_back)).setTextColor(owner.activity.getColorCompat(R.color.text_color_999));
        owner.activity.countdownView.start();
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        Context context = ((BaseActivity) owner.activity).context;
        ToastHelper.showToast((Activity) context, context.getResources().getString(R.string.hw_mic_permission_msg));
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        Context context = ((BaseActivity) owner.activity).context;
        ToastHelper.showToast((Activity) context, context.getResources().getString(R.string.hw_mic_permission_msg));
    }

    @Override
    public void onRationalShow(String... permissions) {

    }
}
