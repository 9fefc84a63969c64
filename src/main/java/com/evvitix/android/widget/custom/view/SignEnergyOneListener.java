/*
 * Click handler that submits the sign result captured at construction to the energy dialog with
 * option 1, then dismisses the dialog held by that object.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.SignResultBean;

final class SignEnergyOneListener implements View.OnClickListener {

    final DialogGetEnergy energyDialog;

    final SignResultBean signResult;

    SignEnergyOneListener(final DialogGetEnergy energyDialog, final SignResultBean signResult) {
        this.energyDialog = energyDialog;
        this.signResult = signResult;
    }

    @Override
    public final void onClick(final View view) {
        // The submission starts before the dismiss call.
        DialogGetEnergy.submitSign(energyDialog, 1, signResult);
        DialogGetEnergy.dialogOf(energyDialog).dismiss();
    }

}
