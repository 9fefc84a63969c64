/*
 * Holds the withdraw form's views as final public fields: six RadioButtons inside a
 * FlexRadioGroup, an EditText for the amount, several texts, and a submit text view. A subclass
 * finds the views and passes all sixteen through the protected constructor in its parameter order.
 * The fields are named option1 to option6, so the subclass decides which resource id each one
 * holds.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.FlexRadioGroup;

/**
 * Holds the views of the withdraw form: preset amounts, amount input and submit.
 */
public abstract class RadioFormBinding2 extends ViewDataBinding {
    public final ImageView bgImg;
    public final TextView footerText;
    public final TextView hintText;
    public final EditText inputEdit;
    public final TextView labelText;
    public final TextView moneyTv;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;
    public final RadioButton option5;
    public final RadioButton option6;
    public final FlexRadioGroup optionGroup;
    public final TextView statusTv;
    public final TextView subtitleText;
    public final TextView withDrawBtn;

    /**
     * Stores every argument as given, with no checks. The six RadioButton parameters sit between
     * moneyTv and optionGroup, so shifting one changes which button each option field refers to.
     */
    protected RadioFormBinding2(Object bindingComponent, View root, int localFieldCount, ImageView bgImg, TextView footerText, TextView hintText, EditText inputEdit, TextView labelText, TextView moneyTv, RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4, RadioButton option5, RadioButton option6, FlexRadioGroup optionGroup, TextView statusTv, TextView subtitleText, TextView withDrawBtn) {
        super(bindingComponent, root, localFieldCount);
        this.bgImg = bgImg;
        this.footerText = footerText;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
        this.moneyTv = moneyTv;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.optionGroup = optionGroup;
        this.statusTv = statusTv;
        this.subtitleText = subtitleText;
        this.withDrawBtn = withDrawBtn;
    }

}
