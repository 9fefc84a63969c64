/*
 * Listens on a radio group and turns the checked button into a LightColor index, which it stores
 * through setRedTime. blueBtn gives INDEX_BLUE, radio_button2 gives INDEX_GREEN and redBtn gives
 * INDEX_RED. ConnectClickListener later passes the stored value as the first argument of
 * startSmell.
 */
package com.evvitix.android.ui.health.ai;

import android.widget.RadioGroup;

import com.evvitix.android.R;
import com.evvitix.android.server.LightColor;

final class PowerModeCheckListener
        implements RadioGroup.OnCheckedChangeListener {
    final SmellWhiteActivity activity;

    PowerModeCheckListener(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SmellWhiteActivity smellWhiteActivity;
        int mode;
        // Any other checked id, including -1 when the group is cleared, leaves the stored value
        // unchanged.
        switch (checkedId) {
            case R.id.blueBtn: // 2131296563
                mode = LightColor.INDEX_BLUE;
                smellWhiteActivity = activity;
                SmellWhiteActivity.setRedTime(smellWhiteActivity, mode);
                break;
            case R.id.radio_button2: // 2131297278
                smellWhiteActivity = activity;
                mode = LightColor.INDEX_GREEN;
                SmellWhiteActivity.setRedTime(smellWhiteActivity, mode);
                break;
            case R.id.redBtn: // 2131298596
                smellWhiteActivity = activity;
                mode = LightColor.INDEX_RED;
                SmellWhiteActivity.setRedTime(smellWhiteActivity, mode);
                break;
            default:
                break;
        }
    }
}
