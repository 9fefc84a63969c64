/*
 * Sizes and labels the withdraw amount radio buttons after the option group has been laid out,
 * because the group's width is known only then. All six buttons get the same width. The first five
 * get a currency label from the activity's amounts. The listener then unregisters itself.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;

import com.evvitix.android.databinding.RadioFormBinding2;

public final class RadioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WithDrawActivity activity;

    RadioLayoutListener(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public void onGlobalLayout() {
        com.blankj.utilcode.util.LogUtils.a("groupWidth=");
        ViewGroup radioGroup = this.activity.binding.optionGroup;
        // getWidth returns 0 before layout, which is why this runs from a global layout callback.
        int width = radioGroup.getWidth();
        // three buttons share a row, minus 40 for the spacing
        int i = (width - 40) / 3;
        com.blankj.utilcode.util.LogUtils.a("groupWidth=" + width + " itemWidth=" + i);
        RadioFormBinding2 binding = this.activity.binding;
        RadioButton radioButton = binding.option1;
        radioButton.setWidth(i);
        RadioButton radioButton2 = binding.option2;
        radioButton2.setWidth(i);
        RadioButton radioButton3 = binding.option3;
        radioButton3.setWidth(i);
        RadioButton radioButton4 = binding.option4;
        radioButton4.setWidth(i);
        RadioButton radioButton5 = binding.option5;
        radioButton5.setWidth(i);
        RadioButton radioButton6 = binding.option6;
        radioButton6.setWidth(i);
        RadioButton radioButton7 = binding.option1;
        // getAmounts must hold at least five entries, since indices 0 to 4 are read.
        radioButton7.setText("￥" + this.activity.getAmounts()[0]);
        RadioButton radioButton8 = binding.option2;
        radioButton8.setText("￥" + this.activity.getAmounts()[1]);
        RadioButton radioButton9 = binding.option3;
        radioButton9.setText("￥" + this.activity.getAmounts()[2]);
        RadioButton radioButton10 = binding.option4;
        radioButton10.setText("￥" + this.activity.getAmounts()[3]);
        RadioButton radioButton11 = binding.option5;
        radioButton11.setText("￥" + this.activity.getAmounts()[4]);
        RadioButton radioButton12 = this.activity.binding.option6;
        // Removing the listener stops later layout passes from repeating the sizing and labelling.
        radioButton12.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
