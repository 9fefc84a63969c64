/*
 * On a debounced click, saves the current time as the new-goods click in AppDataCache, hides the
 * fragment's middle arrow and opens the exchange screen.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ExchangeEntryClickListener extends DebouncedClickListener {
    final MountainFragment fragment;

    ExchangeEntryClickListener(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View view) {
        AppDataCache.saveNewGoodsClicked(fragment.getContext(), System.currentTimeMillis());
        MountainFragment.getDataBinding(fragment).middleArrow.setVisibility(View.GONE);
        ExchangeActivity.Launcher companion = ExchangeActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null when the fragment is detached; the click then throws
        // NullPointerException instead of starting the screen.
        if (activity == null) {
            throw new NullPointerException();
        }
        companion.start(activity);
    }
}
