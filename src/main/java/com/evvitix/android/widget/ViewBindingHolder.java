package com.evvitix.android.widget;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingHolder<B extends ViewDataBinding> extends ListBindingAdapter.BindingViewHolder<B> {

    final ListBindingAdapter<?, B> binder;

    final B binding2;

    ViewBindingHolder(ListBindingAdapter<?, B> adapter, B b2, B b, int h) {
        super(b, h);
        this.binder = adapter;
        this.binding2 = b2;
        // Checks b2 before the adapter is told the binding was created.
        Intrinsics.checkNotNullExpressionValue(b2, "b");
        adapter.onBindingCreated(b2);
    }

}
