/*
 * Shows the QR code page's outcome as a toast: both the success result and the failure message are
 * shown as given, on the activity that the wrapped LoverListCallback returns.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.adapter.QrCodeAdapter;
import com.evvitix.android.utils.ToastHelper;

/**
 * 二维码页的结果提示。
 */
final class BindLoverCallback implements QrCodeAdapter.ResultCallback {
    final LoverListCallback callback;

    BindLoverCallback(LoverListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(String result) {
        ToastHelper.showToast(callback.getActivity(), result);
    }

    @Override
    public void onFailure(String msg) {
        ToastHelper.showToast(callback.getActivity(), msg);
    }
}
