package com.evvitix.android.ui.mountain;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

/**
 * Result of adding a new address.
 */
public final class RecvAddrSaveCallback extends BaseCallback<Object> {
   final SaveAddressClickListener owner;

   RecvAddrSaveCallback(SaveAddressClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object k) {
      super.onSuccess(k);
      this.owner.activity.showToastRes(R.string.recv_addr_saved);
      // -1 is the success result code, which tells the caller to reload its addresses.
      this.owner.activity.setResult(-1);
      this.owner.activity.finish();
   }

   @Override
   public void onApiError(BaseBean<Object> t) {
      super.onApiError(t);
      this.owner.activity.showToastRes(R.string.recv_addr_save_failed);
   }
}
