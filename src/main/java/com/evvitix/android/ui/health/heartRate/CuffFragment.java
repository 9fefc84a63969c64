/*
 * Fragment that shows the cuff connection status in a three-text item layout. onCreateView
 * inflates the binding and hands it to an optional CuffListener so the host can fill it in, then
 * returns its root. The host must call setListener before the view is created, or it never
 * receives the binding. EventBus delivers EventMessage posts to onEventMainThread on the main
 * thread, which switches the label between the connected and not-connected strings.
 * Companion.create is the factory.
 */
package com.evvitix.android.ui.health.heartRate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.ThreeTextItemBinding;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CuffFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Only touched by tryLazyLoad, which clears it when it is non-null.
     */
    private HashMap viewCache;
    private CuffListener listener;
    /**
     * Assigned only in onCreateView; reading it through getBinding before then throws the Kotlin
     * uninitialized-property exception.
     */
    public ThreeTextItemBinding binding;

    /**
     * Invoked synchronously from onCreateView with the freshly inflated binding, before the root
     * view is returned to the framework.
     */
    public interface CuffListener {
        void onBindingReady(ThreeTextItemBinding dataBinding);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor exists so the static Companion instance
         * can be built through the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CuffFragment create() {
            return new CuffFragment();
        }
    }

    public final void setListener(CuffListener cuffListener) {
        this.listener = cuffListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        ThreeTextItemBinding inflate = ThreeTextItemBinding.inflate(layoutInflater);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentHeartCuffBinding.inflate(inflater)");
        this.binding = inflate;
        // The listener is optional; when it is null the layout is returned exactly as inflated.
        CuffListener cuffListener = this.listener;
        if (cuffListener != null) {
            ThreeTextItemBinding cuffBinding = this.binding;
            if (cuffBinding == null) {
                // Mirrors Kotlin lateinit semantics: an unset binding raises
                // UninitializedPropertyAccessException naming the property.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            cuffListener.onBindingReady(cuffBinding);
        }
        ThreeTextItemBinding cuffBinding2 = this.binding;
        if (cuffBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return cuffBinding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so that entries tied to the destroyed view are not reused after
        // the view is recreated.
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
     * Runs on the main thread, so labelText can be changed directly. Only the two cuff events are
     * handled; any other type returns before any text is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage eventMessage) {
        Intrinsics.checkParameterIsNotNull(eventMessage, "event");
        EventType type = eventMessage.type;
        // A message whose type is null is ignored entirely.
        if (type != null) {
            TextView textView;
            int textId;
            switch (type) {
                case EVENT_TYPE_CUFF_CONNECT_FAILED: {
                    ThreeTextItemBinding cuffBinding = this.binding;
                    if (cuffBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textView = cuffBinding.labelText;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.contentTv");
                    textId = R.string.cuff_not_connected;
                    break;
                }
                case EVENT_TYPE_CUFF_CONNECTED: {
                    ThreeTextItemBinding cuffBinding = this.binding;
                    if (cuffBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textView = cuffBinding.labelText;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.contentTv");
                    textId = R.string.cuff_connected;
                    break;
                }
                default:
                    return;
            }
            // Shared tail of both handled cases: the chosen string resource id is resolved and set
            // on labelText, e.g. a connect-failed event shows cuff_not_connected.
            textView.setText(getString(textId));
        }
    }

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    public final ThreeTextItemBinding getBinding() {
        ThreeTextItemBinding cuffBinding = this.binding;
        if (cuffBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return cuffBinding;
    }
}
