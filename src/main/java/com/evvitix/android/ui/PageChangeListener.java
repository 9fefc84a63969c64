/*
 * Keeps the bottom tab bar in step with the ViewPager. When a page is selected, it records the
 * index, updates the icons, checks the matching radio button and makes that button bold.
 */
package com.evvitix.android.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;

import com.evvitix.android.R;

class PageChangeListener extends EmptyPageListener {
    PageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored in pendingState before any index check, so an out-of-range
        // position is still recorded.
        activity.pendingState = position;
        activity.selectTabIcon(position);
        activity.applyTabTypeface();
        // 切到聊天页时隐藏红点
        if (2 == position) {
            activity.redPoint.setVisibility(View.GONE);
        }
        RadioButton v = null;
        // Positions 0 to 4 map to main_radio_0 to main_radio_4. For example, position 3 checks
        // main_radio_3 and bolds tabButton3. Any other position returns before v is used, so v is
        // never null at the bold step.
        switch (position) {
            case 0:
                activity.tabGroup.check(R.id.main_radio_0);
                v = activity.tabButton0;
                break;
            case 1:
                activity.tabGroup.check(R.id.main_radio_1);
                v = activity.tabButton1;
                break;
            case 2:
                v = activity.tabButton2;
                activity.tabGroup.check(R.id.main_radio_2);
                break;
            case 3:
                activity.tabGroup.check(R.id.main_radio_3);
                v = activity.tabButton3;
                break;
            case 4:
                activity.tabGroup.check(R.id.main_radio_4);
                v = activity.tabButton4;
                break;
            default:
                return;
        }
        // Runs after applyTabTypeface, so the bold style is applied last.
        v.setTypeface(Typeface.DEFAULT_BOLD);
    }

    final MainActivity activity;
}
