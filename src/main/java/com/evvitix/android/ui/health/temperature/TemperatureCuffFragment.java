/*
 * Shows a TripleLabelBinding layout and reports on it to an optional Callback: onBindingReady as
 * soon as the view is inflated, then onOffsetChanged once OperateBtnLayoutListener has measured
 * valueText's top. Watch connection events, handled on the main thread, rewrite titleText with a
 * connected or failed message. setCallback must be called before onCreateView for onBindingReady
 * to fire, while the offset report reads the callback later, at layout time.
 */
package com.evvitix.android.ui.health.temperature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.TripleLabelBinding;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TemperatureCuffFragment extends BaseFragment {
    public static final TemperatureCuffFragment.Companion Companion = new TemperatureCuffFragment.Companion((DefaultConstructorMarker) null);
    /**
     * Optional listener; while it is null, inflation and offset changes are not reported.
     */
    private TemperatureCuffFragment.Callback callback;
    public TripleLabelBinding binding;
    private HashMap _$_findViewCache;
    /**
     * valueText's top in pixels within its parent; stays 0 until the first layout pass sets it.
     */
    private int topOffset;

    /**
     * Static accessor that lets OperateBtnLayoutListener read the private callback at layout time.
     */
    public static final TemperatureCuffFragment.Callback getCallback(TemperatureCuffFragment fragment) {
        return fragment.callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        TripleLabelBinding inflated = TripleLabelBinding.inflateLayout(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentTemperatureCuffBinding.inflate(inflater)");
        this.binding = inflated;
        // onBindingReady is sent only here, so a callback set after onCreateView never receives
        // it.
        Callback callback = this.callback;
        if (callback != null) {
            TripleLabelBinding readyBinding = this.binding;
            if (readyBinding == null) {
                // Throws UninitializedPropertyAccessException; binding was assigned just above, so
                // this path is not taken.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            callback.onBindingReady(readyBinding);
        }

        TripleLabelBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView operatBtn = currentBinding.valueText;
        Intrinsics.checkExpressionValueIsNotNull(operatBtn, "binding.operatBtn");
        // Registered before the view is returned, so the first layout after attach measures
        // valueText; the listener removes itself after one run.
        operatBtn.getViewTreeObserver().addOnGlobalLayoutListener(new OperateBtnLayoutListener(this));
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only empties the view cache map if one exists; nothing is reloaded.
        this.tryLazyLoad();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(EventMessage event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventType type = event.type;
        // A null type, or any event type other than the two below, leaves the text unchanged.
        if (type != null) {
            TextView contentTV;
            int textRes;
            switch(type) {
                case EVENT_TYPE_TEMP_WATCH_CONNECTED: {
                    TripleLabelBinding connectedBinding = this.binding;
                    if (connectedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Both cases write to titleText; only the string resource differs.
                    contentTV = connectedBinding.titleText;
                    Intrinsics.checkExpressionValueIsNotNull(contentTV, "binding.contentTv");
                    textRes = R.string.temperature_watch_connected;
                    break;
                }
                case EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED: {
                    TripleLabelBinding failedBinding = this.binding;
                    if (failedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    contentTV = failedBinding.titleText;
                    Intrinsics.checkExpressionValueIsNotNull(contentTV, "binding.contentTv");
                    textRes = R.string.temperature_watch_connect_failed;
                    break;
                }
                default:
                    return;
            }

            contentTV.setText(this.getString(textRes));
        }
    }

    public final void setCallback(TemperatureCuffFragment.Callback callback) {
        this.callback = callback;
    }

    /**
     * Empties _$_findViewCache when present; onDestroyView calls it.
     */
    public void tryLazyLoad() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateView has assigned binding.
     */
    public final TripleLabelBinding getBinding() {
        TripleLabelBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return currentBinding;
    }

    public final int getTopOffset() {
        return this.topOffset;
    }

    public final void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Implemented by the host: onBindingReady receives the freshly inflated binding, and
     * onOffsetChanged receives the top offset in pixels.
     */
    public interface Callback {
        void onBindingReady(TripleLabelBinding binding);

        void onOffsetChanged(int offset);
    }

    public static final class Companion {

        /**
         * Builds a fragment with no arguments; set its callback before its view is created.
         */
        public final TemperatureCuffFragment newInstance() {
            return new TemperatureCuffFragment();
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
