/*
 * Keeps thirteen views as public final fields: four TextInputLayouts, four TextInputEditTexts and
 * five TextViews. Concrete subclasses such as TextInputFormBinding find the views and call the
 * protected constructor. That constructor forwards the first three arguments to ViewDataBinding
 * and assigns each view argument to the field of the same name. The fields are final, so each
 * keeps its view for the life of the binding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding   {
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputLayout thirdLayout;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputLayout fourthLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextInputEditText fourthInput;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;
    /**
     * Inputs, layouts and labels are interleaved and told apart only by position. Passing two
     * TextInputEditTexts in swapped order compiles, but leaves those fields holding each other's
     * views.
     */
    protected TextInputBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, TextInputEditText firstInput, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputEditText secondInput, TextInputLayout thirdLayout, TextInputEditText thirdInput, TextInputLayout fourthLayout, TextView firstLabel, TextInputEditText fourthInput, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
        super(viewBinding, view, localFieldCount);
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.thirdLayout = thirdLayout;
        this.thirdInput = thirdInput;
        this.fourthLayout = fourthLayout;
        this.firstLabel = firstLabel;
        this.fourthInput = fourthInput;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }
}
