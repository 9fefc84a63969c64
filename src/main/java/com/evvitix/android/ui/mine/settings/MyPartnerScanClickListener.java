/*
 * Starts the partner page's scan flow on a click by handing its activity to the static camera
 * permission request.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

/**
 * 标题栏扫一扫：先申请相机权限。
 */
final class MyPartnerScanClickListener implements View.OnClickListener {
    final MyPartnerActivity activity;

    MyPartnerScanClickListener(MyPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyPartnerActivity.requestCameraPermission(activity);
    }
}
