/*
 * On a debounced click, opens the good's jewel intro URL in a web view screen through
 * ActivityNavigator.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.model.GoodDetailBean;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.DebouncedClickListener;

public final class JewelIntroClickListener extends DebouncedClickListener {
    final GoodDetailActivity activity;
    final GoodDetailBean bean;

    JewelIntroClickListener(GoodDetailActivity activity, GoodDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    protected void onSafeClick(View view) {
        // The URL is read from the bean at click time, with the flag argument always true.
        ActivityNavigator.openWebViewActivity(activity, bean.getJewelIntroUrl(), true);
    }
}
