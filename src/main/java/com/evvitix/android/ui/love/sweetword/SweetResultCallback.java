/*
 * A callback for SweetResultBean that adds nothing to BaseCallback, so all of its behaviour comes
 * from the base class.
 */
package com.evvitix.android.ui.love.sweetword;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SweetResultBean;

public final class SweetResultCallback extends BaseCallback<SweetResultBean> {
    SweetResultCallback() {
    }
}
