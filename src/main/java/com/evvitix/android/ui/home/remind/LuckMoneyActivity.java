/*
 * Red envelope screen. A toggle shows and edits the push setting stored through LanguageUtils. If
 * the app's package is not among the enabled notification listener packages, a confirm dialog asks
 * the user to turn on notification listening. The check runs once, inside initView.
 */
package com.evvitix.android.ui.home.remind;

import android.content.Context;
import android.widget.ToggleButton;

import androidx.core.app.NotificationManagerCompat;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.binding.LuckMoneyBinding;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.Set;

/**
 * 拆红包
 */
public final class LuckMoneyActivity extends AndiosBaseActivity<LuckMoneyBinding> {

    private final boolean isNotificationListenerEnabled(Context context) {
        Set<String> pkgNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // Compares the app's own package name against the set returned by
        // NotificationManagerCompat.
        return pkgNames.contains(context.getPackageName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luck_money;
    }

    @Override
    public void initView() {
        (new j.a.a.b_2(this)).a(this.getString(R.string.open_envelopes));
        ToggleButton pushToggle = dataBinding.pushTb;
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not reach PushToggleListener.
        pushToggle.setChecked(LanguageUtils.isLuckMoneyPushEnabled(this));
        dataBinding.pushTb.setOnCheckedChangeListener(new PushToggleListener(this));

        if (!this.isNotificationListenerEnabled(this)) {
            ConfirmDialog dialog = new ConfirmDialog(this, true);
            dialog.showDialog(this.getString(R.string.tips),
                    this.getString(R.string.switch_notification_listening),
                    this.getString(R.string.long_press_text),
                    this.getString(R.string.cancel_text));
            // What happens when the user presses a dialog button is handled in
            // NotificationSettingListener.
            dialog.setOnDialogClickListener(new NotificationSettingListener(this));

        }

    }

}
