/*
 * Clears TestChatActivity's refresh flag when the picture action is tapped, so onRestart keeps the
 * current chat info.
 */
package com.evvitix.android.ui.notice.im;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;

final class PicClickListener implements InputLayoutUI.PicClickListener {

    @Override
    public void onCLick() {
        TestChatActivity.Companion.setShouldRefresh(false);
    }
}
