/*
 * Handler that hides its TipPlateView on any message and drops any pending post of the plate
 * itself as a Runnable on this handler. TipPlateView.run sends it an empty message.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TipHideHandler extends Handler {
    final TipPlateView tipPlate;

    TipHideHandler(TipPlateView view) {
        tipPlate = view;
    }

    @Override
    public void handleMessage(Message msg) {
        tipPlate.setVisibility(View.INVISIBLE);
        tipPlate.hideHandler.removeCallbacks(tipPlate);
    }
}
