/*
 * Opens the break-up screen when the partner screen's root container is tapped. It calls
 * BreakUpActivity's static launcher with the partner screen's context field, which must be
 * non-null or the Kotlin check throws.
 */
package com.evvitix.android.ui.mine.lovers;

import android.content.Context;
import android.view.View;

final class AnotherToBreakUpClickListener implements View.OnClickListener {
   final AnotherActivity activity;

   AnotherToBreakUpClickListener(AnotherActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      BreakUpActivity.BreakUpActivityLauncher launcher = BreakUpActivity.launcher;
      Context context = this.activity.context;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
      launcher.start(context);
   }
}
