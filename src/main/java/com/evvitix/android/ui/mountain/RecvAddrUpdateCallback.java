/*
 * Sent by SaveAddressClickListener when the address id is set.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

/**
 * Result of updating an existing address; success closes the screen with RESULT_OK.
 */
public final class RecvAddrUpdateCallback extends BaseCallback<Object> {
   final SaveAddressClickListener owner;

   RecvAddrUpdateCallback(SaveAddressClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object data) {
      super.onSuccess(data);
      this.owner.activity.showToastRes(R.string.recv_addr_updated);
      this.owner.activity.setResult(Activity.RESULT_OK);
      this.owner.activity.finish();
   }

   @Override
   public void onApiError(BaseBean<Object> t) {
      // After the base handling, a failure toast is shown; the screen stays open with the edited
      // values so the save can be retried.
      super.onApiError(t);
      this.owner.activity.showToastRes(R.string.recv_addr_update_failed);
   }
}
