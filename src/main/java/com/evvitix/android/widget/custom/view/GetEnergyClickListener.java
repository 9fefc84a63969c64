package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.SignResultBean;

/**
 * Hands the stored sign result to the dialog, which opens its share sheet for it.
 */
final class GetEnergyClickListener implements View.OnClickListener {

    final DialogGetEnergy energyDialog;

    final SignResultBean signResult;

    GetEnergyClickListener(final DialogGetEnergy energyDialog, final SignResultBean signResult) {
        this.energyDialog = energyDialog;
        this.signResult = signResult;
    }

    @Override
    public final void onClick(final View view) {
        this.energyDialog.showDialog(signResult);
    }

}
