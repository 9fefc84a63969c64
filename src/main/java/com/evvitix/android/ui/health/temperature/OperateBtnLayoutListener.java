/*
 * One-shot layout listener: once the fragment's valueText has been laid out, it stores that view's
 * top in the fragment, reports it through the fragment's callback if one is set, then unregisters
 * itself so it runs only once.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class OperateBtnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TemperatureCuffFragment fragment;

    @Override
    public void onGlobalLayout() {
        TemperatureCuffFragment target = this.fragment;
        TextView operatBtn = target.getBinding().valueText;
        Intrinsics.checkExpressionValueIsNotNull(operatBtn, "binding.operatBtn");
        // getTop is in pixels, relative to the view's parent.
        target.setTopOffset(operatBtn.getTop());
        TemperatureCuffFragment.Callback callback = TemperatureCuffFragment.getCallback(this.fragment);
        if (callback != null) {
            callback.onOffsetChanged(this.fragment.getTopOffset());
        }

        TextView laidOutBtn = this.fragment.getBinding().valueText;
        Intrinsics.checkExpressionValueIsNotNull(laidOutBtn, "binding.operatBtn");
        laidOutBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    OperateBtnLayoutListener(TemperatureCuffFragment fragment) {
        this.fragment = fragment;
    }
}
