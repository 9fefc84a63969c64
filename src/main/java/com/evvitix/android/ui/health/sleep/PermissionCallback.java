package com.evvitix.android.ui.health.sleep;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.ToastHelper;

/**
 * Permission result handler whose granted flag chooses the mode for starting the sleep screen.
 */
public final class PermissionCallback implements com.yxp.permission.util.lib.a.b_2 {

    final SleepFragment fragment;
    final boolean granted;

    PermissionCallback(SleepFragment fragment, boolean granted) {
        this.fragment = fragment;
        this.granted = granted;
    }

    @Override
    public void a() {
        StartSleepActivity.Companion companion;
        FragmentActivity activity;
        if (this.granted) {
            companion = StartSleepActivity.companion;
            activity = this.fragment.getActivity();
            companion.startSleepActivity(activity, 1);
        } else {
            companion = StartSleepActivity.companion;
            activity = this.fragment.getActivity();
            companion.startSleepActivity(activity, 0);
        }

    }

    @Override
    public void a(String... permissions) {
        FragmentActivity activity = this.fragment.getActivity();
        Activity resourcesActivity = this.fragment.getActivity();
        ToastHelper.showToast(activity, resourcesActivity.getResources().getString(2131756570));
    }

    @Override
    public void b(String... permissions) {
        FragmentActivity activity = this.fragment.getActivity();
        Activity resourcesActivity = this.fragment.getActivity();
        ToastHelper.showToast(activity, resourcesActivity.getResources().getString(2131756570));
    }

    @Override
    public void c(String... strings) {
    }

}
