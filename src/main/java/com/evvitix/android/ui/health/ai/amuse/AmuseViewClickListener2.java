/*
 * Debounced click handler: butterknife's DebouncingOnClickListener calls doClick, which hands the
 * clicked view to AmuseActivity.onViewClicked, where one method handles all bound views.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmuseViewClickListener2 extends DebouncingOnClickListener {
  final /* synthetic */ AmuseActivity_ViewBinding binding;
  final /* synthetic */ AmuseActivity activity;

  AmuseViewClickListener2(AmuseActivity_ViewBinding binding, AmuseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
