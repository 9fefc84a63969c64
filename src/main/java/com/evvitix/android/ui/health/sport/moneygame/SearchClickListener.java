/*
 * Debounced handler on SearchGroupActivity's labelText that runs the activity's private search
 * through the static triggerSearch bridge.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class SearchClickListener extends DebouncedClickListener {
  final SearchGroupActivity activity;

  SearchClickListener(SearchGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSafeClick(View view) {
    SearchGroupActivity.triggerSearch(this.activity);
  }
}
