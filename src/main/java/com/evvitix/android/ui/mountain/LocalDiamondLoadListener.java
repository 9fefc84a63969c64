/*
 * Shows a diamond number read from the local cache in the fragment's tip subtext and logs that the
 * local load finished; NetworkDiamondCallback writes the same view.
 */
package com.evvitix.android.ui.mountain;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;

public final class LocalDiamondLoadListener implements ApiRequests.CacheListener {
    final MountainFragment fragment;

    LocalDiamondLoadListener(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCached(String number) {
        MountainFragment.getDataBinding(fragment).tipSubText.setText(number);
        LogUtils.a(new Object[]{"AppCache", "本地加载完成"});
    }
}
