/*
 * Handles the count screen's menu. Reset sets every player's count to zero, sets result 4098 and
 * redraws the counts when the adapter exists. delete_all only closes the count dialog.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import com.evvitix.android.R;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.widget.custom.MenuPopup;

class CountMenuClickListener implements MenuPopup.CountMenuListener {
    final BarturnCountActivity activity;

    CountMenuClickListener(BarturnCountActivity barturnCountActivity) {
        this.activity = barturnCountActivity;
    }

    @Override
    public void onMenuSelected(int viewId) {
        switch (viewId) {
            case R.id.reset:
                activity.setResult(4098);
                for (PlayerInfo playerInfo : activity.barturnActivity.getPlayerList()) {
                    playerInfo.setPlayerCount(0);
                }
                // countAdapter may not exist yet, and the counts are still reset in that case.
                if (activity.countAdapter != null) {
                    activity.countAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_all:
                activity.countDialog.dismiss();
                break;
        }
    }
}
