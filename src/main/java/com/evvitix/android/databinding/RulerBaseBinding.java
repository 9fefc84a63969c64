/*
 * Keeps a RulerView, an ImageView and three labels as public final fields, filled once by a
 * subclass constructor in parameter order.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.RulerView;

public abstract class RulerBaseBinding extends ViewDataBinding {
    public final RulerView rulerView;
    public final ImageView iconView;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    /**
     * ViewDataBinding gets the first three arguments; the remaining five are stored as given, so
     * the three TextView parameters must not be swapped.
     */
    protected RulerBaseBinding(Object bindingComponent, View root, int localFieldCount, RulerView rulerView, ImageView iconView, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rulerView = rulerView;
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}
