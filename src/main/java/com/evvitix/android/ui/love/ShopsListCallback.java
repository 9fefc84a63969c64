/*
 * Handles the shop list reply for LoveResponedActivity. It opens the DialogBuyJew dialog with the
 * returned shops.
 */
package com.evvitix.android.ui.love;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.widget.custom.view.DialogBuyJew;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShopsListCallback extends BaseCallback<List<ShopsBean>> {

    ShopsListCallback(ShopsLoadClickListener shopsLoadClickListener) {
        this.shopsOwner = shopsLoadClickListener;
    }

    @Override
    public void onSuccess(List<ShopsBean> list) {
        super.onSuccess(list);
        DialogBuyJew.DialogBuyJewLauncher launcher = DialogBuyJew.launcher;
        Context context = this.shopsOwner.activity.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        // The list goes to the dialog as received, with no null or empty check here.
        launcher.show(context, list);
    }

    final ShopsLoadClickListener shopsOwner;
}
