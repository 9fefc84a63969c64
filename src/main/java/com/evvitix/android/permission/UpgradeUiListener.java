/*
 * Links the Beta upgrade dialog's lifecycle back into the permission chain. onResume fills in the
 * dialog text and onDestroy continues with the next task and the finish listener; the other
 * callbacks do nothing.
 */
package com.evvitix.android.permission;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.evvitix.android.R;

import org.jetbrains.annotations.NotNull;

public final class UpgradeUiListener implements UILifecycleListener<UpgradeInfo> {
    /**
     * The UpgradeDialog that installed this listener. Its versionInfo is non-null here, because
     * UpgradeDialog creates the listener only in its non-null branch.
     */
    final UpgradeDialog step;

    UpgradeUiListener(UpgradeDialog step) {
        this.step = step;
    }

    @Override
    public void onStart(@NotNull Context context, @NotNull View view, @NotNull UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onStop(@NotNull Context context, @NotNull View view, @NotNull UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onDestroy(@NotNull Context context, @NotNull View view, @NotNull UpgradeInfo upgradeInfo) {
        // Runs the next task before onFinish, in the same order as the skip branch in
        // UpgradeDialog.execute.
        step.runNext();
        BasePermissionTask.OnFinishListener listener = step.getFinishListener();
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onCreate(@NotNull Context context, @NotNull View view, @NotNull UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onResume(@NotNull Context context, @NotNull View view, @NotNull UpgradeInfo upgradeInfo) {
        // Both tags must exist in the dialog layout. findViewWithTag returns null when no view
        // matches, and setText would then throw.
        TextView info = (TextView) view.findViewWithTag("beta_upgrade_info");
        info.setText(step.getVersionInfo().getDescription());
        TextView title = (TextView) view.findViewWithTag("beta_title");
        title.setText(context.getString(R.string.wen_update_page_title));

    }

    @Override
    public void onPause(@NotNull Context context, @NotNull View view, @NotNull UpgradeInfo upgradeInfo) {

    }
}
