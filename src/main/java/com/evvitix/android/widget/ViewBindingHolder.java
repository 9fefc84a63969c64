package com.evvitix.android.widget;

import androidx.databinding.ViewDataBinding;

public final class ViewBindingHolder extends ListBindingAdapter.BindingViewHolder {

    final ListBindingAdapter binder;

    final ViewDataBinding binding2;

    ViewBindingHolder(ListBindingAdapter adapter, ViewDataBinding b2, ViewDataBinding b, int h) {
        super(b, h);
        this.binder = adapter;
        this.binding2 = b2;
        // Checks b2 before the adapter is told the binding was created.
        f.c.b.d_2.a(b2, "b");
        adapter.onBindingCreated(b2);
    }

}
