/*
 * Keeps twelve views as public final fields: three FlexboxLayouts, six TextView labels, and the
 * RelativeLayout and LinearLayouts around them. Concrete subclasses find the views and call the
 * protected constructor. That constructor forwards the first three arguments to ViewDataBinding
 * and assigns each view argument to the field of the same name. Because the fields are final, the
 * views cannot be replaced after construction.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexFormBinding extends ViewDataBinding   {
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final FlexboxLayout firstFlex;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final FlexboxLayout secondFlex;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final FlexboxLayout thirdFlex;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final LinearLayout thirdLayout;
    /**
     * Labels, layouts and flex containers are interleaved in the parameter list, so a subclass
     * must match positions exactly. Swapping two TextViews or two FlexboxLayouts compiles, but
     * binds the wrong views.
     */
    protected FlexFormBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, TextView firstLabel, RelativeLayout firstLayout, LinearLayout secondLayout, TextView secondLabel, FlexboxLayout firstFlex, TextView thirdLabel, TextView fourthLabel, FlexboxLayout secondFlex, TextView fifthLabel, FlexboxLayout thirdFlex, TextView sixthLabel, LinearLayout thirdLayout) {
        super(viewBinding, view, localFieldCount);
        this.firstLabel = firstLabel;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondLabel = secondLabel;
        this.firstFlex = firstFlex;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.secondFlex = secondFlex;
        this.fifthLabel = fifthLabel;
        this.thirdFlex = thirdFlex;
        this.sixthLabel = sixthLabel;
        this.thirdLayout = thirdLayout;
    }
}
