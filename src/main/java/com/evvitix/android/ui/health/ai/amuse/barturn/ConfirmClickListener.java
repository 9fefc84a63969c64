/*
 * Confirms the player picked in the selection dialog by adding one to that player's count, then
 * closes the dialog. In repeat mode, the player under the strip's current selection also gains
 * one. That player is found modulo the list size, because the strip's selection can run past the
 * list length.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PlayerSelectDialog dialog;

    ConfirmClickListener(PlayerSelectDialog playerSelectDialog) {
        this.dialog = playerSelectDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.repeatMode) {
            dialog.barturnActivity.getPlayerList().get(dialog.barturnActivity.getSelectedPosition() % dialog.barturnActivity.getPlayerList().size()).setPlayerCount(dialog.barturnActivity.getPlayerList().get(dialog.barturnActivity.getSelectedPosition() % dialog.barturnActivity.getPlayerList().size()).getPlayerCount() + 1);
        }
        // If both steps point to the same player, that player gains two.
        dialog.barturnActivity.getPlayerList().get(dialog.gridAdapter.getSelectedPosition()).setPlayerCount(dialog.barturnActivity.getPlayerList().get(dialog.gridAdapter.getSelectedPosition()).getPlayerCount() + 1);
        dialog.dismiss();
    }
}
