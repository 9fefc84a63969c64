/*
 * Abstract base that holds seven final, non-null widget references: two EditTexts, a FrameLayout,
 * three TextViews and a CheckBox. A subclass resolves the views from its layout and passes them to
 * the constructor, which first hands the component, root and observed-field count to
 * ViewDataBinding and then stores each view once.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final TextView labelContent;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final CheckBox agreeCheck;

    /**
     * Arguments are matched by position only. ActivityEditBinding passes its slot 3 first, so that
     * view becomes nameInput, and slot 7 second, which becomes inputContainer.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText nameInput
        , FrameLayout inputContainer
        , TextView labelName
        , EditText contentInput
        , TextView labelContent
        , TextView counterText
        , CheckBox agreeCheck
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // ActivityEditBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.inputContainer = inputContainer;
        this.labelName = labelName;
        this.contentInput = contentInput;
        this.labelContent = labelContent;
        this.counterText = counterText;
        this.agreeCheck = agreeCheck;
    }
}
