/*
 * Handles the outcome of binding a partner from a scanned code. A failure only shows its error,
 * while a success shows the message and then restarts through MyStartUpActivity. Both reach the
 * activity through the owner's scanCallback.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.widget.custom.view.DialogBindLover;

/**
 * 我的爱人页扫码绑定的结果：成功后提示并重新启动（与 MineFragment 的 BindLoverListener 相同），失败只提示。
 */
final class BindLoverDialogCallback implements DialogBindLover.BindLoverListener {
    final ScanLoverSearchCallback owner;

    BindLoverDialogCallback(ScanLoverSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String error) {
        this.owner.scanCallback.activity.showToast(error);
    }

    @Override
    public void success(String message) {
        this.owner.scanCallback.activity.showToast(message);
        MyStartUpActivity.companion.start(this.owner.scanCallback.activity);
    }
}
