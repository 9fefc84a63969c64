/*
 * Receives a cached energy number from ApiRequests, shows it in the fragment's count text and logs
 * the value.
 */
package com.evvitix.android.ui.mountain;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;

public final class EnergyNumberListener implements ApiRequests.CacheListener {
    final MountainFragment fragment;

    EnergyNumberListener(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCached(String number) {
        // A cached "120" is shown as 120, a space, then the localized energy label.
        MountainFragment.getDataBinding(fragment).countText.setText(number + " " + fragment.getString(R.string.energy));
        LogUtils.a(new Object[]{"tester42", "energy cache = " + number});
    }
}
