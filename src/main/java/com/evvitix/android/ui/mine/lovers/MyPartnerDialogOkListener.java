/*
 * Handles the confirm button of the unbind dialog. It finishes the partner screen reached through
 * the callback's click listener and clears the cached lovers record by saving an empty string. It
 * then opens MyPartnerActivity using that screen's context.
 */
package com.evvitix.android.ui.mine.lovers;

import android.content.Context;
import android.content.DialogInterface;

import com.evvitix.android.ui.mine.settings.MyPartnerActivity;
import com.evvitix.android.utils.AppDataCache;

final class MyPartnerDialogOkListener implements DialogInterface.OnClickListener {
   final UnbindRequestCallback callback;

   MyPartnerDialogOkListener(UnbindRequestCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.callback.unbindListener.activity.finish();
      AppDataCache.saveUserLovers(this.callback.unbindListener.activity.context, "");
      MyPartnerActivity.Companion launcher = MyPartnerActivity.Companion;
      Context context = this.callback.unbindListener.activity.context;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
      launcher.start(context);
   }
}
