/*
 * Maps each listed EventType ordinal to a case number from 1 to 4 so that a switch can use a plain
 * int. Every other ordinal stays 0.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.base.EventType;

// Ordinal lookup table used when switching on EventType.
public final class EventTypeMapper {
    /**
     * Sized by EventType.values().length so that every ordinal is a valid index, including
     * constants that are not assigned below.
     */
    public static final int[] $SwitchMap$com$evvitix$android$base$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_WENBLUETOOTH_ElectricityChange.ordinal()] = 1;
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_WENBLUETOOTH_STATUS.ordinal()] = 2;
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_SMELL_START.ordinal()] = 3;
        $SwitchMap$com$evvitix$android$base$EventType[EventType.EVENT_TYPE_SMELL_END.ordinal()] = 4;
    }
}
