/*
 * Click handler that submits the stored sign result to the energy dialog with option 2, then
 * dismisses the dialog held by that object.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.SignResultBean;

final class SignEnergyTwoListener implements View.OnClickListener {

    final DialogGetEnergy energyDialog;

    final SignResultBean signResult;

    SignEnergyTwoListener(final DialogGetEnergy energyDialog, final SignResultBean signResult) {
        this.energyDialog = energyDialog;
        this.signResult = signResult;
    }

    @Override
    public final void onClick(final View view) {
        // The submission starts before the dismiss call.
        DialogGetEnergy.submitSign(energyDialog, 2, signResult);
        DialogGetEnergy.dialogOf(energyDialog).dismiss();
    }

}
