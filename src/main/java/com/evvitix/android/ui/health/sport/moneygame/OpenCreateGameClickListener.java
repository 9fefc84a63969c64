/*
 * Debounced handler set on SearchGroupActivity's sectionLayout; a click starts CreateGameActivity
 * through its companion.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCreateGameClickListener extends DebouncedClickListener {
  final SearchGroupActivity activity;

  OpenCreateGameClickListener(SearchGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSafeClick(View view) {
    CreateGameActivity.Companion companion = CreateGameActivity.companion;
    Context context = this.activity.context;
    // The context is read from the activity on each click and must not be null.
    Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
    companion.start(context);
  }
}
