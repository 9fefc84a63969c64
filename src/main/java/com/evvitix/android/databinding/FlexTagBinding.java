/*
 * Keeps eleven views of the dialog_get_energy layout as public final fields, and adds static
 * inflate methods that build a binding from that layout. The three-argument inflate supplies
 * DataBindingUtil's default component and delegates to the four-argument form. That form has
 * ViewDataBinding.inflateInternal inflate the layout and create its binding, then casts the
 * result. The protected constructor only stores the views that a concrete subclass hands in.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagBinding extends ViewDataBinding   {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final FlexboxLayout flexContainer;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final LinearLayout innerRow;
    @NonNull
    public final RelativeLayout outerRow;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView sixthLabel;
    /**
     * Views are assigned by position. A subclass passing two TextViews or two ImageViews in
     * swapped order compiles, but leaves those fields pointing at the wrong views.
     */
    protected FlexTagBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, ImageView firstIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel, FlexboxLayout flexContainer, ImageView secondIcon, TextView fourthLabel, LinearLayout innerRow, RelativeLayout outerRow, TextView fifthLabel, TextView sixthLabel) {
        super(viewBinding, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.flexContainer = flexContainer;
        this.secondIcon = secondIcon;
        this.fourthLabel = fourthLabel;
        this.innerRow = innerRow;
        this.outerRow = outerRow;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }
    @NonNull
    public static FlexTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        // The default component is whatever was last set with DataBindingUtil.setDefaultComponent,
        // and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlexTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters. The cast throws ClassCastException if the binding created
        // for dialog_get_energy is not a FlexTagBinding.
        return ((FlexTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_get_energy, root, attachToRoot, component));
    }
}
