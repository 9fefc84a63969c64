/*
 * Fragment that inflates an ItemRowBinding, keeps its host activity as mContext and wires the
 * row's primaryText to AddDeviceClickListener. The listener reads that context back through the
 * static getMContext accessor, so onCreateView must run before any click can resolve it.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.databinding.ItemRowBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AddDeviceFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    private ItemRowBinding binding;
    private Context mContext;
    private HashMap viewCache;

    /**
     * Static accessor used by the click listener; throws an uninitialized-property exception while
     * mContext is still null, that is, before onCreateView has run.
     */
    public static final Context getMContext(AddDeviceFragment fragment) {
        Context context = fragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ItemRowBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentAddDeviceBinding.inflate(inflater)");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // The context is stored before the listener is created, so any later click on
            // primaryText finds it set.
            mContext = activity;
            binding.primaryText.setOnClickListener(new AddDeviceClickListener(this));
            return binding.getRoot();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.tryLazyLoad();
    }

    /**
     * Only empties viewCache, and only when it is non-null; onDestroyView calls it after the
     * superclass has torn down the view.
     */
    public void tryLazyLoad() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
