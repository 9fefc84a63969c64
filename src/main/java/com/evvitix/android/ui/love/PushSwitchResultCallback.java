/*
 * Callback for the switch value sent when the push toggle is turned on.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.api.BaseCallback;

public final class PushSwitchResultCallback extends BaseCallback<Object> {
    PushSwitchResultCallback() {
    }
}
