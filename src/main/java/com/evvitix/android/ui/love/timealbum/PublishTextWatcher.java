/*
 * Recomputes the publish screen's state after every text change; onTextChanged is the only
 * callback overridden here.
 */
package com.evvitix.android.ui.love.timealbum;

import com.evvitix.android.base.EmptyTextWatcher;

class PublishTextWatcher extends EmptyTextWatcher {

    final LoverTimePublishActivity activity;

    PublishTextWatcher(LoverTimePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        activity.refreshState();
    }

}
