/*
 * Handles the reply to a request from AllNoticeFragment: on success it calls markAllRead on the
 * fragment's adapter, and API errors receive only the base handling.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class FragmentRefreshCallback extends BaseCallback<Object> {


    final AllNoticeFragment fragment;

    FragmentRefreshCallback(AllNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        // The adapter changes only here, so an API error leaves the shown read state as it was.
        AllNoticeFragment.getAdapter(this.fragment).markAllRead();
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
    }
}
