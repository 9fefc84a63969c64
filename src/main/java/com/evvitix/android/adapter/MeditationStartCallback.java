/*
 * Permission result callback that starts MeditationActivity with the given track when the
 * no-argument granted callback fires, and shows the recorder permission toast from the variadic
 * granted and denied callbacks. Rationale requests do nothing.
 */
package com.evvitix.android.adapter;

import android.app.Activity;
import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.ui.health.meditation.MeditationActivity;
import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

public final class MeditationStartCallback implements PermissionResultCallBack {
    final Context context;
    final  MusicTrack track;

    @Override
    public void onPermissionGranted() {
        // The context is cast to Activity here and in both toast calls, so it must be an Activity
        // or these callbacks throw ClassCastException.
        MeditationActivity.Companion.start((Activity)this.context, this.track);
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        ToastHelper.showToast((Activity)this.context, this.context.getResources().getString(R.string.recorder_permission_toast));
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        ToastHelper.showToast((Activity)this.context, this.context.getResources().getString(R.string.recorder_permission_toast));
    }

    @Override
    public void onRationalShow(String... strings) {
    }


    MeditationStartCallback(Context context, MusicTrack track) {
        this.context = context;
        this.track = track;
    }
}
