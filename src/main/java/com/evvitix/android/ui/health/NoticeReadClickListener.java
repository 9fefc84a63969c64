/*
 * Stateless debounced click handler that posts the read-all system notice event on the default
 * EventBus, leaving the handling to subscribers.
 */
package com.evvitix.android.ui.health;

import android.view.View;

import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.utils.DebouncedClickListener;

public final class NoticeReadClickListener extends DebouncedClickListener {

    NoticeReadClickListener() {
    }

    @Override
    protected void onSafeClick(View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage
                (EventType.EVENT_TYPE_READ_All_SYS_NOTICE_PUSH_INFO));
    }
}
