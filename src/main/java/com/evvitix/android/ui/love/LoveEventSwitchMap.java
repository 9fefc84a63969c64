/*
 * Lookup table from EventType ordinals to switch case numbers. EVENT_TYPE_LOVER_EVENT maps to 1
 * and EVENT_TYPE_USERINFO_CHANGE maps to 2.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.base.EventType;

public final class LoveEventSwitchMap {
    public static final int[] $SwitchMap$com$evvitix$android$base$EventType = new int[EventType.values().length];

    static {
        // Every other event type keeps the array's default of 0, which matches no case.
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_LOVER_EVENT.ordinal()] = 1;
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_USERINFO_CHANGE.ordinal()] = 2;
    }
}
