/*
 * Reacts to LightEffectRunner state changes by enabling or disabling one of JewelryFragment's two
 * buttons. Action 1 maps to iconRight and any other action to arrowLeft, and only state 2 enables.
 */
package com.evvitix.android.ui.health.ai;

import android.widget.ImageView;

import com.evvitix.android.ui.mine.deviceinfo.LightEffectRunner;

import kotlin.jvm.internal.Intrinsics;

final class ButtonEnableListener implements LightEffectRunner.StateListener {
    final JewelryFragment fragment;

    ButtonEnableListener(JewelryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(int action, int state) {
        // For example, (1, 2) enables iconRight, while (0, 3) disables arrowLeft.
        boolean enable = state == 2;
        ImageView view;
        String viewName;
        if (action == 1) {
            view = JewelryFragment.getBinding(fragment).iconRight;
            viewName = "binding.iconRight";
        } else {
            view = JewelryFragment.getBinding(fragment).arrowLeft;
            viewName = "binding.arrowLeft";
        }

        Intrinsics.checkNotNullExpressionValue(view, viewName);
        view.setEnabled(enable);
    }
}
