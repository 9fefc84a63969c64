/*
 * Maps each radio of the second group to its code and marks the group answered. If the first group
 * is answered too, it enables the next button.
 */
package com.evvitix.android.ui.mine.healthInfo;

import com.evvitix.android.R;
import com.evvitix.android.widget.FlexRadioGroup;

/**
 * Second behaviour question: radio5..radio8 give the codes "201".."204". The next button is
 * enabled once both questions are answered.
 */
final class SecondaryGroupCheckListener implements FlexRadioGroup.OnCheckedIdChangeListener {
   final HealthBehaviorActivity activity;

   SecondaryGroupCheckListener(HealthBehaviorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedIdChanged(int checkedId) {
      switch (checkedId) {
      case R.id.radio5:
         activity.setSecondLifeBehavior("201");
         break;
      case R.id.radio6:
         activity.setSecondLifeBehavior("202");
         break;
      case R.id.radio7:
         activity.setSecondLifeBehavior("203");
         break;
      case R.id.radio8:
         activity.setSecondLifeBehavior("204");
         break;
      default:
         // An unknown id leaves both the code and the answered flag as they were.
         return;
      }
      activity.setSecondGroupChanged(true);
      if (activity.getFirstGroupChanged()) {
         // The same enable step appears in PrimaryGroupCheckListener, so answering the groups in
         // either order enables the button.
         activity.dataBinding.filterTitle.setEnabled(true);
      }
   }
}
