package com.evvitix.android.ui.mine.healthInfo;

import com.evvitix.android.widget.FlexRadioGroup;

/**
 * First behaviour question: radio1..radio4 give the codes "101".."104". The next button is
 * enabled once both questions are answered.
 */
final class PrimaryGroupCheckListener implements FlexRadioGroup.OnCheckedIdChangeListener {
   final HealthBehaviorActivity activity;

   PrimaryGroupCheckListener(HealthBehaviorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedIdChanged(int checkedId) {
      switch (checkedId) {
      case 2131298526:
         activity.setFirstLifeBehavior("101");
         break;
      case 2131298527:
         activity.setFirstLifeBehavior("102");
         break;
      case 2131298528:
         activity.setFirstLifeBehavior("103");
         break;
      case 2131298529:
         activity.setFirstLifeBehavior("104");
         break;
      default:
         return;
      }
      activity.setFirstGroupChanged(true);
      if (activity.getSecondGroupChanged()) {
         activity.dataBinding.filterTitle.setEnabled(true);
      }
   }
}
