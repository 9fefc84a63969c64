/*
 * Receives the device picked in the device-choice dialog and sends the page link's code, together
 * with that device's serial, to the server. The reply is handled by ReturnCashCallback.
 */
package com.evvitix.android.ui.webview;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.widget.custom.view.Dialog365DeviceChoose;

class DeviceChoiceCallback implements Dialog365DeviceChoose.DeviceChooseListener {
    final WebViewUrlHandler outer;
    final String code;

    DeviceChoiceCallback(WebViewUrlHandler handler, String code) {
        this.outer = handler;
        this.code = code;
    }

    @Override
    public void onDeviceChosen(UserProd prod) {
        ApiRequests.instance.getCenter365(this.code, prod.evvitixSn).enqueue(new ReturnCashCallback(this));
    }
}
