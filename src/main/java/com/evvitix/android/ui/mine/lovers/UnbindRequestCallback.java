/*
 * Handles the reply to the unbind request. An API error shows the server's result description as a
 * toast. Success opens a confirmation dialog: its confirm button runs MyPartnerDialogOkListener
 * and its cancel button does nothing. The activity is reached through the stored click listener.
 */
package com.evvitix.android.ui.mine.lovers;

import androidx.appcompat.app.AlertDialog;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;

public final class UnbindRequestCallback extends BaseCallback<Object> {
   final UnbindClickListener unbindListener;

   UnbindRequestCallback(UnbindClickListener unbindListener) {
      this.unbindListener = unbindListener;
   }

   @Override
   public void onApiError(BaseBean<Object> baseBean) {
      super.onApiError(baseBean);
      AndiosBaseActivity activity = this.unbindListener.activity;
      BaseBean.rspInfoBean rspInfo;
      String resultDesc;
      // A missing body or missing rspInfo means null is passed to showToastMessage.
      if(baseBean != null && (rspInfo = baseBean.getRspInfo()) != null) {
         resultDesc = rspInfo.getResultDesc();
      } else {
         resultDesc = null;
      }

      activity.showToastMessage(resultDesc);
   }

   @Override
   public void onSuccess(Object result) {
      super.onSuccess(result);
      // The dialog's strings come from the chat UI kit's R class imported here, not from the app's
      // own R.
      AlertDialog.Builder builder = new AlertDialog.Builder(this.unbindListener.activity.context);
      builder.setTitle(R.string.app_tip_p08);
      builder.setMessage(R.string.partner_unbound_message);
      builder.setPositiveButton(R.string.partner_unbind_ok, new MyPartnerDialogOkListener(this));
      builder.setNegativeButton(R.string.cancel, NoOpDialogClickListener.INSTANCE);
      builder.show();
   }
}
