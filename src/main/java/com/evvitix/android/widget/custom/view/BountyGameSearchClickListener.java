/*
 * Opens the group search screen on click, using the context of the bounty game item it was built
 * with as the launch context.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.ui.health.sport.moneygame.SearchGroupActivity;

final class BountyGameSearchClickListener implements View.OnClickListener {
    final ItemMainBountyGame game;

    BountyGameSearchClickListener(ItemMainBountyGame itemMainBountyGame) {
        this.game = itemMainBountyGame;
    }

    @Override
    public final void onClick(View view) {
        SearchGroupActivity.launcher.launch(ItemMainBountyGame.contextOf(this.game));
    }
}
