/*
 * Abstract binding for a layout with a title text view and a RecyclerView, plus static factories
 * that inflate it. The one-argument inflate supplies the default binding component. The
 * two-argument form inflates the layout resource with no parent and no attachment, then casts the
 * result to this type.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;

public abstract class TitleListBinding extends ViewDataBinding {
    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public final TextView titleText;
    public final RecyclerView recyclerView;

    protected TitleListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView title, androidx.recyclerview.widget.RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.recyclerView = recycler;
    }
    @NonNull
    @Deprecated
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Because no parent is passed, the layout parameters declared on the inflated root are not
        // applied until the caller adds the view to a parent.
        return (TitleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_challenge_list, null, false, bindingComponent);
    }

}
