/*
 * Click handler that opens the challenge introduction dialog over its GameProcessActivity. It goes
 * through DebouncedClickListener's onSafeClick hook instead of handling onClick directly.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogChallengeIntro;

public final class ChallengeIntroClickListener extends DebouncedClickListener {
   final GameProcessActivity activity;

   ChallengeIntroClickListener(GameProcessActivity activity) {
      this.activity = activity;
   }

   @Override
   protected final void onSafeClick(View view) {
      DialogChallengeIntro.launcher.show(this.activity);
   }
}
