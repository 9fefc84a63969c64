/*
 * A second ButterKnife debounced click binding for RemindSOSActivity; it forwards accepted clicks
 * to onViewClicked, the same target as RemindSosBindingClickListener.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindSosOtherBindingClickListener extends DebouncingOnClickListener {
   
   final RemindSOSActivity_ViewBinding binding;
   final RemindSOSActivity activity;
   
   RemindSosOtherBindingClickListener(RemindSOSActivity_ViewBinding binding, RemindSOSActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }
   
   @Override
   public void doClick(View view) {
      activity.onViewClicked(view);
   }
}
