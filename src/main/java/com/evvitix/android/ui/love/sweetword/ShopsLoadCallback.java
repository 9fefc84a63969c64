/*
 * Receives the shop list that BuyJewelClickListener requested and opens the jewel-buying dialog
 * with it, using the context held by that listener's activity.
 */
package com.evvitix.android.ui.love.sweetword;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.ShopsBean;
import com.evvitix.android.widget.custom.view.DialogBuyJew;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShopsLoadCallback extends BaseCallback<List<ShopsBean>> {
   final BuyJewelClickListener owner;

   ShopsLoadCallback(BuyJewelClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(List<ShopsBean> shops) {
      // The base callback runs first, and then the dialog is shown with the list exactly as it was
      // received.
      super.onSuccess(shops);
      DialogBuyJew.DialogBuyJewLauncher launcher = DialogBuyJew.launcher;
      // The activity is cast to BaseActivity to reach its context field; a null context fails the
      // check below with an exception.
      Context context = ((BaseActivity)this.owner.activity).context;
      Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
      launcher.show(context, shops);
   }
}
