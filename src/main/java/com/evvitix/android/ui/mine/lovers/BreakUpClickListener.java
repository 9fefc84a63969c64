/*
 * Opens LoverRemoveActivity with remove_type 1, the same extra LoverInfoActivity sends from its
 * unbind button. The break-up screen is not finished, so it stays beneath the removal screen.
 */
package com.evvitix.android.ui.mine.lovers;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.love.sweetword.LoverRemoveActivity;

final class BreakUpClickListener implements View.OnClickListener {
   final BreakUpActivity activity;

   BreakUpClickListener(BreakUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity, LoverRemoveActivity.class);
      intent.putExtra("remove_type", 1);
      this.activity.startActivity(intent);
   }
}
