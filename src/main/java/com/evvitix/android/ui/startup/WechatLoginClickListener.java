/*
 * Click handler that submits through the static triggerSubmit, the same call the editor's done
 * action makes.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

final class WechatLoginClickListener implements View.OnClickListener {

    final LoginByWechatActivity activity;

    WechatLoginClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LoginByWechatActivity.triggerSubmit(activity);
    }
}
