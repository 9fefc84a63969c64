/*
 * Network callback for the shop list request made by ShopsClickListener. After BaseCallback's own
 * success handling, it shows the buy dialog with the returned shops, using the SmellBlackActivity
 * context reached through that listener.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.widget.custom.view.DialogBuyJew;

import java.util.List;

public final class ShopsCallback extends BaseCallback<List<? extends ShopsBean>> {
    final ShopsClickListener listener;

    ShopsCallback(ShopsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<? extends ShopsBean> shops) {
        // The base class's success handling runs before the dialog is opened.
        super.onSuccess(shops);
        DialogBuyJew.DialogBuyJewLauncher launcher = DialogBuyJew.launcher;
        Context context = this.listener.activity.mContext;
        launcher.show(context, shops);
    }
}
