/*
 * On a tap, asks the API for the shop list and passes the reply to ShopsLoadCallback, which opens
 * the purchase dialog using this listener's activity.
 */
package com.evvitix.android.ui.love.sweetword;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ShopsBean;

import java.util.List;


final class BuyJewelClickListener implements View.OnClickListener {
   final LoverTalkShakeActivity activity;

   BuyJewelClickListener(LoverTalkShakeActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ApiRequests.instance.getShopList().enqueue(new ShopsLoadCallback(this));
   }
}
