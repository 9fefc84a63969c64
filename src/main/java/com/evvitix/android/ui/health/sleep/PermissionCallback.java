/*
 * Result handler for a storage permission request made from SleepFragment. On grant it starts
 * StartSleepActivity with 1 when the flag given at construction is true and 0 otherwise. On
 * denial, or when a rationale should be shown, it toasts the sleep_storage_permission text. The
 * varargs grant overload does nothing.
 */
package com.evvitix.android.ui.health.sleep;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;

public final class PermissionCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack {

    final SleepFragment fragment;
    /**
     * Set by whoever creates the callback and read only to choose the start argument: true gives
     * 1, false gives 0.
     */
    final boolean granted;

    PermissionCallback(SleepFragment fragment, boolean granted) {
        this.fragment = fragment;
        this.granted = granted;
    }

    @Override
    public void onPermissionGranted() {
        StartSleepActivity.Companion companion;
        FragmentActivity activity;
        if (this.granted) {
            companion = StartSleepActivity.Companion;
            activity = this.fragment.getActivity();
            companion.start(activity, 1);
        } else {
            companion = StartSleepActivity.Companion;
            activity = this.fragment.getActivity();
            companion.start(activity, 0);
        }

    }

    @Override
    public void onPermissionDenied(String... permissions) {
        FragmentActivity activity = this.fragment.getActivity();
        Activity resourcesActivity = this.fragment.getActivity();
        ToastHelper.showToast(activity, resourcesActivity.getResources().getString(R.string.sleep_storage_permission));
    }

    @Override
    public void onRationalShow(String... permissions) {
        // Shows the same toast as on denial, so the user sees one message whether the request was
        // refused or needs explaining.
        FragmentActivity activity = this.fragment.getActivity();
        Activity resourcesActivity = this.fragment.getActivity();
        ToastHelper.showToast(activity, resourcesActivity.getResources().getString(R.string.sleep_storage_permission));
    }

    @Override
    public void onPermissionGranted(String... strings) {
    }

}
