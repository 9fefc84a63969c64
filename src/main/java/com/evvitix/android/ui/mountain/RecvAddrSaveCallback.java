/*
 * Handles the reply to adding a new receiving address. Success shows a saved toast and closes the
 * screen. An API error shows a failure toast and leaves the form open.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class RecvAddrSaveCallback extends BaseCallback<Object> {
   final SaveAddressClickListener owner;

   RecvAddrSaveCallback(SaveAddressClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object data) {
      super.onSuccess(data);
      // The toast is shown before finish so it appears while the screen closes.
      this.owner.activity.showToastRes(R.string.recv_addr_saved);
      // RESULT_OK tells the caller to reload its addresses.
      this.owner.activity.setResult(Activity.RESULT_OK);
      this.owner.activity.finish();
   }

   @Override
   public void onApiError(BaseBean<Object> t) {
      super.onApiError(t);
      // The screen stays open with the entered data, so the user can retry.
      this.owner.activity.showToastRes(R.string.recv_addr_save_failed);
   }
}
