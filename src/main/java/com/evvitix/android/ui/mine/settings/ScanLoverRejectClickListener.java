/*
 * Sends the invitation for one partner model through share type 2 on the activity from the held
 * LoverListCallback; the model and callback are fixed when the listener is built.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

import com.evvitix.android.model.ScanLoverModel;

/**
 * 邀请爱人：短信分享（MyPartnerActivity.shareLover 类型 2）。
 */
final class ScanLoverRejectClickListener implements View.OnClickListener {
    final LoverListCallback callback;
    final ScanLoverModel model;

    ScanLoverRejectClickListener(LoverListCallback callback, ScanLoverModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        callback.getActivity().shareLover(2, model);
    }
}
