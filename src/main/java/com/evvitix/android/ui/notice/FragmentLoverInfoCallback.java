/*
 * Saves the lovers list returned to AllNoticeFragment in AppDataCache, using the fragment's host
 * context and no null check on the response.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

public final class FragmentLoverInfoCallback extends BaseCallback<UserLovers> {


    final AllNoticeFragment fragment;

    FragmentLoverInfoCallback(AllNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserLovers rspData) {
        super.onSuccess(rspData);
        AppDataCache.saveLoversInfo(AllNoticeFragment.getHostContext(this.fragment), rspData);
    }
}
