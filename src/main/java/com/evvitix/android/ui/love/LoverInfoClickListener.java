/*
 * On a debounced click in PrivacyActivity, sends message code 529 to the partner. The partner's
 * evvitixId comes from the lovers info cached in AppDataCache.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class LoverInfoClickListener extends DebouncedClickListener {

    LoverInfoClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    protected void onSafeClick(View view) {
        // getUserLovers, loversUserInfo and evvitixId are chained without null checks, so each
        // must be present when the view is clicked.
        PrivacyActivity.sendGenderMessageTo(this.activity, AppDataCache.getUserLovers(this.activity.context).loversUserInfo.evvitixId, 529);
    }

    final PrivacyActivity activity;
}
