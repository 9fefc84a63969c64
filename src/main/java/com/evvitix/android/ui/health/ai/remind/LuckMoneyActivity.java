/*
 * Settings screen for the red-packet reminder toggle. initViews sets the title, restores the
 * toggle's checked state from AppDataCache and attaches LuckMoneyCheckedListener for later
 * changes. It then checks whether this app is among the packages with notification listener
 * access. If it is not, it builds a ConfirmDialog with tip, need-notification, cancel and open-now
 * texts, whose second button goes to NotificationSettingsClickListener2.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Context;
import android.widget.ToggleButton;

import androidx.core.app.NotificationManagerCompat;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ToggleTextBinding;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.Set;

import app.widget.titlebar.TitleBarHelper;

public final class LuckMoneyActivity extends AndiosBaseActivity<ToggleTextBinding> {
    /**
     * Returns true when the set of packages granted notification listener access, read through
     * NotificationManagerCompat, contains this app's package name.
     */
    private final boolean isNotificationListenerEnabled(Context context) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageNames, "NotificationManagerCompa\u2026ListenerPackages(context)");
        return packageNames.contains(context.getPackageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_money;
    }

    @Override
    protected void initViews() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.setTitle(this.getString(R.string.redpacket_remind));
        ToggleButton pushTb = dataBinding.pushTb;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pushTb, "dataBinding.pushTb");
        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the change listener.
        pushTb.setChecked(AppDataCache.isLuckyMoneyRemind(this));
        dataBinding.pushTb.setOnCheckedChangeListener(new LuckMoneyCheckedListener(this));
        if (!this.isNotificationListenerEnabled(this)) {
            ConfirmDialog dialog = new ConfirmDialog(this, true);
            dialog.setAllTexts(this.getString(R.string.red_packet_tip), this.getString(R.string.need_notification), this.getString(R.string.cancel), this.getString(R.string.open_now));
            dialog.setOnClickListener2(new NotificationSettingsClickListener2(this));
        }

    }
}
