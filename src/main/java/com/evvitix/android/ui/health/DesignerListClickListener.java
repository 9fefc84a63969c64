/*
 * Click handler that opens the designer list page named by a static config key. It uses the
 * activity both as the navigation context and as the config source. The work runs in onSafeClick
 * of the debounced base class rather than in a plain onClick.
 */
package com.evvitix.android.ui.health;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class DesignerListClickListener extends DebouncedClickListener {

    final GeneralFragmentActivity activity;

    DesignerListClickListener(GeneralFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        ActivityNavigator.openUrlWithLine((Context) this.activity,
                AppDataCache.getStaticConfigValue(this.activity,
                        "H5_DREAMWORKS_DESIGNER_LIST_URL"), true);
    }
}
