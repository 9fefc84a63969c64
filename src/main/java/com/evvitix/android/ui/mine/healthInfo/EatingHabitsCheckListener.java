package com.evvitix.android.ui.mine.healthInfo;

import android.widget.TextView;

import com.evvitix.android.databinding.FlexRadioFilterBinding;
import com.evvitix.android.widget.FlexRadioGroup;

/**
 * Maps the four eating-habit radio ids to the codes "1" to "4" and unlocks the next button.
 */
final class EatingHabitsCheckListener implements FlexRadioGroup.OnCheckedIdChangeListener {
   final HealthFoodActivity activity;

   EatingHabitsCheckListener(HealthFoodActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedIdChanged(int checkedId) {
      // An id outside the four cases leaves the stored habit unchanged, but the next button is
      // still enabled below.
      switch(checkedId) {
      case 2131298526:
         HealthFoodActivity.getHealthEditInfo(this.activity).setEatingHabits(String.valueOf(1));
         break;
      case 2131298527:
         HealthFoodActivity.getHealthEditInfo(this.activity).setEatingHabits(String.valueOf(2));
         break;
      case 2131298528:
         HealthFoodActivity.getHealthEditInfo(this.activity).setEatingHabits(String.valueOf(3));
         break;
      case 2131298529:
         HealthFoodActivity.getHealthEditInfo(this.activity).setEatingHabits(String.valueOf(4));
      }

      TextView nextTv = ((FlexRadioFilterBinding)this.activity.binding).nextTv;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextTv, "dataBinding.nextTv");
      // The button only ever goes from disabled to enabled here; nothing in this listener disables
      // it again.
      if(!nextTv.isEnabled()) {
         TextView nextButton = ((FlexRadioFilterBinding)this.activity.binding).nextTv;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextButton, "dataBinding.nextTv");
         nextButton.setEnabled(true);
      }

   }
}
