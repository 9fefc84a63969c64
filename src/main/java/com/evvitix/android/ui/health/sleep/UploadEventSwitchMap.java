/*
 * Maps EventType ordinals to switch case numbers. EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED gets 1, and
 * every other type stays at the array default of 0.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.base.EventType;

public final class UploadEventSwitchMap {
    public static final int[] $SwitchMap$com$evvitix$android$base$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED.ordinal()] = 1;
    }
}
