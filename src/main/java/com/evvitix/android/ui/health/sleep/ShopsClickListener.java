/*
 * Click handler in SmellBlackActivity that fetches the shop list asynchronously and hands the
 * result to ShopsCallback, which opens the buy dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ShopsBean;

import java.util.List;

final class ShopsClickListener implements View.OnClickListener {
    final SmellBlackActivity activity;

    ShopsClickListener(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The double cast through raw Callback lets ShopsCallback be passed where the call's typed
        // callback is expected; generics are erased at runtime.
        ApiRequests.instance.getShopList().enqueue((retrofit2.Callback<BaseBean<List<ShopsBean>>>) (retrofit2.Callback) new ShopsCallback(this));
    }
}
