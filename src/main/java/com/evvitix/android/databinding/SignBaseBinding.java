/*
 * Holds a RelativeLayout, six TextViews and a SignKeyWordTextView as public final fields, set once
 * by a subclass constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.SignKeyWordTextView;

public abstract class SignBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView leftLabel;
    public final TextView rightLabel;
    public final TextView dateView;
    /**
     * Declared with its fully qualified name although SignKeyWordTextView is imported; both name
     * the same type.
     */
    public final com.evvitix.android.widget.SignKeyWordTextView keywordView;
    public final TextView contentView;
    public final TextView footerView;
    /**
     * ViewDataBinding takes the first three arguments; the eight views are stored in parameter
     * order, and since six are TextView, swapped arguments would compile but land in the wrong
     * fields.
     */
    protected SignBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView titleView, TextView leftLabel, TextView rightLabel, TextView dateView, SignKeyWordTextView keywordView, TextView contentView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.dateView = dateView;
        this.keywordView = keywordView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

}
