/*
 * A binding view holder that passes one binding and a height to BindingViewHolder, keeps the
 * adapter and a second binding, and reports that second binding to the adapter's onBindingCreated
 * when it is constructed. A null second binding fails the check before the adapter is called.
 */
package com.evvitix.android.widget;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingHolder<B extends ViewDataBinding> extends ListBindingAdapter.BindingViewHolder<B> {

    final ListBindingAdapter<?, B> binder;

    final B binding2;

    ViewBindingHolder(ListBindingAdapter<?, B> adapter, B binding2, B binding, int height) {
        super(binding, height);
        this.binder = adapter;
        this.binding2 = binding2;
        // Checks binding2 before the adapter is told the binding was created.
        Intrinsics.checkNotNullExpressionValue(binding2, "b");
        adapter.onBindingCreated(binding2);
    }

}
