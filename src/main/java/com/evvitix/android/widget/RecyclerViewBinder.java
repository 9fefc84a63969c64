/*
 * Connects an LFRecyclerView, a ListBindingAdapter and a RefreshablePageLoader. One new ArrayList
 * instance is handed to both the adapter and the loader. The view then receives the adapter, and
 * the loader becomes its refresh and load listener.
 */
package com.evvitix.android.widget;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class RecyclerViewBinder {

    public static final RecyclerViewBinder instance = new RecyclerViewBinder();

    private RecyclerViewBinder(){}

    public final <K, T, B extends ViewDataBinding> void bind(LFRecyclerView view, ListBindingAdapter<T, B> adapter,
                                                             RefreshablePageLoader<K, T> callBack) {
        // Each check throws a NullPointerException naming the parameter when that parameter is
        // null.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        ArrayList<T> data = new ArrayList<>();
        adapter.setItems(data);
        callBack.setItems(data);
        callBack.setRecyclerView(view);
        view.setAdapter(adapter);
        view.setLFRecyclerViewListener(callBack);
    }
}
