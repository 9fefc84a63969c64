/*
 * Once the call succeeds, stores the returned lovers data in AppDataCache for the fragment's
 * activity; errors and failures are left to BaseCallback, since none is overridden.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

class SaveLoversCallback extends BaseCallback<UserLovers> {
    final MineFragment fragment;

    SaveLoversCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserLovers t) {
        super.onSuccess(t);
        AppDataCache.saveLoversInfo(this.fragment.getActivity(), t);
    }
}
