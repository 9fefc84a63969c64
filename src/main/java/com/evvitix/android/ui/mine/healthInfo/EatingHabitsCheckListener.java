/*
 * Records the eating-habit answer on the food step of the health questionnaire. Each checked radio
 * id maps to a code in the activity's mUserInfo, the profile is saved again, and the activity's
 * labelOne view is enabled so the user can continue.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.FlexRadioGroup;

final class EatingHabitsCheckListener implements FlexRadioGroup.OnCheckedIdChangeListener {
   final HealthFoodActivity activity;

   EatingHabitsCheckListener(HealthFoodActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedIdChanged(int checkedId) {
      // Radio ids map to codes 1 to 4. There is no default branch, so an unrecognised id leaves
      // the previous code in place, but the profile is still saved and the view still enabled.
      switch(checkedId) {
      case R.id.radio1:
         this.activity.mUserInfo.eatingHabits = 1;
         break;
      case R.id.radio2:
         this.activity.mUserInfo.eatingHabits = 2;
         break;
      case R.id.radio3:
         this.activity.mUserInfo.eatingHabits = 3;
         break;
      case R.id.radio4:
         this.activity.mUserInfo.eatingHabits = 4;
      }
      // Kept in the stored profile, so the last step can send it with the other answers.
      AppDataCache.updateLoginUserInfo(this.activity, this.activity.mUserInfo);

      TextView nextTv = this.activity.binding.labelOne;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextTv, "dataBinding.nextTv");
      // The view is enabled only on the first change; later changes find it already enabled.
      // checkExpressionValueIsNotNull throws if the binding view is null.
      if(!nextTv.isEnabled()) {
         TextView nextButton = this.activity.binding.labelOne;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextButton, "dataBinding.nextTv");
         nextButton.setEnabled(true);
      }

   }
}
