/*
 * Opens the user info editor for a tapped player row, passing type 3 and the row position. Request
 * code 100 sends the result back to BarturnSetInfoActivity.onActivityResult, which redraws the
 * list.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.ui.mine.userinfoset.UserInfoSetActivity;

class UserInfoItemClickListener implements AdapterView.OnItemClickListener {
    final BarturnSetInfoActivity activity;

    UserInfoItemClickListener(BarturnSetInfoActivity barturnSetInfoActivity) {
        this.activity = barturnSetInfoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, UserInfoSetActivity.class);
        intent.putExtra("userinfo_set_type", 3);
        intent.putExtra("player_position", position);
        activity.startActivityForResult(intent, 100);
    }
}
