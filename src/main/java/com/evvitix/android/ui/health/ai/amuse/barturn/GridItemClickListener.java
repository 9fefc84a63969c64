/*
 * Stores a tapped grid cell as the dialog's chosen player. ConfirmClickListener later reads that
 * position to decide whose count grows.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final PlayerSelectDialog dialog;

    GridItemClickListener(PlayerSelectDialog playerSelectDialog) {
        this.dialog = playerSelectDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.gridAdapter.setSelectedPosition(position);
    }
}
