/*
 * Adds a credited amount to the number shown in the fragment's tip text and shows the sum rounded
 * half-up to five decimals. For example, 0.1 plus 0.2 gives the double 0.30000000000000004, which
 * is shown as "0.30000".
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DiamondNumberAddCallback extends BaseCallback<Object> {
   final MountainFragment owner;
   final String amount;

   DiamondNumberAddCallback(MountainFragment owner, String amount) {
      this.owner = owner;
      this.amount = amount;
   }

   @Override
   public void onSuccess(Object data) {
      super.onSuccess(data);
      TextView numberTv = MountainFragment.getDataBinding(this.owner).tipSubText;
      // Both the shown text and amount must parse as doubles, or Double.parseDouble throws
      // NumberFormatException.
      double total = Double.parseDouble(numberTv.getText().toString()) + Double.parseDouble(this.amount);
      BigDecimal bd = (new BigDecimal(total)).setScale(5, RoundingMode.HALF_UP);
      String text = bd.toString();
      TextView view = MountainFragment.getDataBinding(this.owner).tipSubText;
      view.setText(text);
   }
}
