/*
 * Handles clicks on the light color setting of the sleep settings screen, acting on the activity's
 * remind mode. In mode 2, with switchToggle checked, it opens the color picker preset to the
 * record's stored jewel light color. In mode 1 it only shows the single_jewel_remind tip. Any
 * other mode does nothing.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.utils.ToastHelper;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import kotlin.jvm.internal.Intrinsics;

final class LightColorClickListener implements View.OnClickListener {
    final /* synthetic */ SleepSettingActivity activity;

    LightColorClickListener(SleepSettingActivity sleepSettingActivity) {
        this.activity = sleepSettingActivity;
    }

    public final void onClick(View view) {
        ColorPickerDialog colorChoiceWindow;
        if (SleepSettingActivity.getRemindMode(this.activity) == 2) {
            // In mode 2 with switchToggle unchecked, nothing happens. The picker opens only while
            // that toggle is on.
            ToggleButton toggleButton = this.activity.binding.switchToggle;
            Intrinsics.checkExpressionValueIsNotNull(toggleButton, "dataBinding.pushTb");
            if (toggleButton.isChecked()) {
                colorChoiceWindow = SleepSettingActivity.getColorChoiceWindow(this.activity);
                SleepRemindBean.RecordBean recordBean = SleepSettingActivity.getRemindBean(this.activity).record;
                Intrinsics.checkExpressionValueIsNotNull(recordBean, "bean.record");
                // The stored color is read fresh from the activity's remind bean record on each
                // click, so the picker shows the last value written there.
                String jewelLightColor = recordBean.getJewelLightColor();
                Intrinsics.checkExpressionValueIsNotNull(jewelLightColor, "bean.record.jewelLightColor");
                // The color is stored as a decimal string. For example, "-65536" parses to the int
                // -65536, while non-numeric text makes Integer.parseInt throw
                // NumberFormatException.
                colorChoiceWindow.showWithColor(Integer.parseInt(jewelLightColor));
            }
        } else if (SleepSettingActivity.getRemindMode(this.activity) == 1) {
            AndiosBaseActivity andiosBaseActivity = this.activity;
            Context context = andiosBaseActivity.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            ToastHelper.showTip(andiosBaseActivity, context.getResources().getString(R.string.single_jewel_remind));
        }
    }
}
