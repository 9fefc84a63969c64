/*
 * Keeps two QMUIRelativeLayout views as public final fields. A concrete subclass finds them and
 * passes them to the protected constructor, which forwards the remaining arguments unchanged to
 * ViewDataBinding. Because the two views share a type, only their order tells them apart.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class TwoRelativeBinding extends ViewDataBinding   {
    @NonNull
    public final QMUIRelativeLayout firstLayout;
    @NonNull
    public final QMUIRelativeLayout secondLayout;
    protected TwoRelativeBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, QMUIRelativeLayout firstLayout, QMUIRelativeLayout secondLayout) {
        super(viewBinding, view, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}
