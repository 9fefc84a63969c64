/*
 * Keeps the ViewPager in step with the tab bar. When a radio button is checked, it switches to the
 * matching page and bolds that button. It also sets the light status bar mode.
 */
package com.evvitix.android.ui;

import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvitix.android.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    TabCheckListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.applyTabTypeface();
        RadioButton v = null;
        // main_radio_0 to main_radio_4 map to pages 0 to 4. For example, main_radio_2 shows page 2
        // and bolds tabButton2. Any other id returns early, so neither the bold style nor the
        // status bar change is applied.
        switch (checkedId) {
            case R.id.main_radio_0:
                activity.viewPager.setCurrentItem(0);
                v = activity.tabButton0;
                break;
            case R.id.main_radio_1:
                activity.viewPager.setCurrentItem(1);
                v = activity.tabButton1;
                break;

            case R.id.main_radio_2:
                activity.viewPager.setCurrentItem(2);
                v = activity.tabButton2;
                break;
            case R.id.main_radio_3:
                activity.viewPager.setCurrentItem(3);
                v = activity.tabButton3;
                break;
            case R.id.main_radio_4:
                activity.viewPager.setCurrentItem(4);
                v = activity.tabButton4;
                break;
            default:
                return;
        }
        v.setTypeface(Typeface.DEFAULT_BOLD);
        // Runs only after a known tab was handled.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    final MainActivity activity;
}
