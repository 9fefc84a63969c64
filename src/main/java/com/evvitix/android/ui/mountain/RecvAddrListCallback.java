/*
 * Fills the address form from the saved-address list. It finds the entry whose id matches the
 * screen's address id and shows its name, phone, region and detail address. It stores that entry's
 * province, city and district on the activity. The entry itself becomes the selected address, and
 * a JSON round-trip copy becomes the address bean that edits go to.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.CheckRecvAddrBean;
import com.evvitix.android.utils.GsonUtils;

import java.util.List;

public final class RecvAddrListCallback extends BaseCallback {
   final RecvAddrActivity activity;

   RecvAddrListCallback(RecvAddrActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object data) {
      this.showRecvAddresses((List) data);
   }

   public void showRecvAddresses(List<CheckRecvAddrBean> k) {
      super.onSuccess(k);
      if (k != null && !k.isEmpty()) {
         // No match leaves the form untouched; if several entries share the id, the last one wins
         // because every match overwrites the fields.
         for (CheckRecvAddrBean bean : k) {
            int id = bean.getId();
            // The stored address id must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            if (id == Integer.parseInt(RecvAddrActivity.getAddressId(this.activity))) {
               this.activity.binding.secondInput.setText(bean.getName());
               this.activity.binding.thirdInput.setText(bean.getPhoneId());
               this.activity.binding.fourthInput
                     .setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
               this.activity.binding.firstInput.setText(bean.getDetailAddress());
               RecvAddrActivity.setProvince(this.activity, bean.getProvince());
               RecvAddrActivity.setCity(this.activity, bean.getCity());
               RecvAddrActivity.setDistrict(this.activity, bean.getDistrict());
               RecvAddrActivity.setSelectedAddress(this.activity, bean);
               // keep an independent copy of the selected address for editing
               Object copy = GsonUtils.fromJson(GsonUtils.toJson(bean), CheckRecvAddrBean.class);
               RecvAddrActivity.setAddressBean(this.activity, (CheckRecvAddrBean) copy);
            }
         }
      }
   }
}
