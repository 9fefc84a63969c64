/*
 * Keeps fourteen views as public final fields: an image, three RelativeLayouts, labels, two
 * EditTexts, three icons and two LinearLayout rows. Concrete subclasses such as
 * EditFormDetailBinding find the views and pass them in. The protected constructor forwards the
 * first three arguments to ViewDataBinding and assigns every view argument to the field of the
 * same name. The fields are final, so each one keeps the view it received for the life of the
 * binding.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends ViewDataBinding   {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RelativeLayout firstContainer;
    @NonNull
    public final RelativeLayout secondContainer;
    @NonNull
    public final RelativeLayout thirdContainer;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    /**
     * Only position tells same-typed views apart. A subclass that swaps two arguments, such as the
     * two EditTexts or two RelativeLayouts, still compiles, but the fields then hold the wrong
     * views.
     */
    protected EditFormBinding2(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, ImageView avatarImage, RelativeLayout firstContainer, RelativeLayout secondContainer, RelativeLayout thirdContainer, TextView firstLabel, TextView secondLabel, EditText firstInput, EditText secondInput, TextView valueLabel, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout firstRow, LinearLayout secondRow) {
        super(viewBinding, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.valueLabel = valueLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }
}
