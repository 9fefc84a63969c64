/*
 * ButterKnife click binding for RemindSOSActivity. DebouncingOnClickListener drops rapid repeat
 * taps, and doClick hands each accepted click to the activity's onViewClicked.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindSosBindingClickListener extends DebouncingOnClickListener {
   
   final RemindSOSActivity_ViewBinding binding;
   final RemindSOSActivity activity;
   
   RemindSosBindingClickListener(RemindSOSActivity_ViewBinding binding, RemindSOSActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }
   
   @Override
   public void doClick(View view) {
      activity.onViewClicked(view);
   }
}
