/*
 * Debounced handler set on SearchGroupActivity's title-bar right text; a click opens
 * ApplyGroupRecordActivity using that activity's context.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OpenApplyRecordClickListener extends DebouncedClickListener {
  final SearchGroupActivity activity;

  OpenApplyRecordClickListener(SearchGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSafeClick(View view) {
    ApplyGroupRecordActivity.Launcher launcher = ApplyGroupRecordActivity.launcher;
    Context context = this.activity.context;
    // The activity's context field must be set by the time of the click, or this check throws.
    Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
    launcher.launch(context);
  }
}
