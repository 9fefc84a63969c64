/*
 * Listens on a radio group and turns the checked button into a LightColor index, which it stores
 * through setBlueTime. purpleBtn gives INDEX_MAGENTA, whiteBtn gives INDEX_WHITE and yellowBtn
 * gives INDEX_YELLOW. ReconnectClickListener later passes the stored value as the first argument
 * of startSmell.
 */
package com.evvitix.android.ui.health.ai;

import android.widget.RadioGroup;

import com.evvitix.android.R;
import com.evvitix.android.server.LightColor;

final class SecondModeCheckListener
        implements RadioGroup.OnCheckedChangeListener {
    final SmellWhiteActivity activity;

    SecondModeCheckListener(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SmellWhiteActivity smellWhiteActivity;
        int mode;
        // Any other checked id, including -1 when the group is cleared, leaves the stored value
        // unchanged.
        switch (checkedId) {
            case R.id.purpleBtn: // 2131298491
                smellWhiteActivity = activity;
                mode = LightColor.INDEX_MAGENTA;
                SmellWhiteActivity.setBlueTime(smellWhiteActivity, mode);
                break;
            case R.id.whiteBtn: // 2131299347
                smellWhiteActivity = activity;
                mode = LightColor.INDEX_WHITE;
                SmellWhiteActivity.setBlueTime(smellWhiteActivity, mode);
                break;
            case R.id.yellowBtn: // 2131299368
                smellWhiteActivity = activity;
                mode = LightColor.INDEX_YELLOW;
                SmellWhiteActivity.setBlueTime(smellWhiteActivity, mode);
                break;
            default:
                break;
        }
    }
}
