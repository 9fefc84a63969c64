/*
 * Sends the invitation for one partner model through share type 1 on the activity from the held
 * LoverListCallback; the model and callback are fixed when the listener is built.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

import com.evvitix.android.model.ScanLoverModel;

/**
 * 邀请爱人：微信分享（MyPartnerActivity.shareLover 类型 1）。
 */
final class ScanLoverConfirmClickListener implements View.OnClickListener {
    final LoverListCallback callback;
    final ScanLoverModel model;

    ScanLoverConfirmClickListener(LoverListCallback callback, ScanLoverModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        callback.getActivity().shareLover(1, model);
    }
}
