/*
 * Stores the chosen sex in the HealthEditInfoBean held by HealthGenderActivity, then enables the
 * binding's titleText view once a choice exists.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.HealthEditInfoBean;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final HealthGenderActivity activity;

   GenderCheckedListener(HealthGenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      HealthEditInfoBean bean = HealthGenderActivity.getHealthEditInfo(this.activity);
      int sex;
      // radio1 gives 1 and radio2 gives 2. Any other id gives 0, including the -1 a RadioGroup
      // reports when it is cleared.
      switch(checkedId) {
      case R.id.radio1:
         sex = 1;
         break;
      case R.id.radio2:
         sex = 2;
         break;
      default:
         sex = 0;
         break;
      }
      // Only the bean in memory changes here; unlike the eating-habit step, nothing is written to
      // AppDataCache.
      bean.setSex(sex);
      TextView nextTv = this.activity.binding.titleText;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextTv, "dataBinding.nextTv");
      if(!nextTv.isEnabled()) {
         TextView nextButton = this.activity.binding.titleText;
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextButton, "dataBinding.nextTv");
         nextButton.setEnabled(true);
      }

   }
}
