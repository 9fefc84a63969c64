/*
 * Shows the alarm reminder screen, with a right-hand button and icon whose clicks go to
 * AlarmClickListener. Task results close the progress indicator and show any error message.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.os.Bundle;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.colors.TaskType;

public class RemindAlarmActivity extends BaseActivity {
   
   @Override
   public void onTaskResult(TaskType taskType, Object object, boolean successFlag) {
      dismissProgress();
      if (object instanceof Throwable) {
         Throwable throwable = (Throwable) object;
         showTextAndDismiss(throwable.getMessage());
         return;
      }
      
      switch (taskType) {
      }
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before the findViewById calls below can find the header buttons.
      setLayout(R.layout.activity_alarm, R.string.alam_caption);
      
      findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
      findViewById(R.id.btn_icon).setVisibility(View.VISIBLE);
      findViewById(R.id.btn_right).setOnClickListener(new AlarmClickListener(this));
   }
}
