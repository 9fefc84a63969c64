/*
 * Declares an abstract binding base holding three TextView references, which the constructor
 * stores after passing the component, root and local field count to ViewDataBinding.
 * RelativeTextBinding fills them from its left, middle and right text views.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;

    protected TextTripleBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView firstText
            , android.widget.TextView secondText
            , android.widget.TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
