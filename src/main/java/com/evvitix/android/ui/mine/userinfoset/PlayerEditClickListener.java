/*
 * Opens a second UserInfoSetActivity in player-name mode (type 4) for the same player position;
 * that screen writes the new name into the shared player list, and this screen's onResume reads it
 * back.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.content.Intent;
import android.view.View;

class PlayerEditClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;

    PlayerEditClickListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UserInfoSetActivity.class);
        intent.putExtra("userinfo_set_type", 4);
        intent.putExtra("player_position", activity.playerPosition);
        activity.startActivityForResult(intent, 10086);
    }
}
