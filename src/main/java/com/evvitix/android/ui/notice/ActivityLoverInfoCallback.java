/*
 * Stores the lovers list returned to AllNoticeFragment2 in AppDataCache, using the fragment's host
 * context.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

public final class ActivityLoverInfoCallback extends BaseCallback<UserLovers> {


    final AllNoticeFragment2 fragment;

    ActivityLoverInfoCallback(AllNoticeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserLovers rspData) {
        super.onSuccess(rspData);
        // There is no null check here, unlike AcceptLoverInfoCallback, so a null response goes
        // straight to saveLoversInfo.
        AppDataCache.saveLoversInfo(AllNoticeFragment2.getHostContext(this.fragment), rspData);
    }
}
