/*
 * Phone-side heart-rate fragment. It inflates a triple-text layout, lets a host HeartRateListener
 * populate it, and reports the vertical position of its tvLeft view once laid out. onCreateView
 * stores the binding, calls onBindingReady if a listener is set, and registers a
 * ButtonLayoutListener. That listener later writes buttonTop and calls onHeartRate with it. The
 * host must set the listener before onCreateView to receive either callback.
 */
package com.evvitix.android.ui.health.heartRate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.databinding.AbstractTripleTextBinding;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Top offset in pixels of tvLeft within its parent. ButtonLayoutListener writes it after the
     * first layout pass; it stays 0 until then.
     */
    private int buttonTop;
    private int lastIndex = -1;
    public AbstractTripleTextBinding binding;
    private HeartRateListener listener;
    private HashMap viewCache;
    private final Timer timer = new Timer();
    private double pulseScale = 1.0;
    private int[] samples = new int[300];
    private int[] timestamps = new int[300];
    private int[] pulseTemplate = new int[]{9, 10, 11, 12, 13, 14, 13, 12, 11, 10, 9, 8, 7, 6, 7, 8, 9, 10, 11, 10, 10};
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final int historySize = 4;
    /**
     * Sized by reading historySize at run time through this, so it depends on historySize being
     * declared above it. If the order were swapped, the array would get length 0.
     */
    private final int[] history = new int[this.historySize];
    private final int sampleLimit = 20;
    private PulseColor colorState = PulseColor.GREEN;
    private final int bufferSize = 3;
    private final String signalType = "pulse";
    /**
     * Same ordering rule as history: bufferSize must be declared first for this array to get 3
     * slots.
     */
    private final int[] buffer = new int[this.bufferSize];

    /**
     * onBindingReady is called synchronously inside onCreateView. onHeartRate receives the
     * measured top of tvLeft, not a rate value.
     */
    public interface HeartRateListener {
        void onBindingReady(AbstractTripleTextBinding dataBinding);
        void onHeartRate(int top);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final HeartRateFragment create() {
            return new HeartRateFragment();
        }
    }

    public enum PulseColor {GREEN, RED}

    /**
     * Static accessor used by ButtonLayoutListener; it returns null when no listener was set.
     */
    public static final HeartRateListener getListener(HeartRateFragment heartRateFragment) {
        return heartRateFragment.listener;
    }

    public final void setListener(HeartRateListener listener) {
        this.listener = listener;
    }

    public final void setButtonTop(int top) {
        this.buttonTop = top;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        AbstractTripleTextBinding inflate = AbstractTripleTextBinding.inflate(layoutInflater);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentHeartPhoneBinding.inflate(inflater)");
        this.binding = inflate;
        HeartRateListener heartRateListener = this.listener;
        if (heartRateListener != null) {
            AbstractTripleTextBinding phoneBinding = this.binding;
            if (phoneBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            heartRateListener.onBindingReady(phoneBinding);
        }
        AbstractTripleTextBinding phoneBinding = this.binding;
        if (phoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = phoneBinding.tvLeft;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.operatBtn");
        // The registered listener removes itself after its first callback, so buttonTop is
        // reported once per created view.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ButtonLayoutListener(this));
        inflate = this.binding;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so entries from the destroyed view do not survive into a recreated
        // one.
        tryLazyLoad();
    }

    public void tryLazyLoad() {
        if (this.viewCache != null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    public final AbstractTripleTextBinding getBinding() {
        AbstractTripleTextBinding phoneBinding = this.binding;
        if (phoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return phoneBinding;
    }

    public final int getButtonTop() {
        return this.buttonTop;
    }
}
