/*
 * Base binding for a filter layout that exposes a title text, nine radio buttons, two
 * FlexRadioGroup containers and a hint text as public final fields. A concrete subclass finds the
 * views and passes them to the protected constructor, which only stores them. No inflate helper is
 * declared here, so instances come from a subclass constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.FlexRadioGroup;

public abstract class AbstractFilterBinding extends ViewDataBinding {
    // views
    public final TextView filterTitle;
    public final RadioButton radioButton1;
    public final RadioButton radioButton1f;
    public final RadioButton radioButton1s;
    public final RadioButton radioButton2;
    public final RadioButton radioButton2f;
    public final RadioButton radioButton2s;
    public final RadioButton radioButton3;
    public final RadioButton radioButton3f;
    public final FlexRadioGroup rgTokAll;
    public final FlexRadioGroup rgTokName;
    public final TextView tvFilterHint;

    /**
     * Arguments arrive in field order: the nine radio buttons first, then rgTokAll before
     * rgTokName. Because many arguments share a type, the compiler does not catch a subclass that
     * swaps two of them.
     */
    protected AbstractFilterBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView filterTitle, RadioButton radioButton1, RadioButton radioButton1f, RadioButton radioButton1s, RadioButton radioButton2, RadioButton radioButton2f, RadioButton radioButton2s, RadioButton radioButton3, RadioButton radioButton3f, FlexRadioGroup rgTokAll, FlexRadioGroup rgTokName, TextView tvFilterHint) {
        super(bindingComponent, root, localFieldCount);

        this.filterTitle = filterTitle;
        this.radioButton1 = radioButton1;
        this.radioButton1f = radioButton1f;
        this.radioButton1s = radioButton1s;
        this.radioButton2 = radioButton2;
        this.radioButton2f = radioButton2f;
        this.radioButton2s = radioButton2s;
        this.radioButton3 = radioButton3;
        this.radioButton3f = radioButton3f;
        this.rgTokAll = rgTokAll;
        this.rgTokName = rgTokName;
        this.tvFilterHint = tvFilterHint;
    }
}
