/*
 * Maps each radio of the first group to its code and marks the group answered. If the second group
 * is answered too, it enables the next button.
 */
package com.evvitix.android.ui.mine.healthInfo;

import com.evvitix.android.R;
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
      case R.id.radio1:
         activity.setFirstLifeBehavior("101");
         break;
      case R.id.radio2:
         activity.setFirstLifeBehavior("102");
         break;
      case R.id.radio3:
         activity.setFirstLifeBehavior("103");
         break;
      case R.id.radio4:
         activity.setFirstLifeBehavior("104");
         break;
      default:
         // Any other id returns before the flag is set, so it never counts as an answer.
         return;
      }
      activity.setFirstGroupChanged(true);
      if (activity.getSecondGroupChanged()) {
         // The button is only enabled here, never disabled, and whichever group is answered second
         // turns it on.
         activity.dataBinding.filterTitle.setEnabled(true);
      }
   }
}
