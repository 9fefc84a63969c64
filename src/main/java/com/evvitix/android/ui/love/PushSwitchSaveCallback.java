/*
 * Callback for the switch value sent when turning off is confirmed.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.api.BaseCallback;

public final class PushSwitchSaveCallback extends BaseCallback<Object> {
    PushSwitchSaveCallback() {
    }
}
