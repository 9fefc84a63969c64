/*
 * Handles a successful shop-list response. It runs the base class's success handling first, then
 * opens the buy dialog with the returned list, using the activity's context.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;

import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.widget.custom.view.DialogBuyJew;

import java.util.List;

public final class ShopsResultCallback extends BaseCallback<List<ShopsBean>> {
    final ShopsClickListener owner;

    ShopsResultCallback(ShopsClickListener shopsClickListener) {
        owner = shopsClickListener;
    }

    /**
     * Only success is overridden here, so failures get whatever BaseCallback does.
     */
    @Override
    public void onSuccess(List<ShopsBean> list) {
        super.onSuccess(list);
        DialogBuyJew.DialogBuyJewLauncher dialogBuyJew = DialogBuyJew.launcher;
        Context mContext = owner.activity.mContext;
        dialogBuyJew.show(mContext, list);
    }
}
