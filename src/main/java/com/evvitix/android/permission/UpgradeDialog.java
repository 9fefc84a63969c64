/*
 * Runs an in-app upgrade check through the Beta upgrade library when the version info asks for an
 * upgrade and no check has started yet in this process. execute either configures Beta and calls
 * checkUpgrade, leaving the chain to UpgradeUiListener.onDestroy, or forwards at once to the next
 * task and the finish listener.
 */
package com.evvitix.android.permission;

import android.app.Activity;

import com.tencent.bugly.beta.Beta;
import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.APPVersionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeDialog extends BasePermissionTask {

    /**
     * May be null. getVersionInfo exposes it so UpgradeUiListener can read the dialog description.
     */
    @Nullable
    private final APPVersionInfo versionInfo;
    private final Activity activity;

    public UpgradeDialog(@Nullable APPVersionInfo versionInfo, @NotNull Activity activity) {
        this.versionInfo = versionInfo;
        this.activity = activity;
    }

    @Override
    public void execute() {
        APPVersionInfo versionInfo = this.versionInfo;
        // All three conditions must hold. For example, info with ifUpgrade 0, or a second call
        // after MyApp.hasLaunched was set, takes the forwarding branch.
        if (versionInfo != null && !MyApp.hasLaunched && versionInfo.getIfUpgrade() == 1) {
            Beta.upgradeDialogLayoutId = R.layout.wen_upgrade_dialog;
            Beta.dialogFullScreen = false;
            // Assigned before checkUpgrade so that the dialog lifecycle, including the onDestroy
            // that resumes the chain, reaches UpgradeUiListener.
            Beta.upgradeDialogLifecycleListener = new UpgradeUiListener(this);
            Beta.init(MyApp.instance, false);
            Beta.strUpgradeDialogCancelBtn = this.activity.getString(R.string.basecode_dissmiss);
            Beta.strNetworkTipsConfirmBtn = this.activity.getString(R.string.basecode_upgrade);
            Beta.strUpgradeDialogUpgradeBtn = this.activity.getString(R.string.basecode_upgrade);
            // 设置弹窗已下载完成按钮文案
            Beta.strUpgradeDialogInstallBtn = this.activity.getString(R.string.basecode_install);
            Beta.strToastYourAreTheLatestVersion = this.activity.getString(R.string.basecode_the_latest_version);
            //  设置弹窗请检查网络当前版本可用按钮文案
            Beta.strToastCheckUpgradeError = this.activity.getString(R.string.basecode_check_network);
            // 设置弹窗检查更新按钮文案
            Beta.strToastCheckingUpgrade = this.activity.getString(R.string.basecode_checking_version);
            // 检查更新
            Beta.checkUpgrade();
            // Marks the check as started, so later executions in the same process skip it.
            MyApp.hasLaunched = true;
        } else {
            BasePermissionTask next = getNext();
            if (next != null) {
                next.execute();
            }
            OnFinishListener listener = getFinishListener();
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    @Nullable
    public final APPVersionInfo getVersionInfo() {
        return this.versionInfo;
    }
}
