/*
 * Request callback owned by a DatePickedListener. A successful response makes the owning
 * LoveFragment fetch the lover status again, while API errors get only the base handling.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class LoveRequestCallback extends BaseCallback<Object> {
    final DatePickedListener owner;

    LoveRequestCallback(DatePickedListener datePickedListener) {
        this.owner = datePickedListener;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // This runs after the base success handling; the fragment is reached through the listener
        // that created this callback.
        LoveFragment.fetchLoverStatus(this.owner.fragment);
    }
}
