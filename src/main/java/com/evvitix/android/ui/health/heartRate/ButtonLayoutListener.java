/*
 * Reports where the fragment's tvLeft view sits once it has been laid out.
 * HeartRateFragment.onCreateView registers this listener on that view's tree observer. On the
 * first layout pass it stores getTop() in the fragment and passes the value to the fragment's
 * HeartRateListener, if one is set.
 */
package com.evvitix.android.ui.health.heartRate;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HeartRateFragment fragment;

    ButtonLayoutListener(HeartRateFragment heartRateFragment) {
        this.fragment = heartRateFragment;
    }

    @Override
    public void onGlobalLayout() {
        HeartRateFragment heartRateFragment = this.fragment;
        TextView textView = heartRateFragment.getBinding().tvLeft;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.operatBtn");
        heartRateFragment.setButtonTop(textView.getTop());
        HeartRateFragment.HeartRateListener listener = HeartRateFragment.getListener(this.fragment);
        if (listener != null) {
            listener.onHeartRate(this.fragment.getButtonTop());
        }
        textView = this.fragment.getBinding().tvLeft;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.operatBtn");
        // Unregistering makes the report one-shot per created view. Without this line the listener
        // would fire again on every later layout pass.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
