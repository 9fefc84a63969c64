/*
 * Checks the address form and sends it to the server. Each invalid field gets its own error
 * marker, and then one toast reports that the form is incomplete. Only when every check passes is
 * a request made. It updates the address when the activity has an address id and adds a new one
 * otherwise. The reply goes to RecvAddrUpdateCallback or RecvAddrSaveCallback.
 */
package com.evvitix.android.ui.mountain;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.utils.DebouncedClickListener;

public final class SaveAddressClickListener extends DebouncedClickListener {
   final RecvAddrActivity activity;

   SaveAddressClickListener(RecvAddrActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View v) {
      TextInputEditText nameEd = this.activity.binding.secondInput;
      String name = String.valueOf(nameEd.getText());
      TextInputEditText phoneEd = this.activity.binding.thirdInput;
      String phone = String.valueOf(phoneEd.getText());
      TextInputEditText addrEd = this.activity.binding.firstInput;
      String detail = String.valueOf(addrEd.getText());
      if (TextUtils.isEmpty(name)) {
         TextInputEditText field = this.activity.binding.secondInput;
         field.setError(this.activity.getString(R.string.address_name_empty));
      }

      // The phone must be non-empty and pass RegexUtils.isMobileSimple; "12" fails the pattern and
      // is marked like an empty phone.
      if (TextUtils.isEmpty(phone) || !com.blankj.utilcode.util.RegexUtils.isMobileSimple(phone)) {
         TextInputEditText field = this.activity.binding.thirdInput;
         field.setError(this.activity.getString(R.string.phone_invalid));
      }

      // The region check reads the activity's stored province, city and district, not the text in
      // fourthInput. Those values come from the picker or from a loaded address.
      if (TextUtils.isEmpty(RecvAddrActivity.getProvince(this.activity)) || TextUtils.isEmpty(RecvAddrActivity.getCity(this.activity)) || TextUtils.isEmpty(RecvAddrActivity.getDistrict(this.activity))) {
         this.activity.binding.fourthInput.setError(this.activity.getString(R.string.address_region_empty));
      }

      if (TextUtils.isEmpty(detail)) {
         TextInputEditText field = this.activity.binding.firstInput;
         field.setError(this.activity.getString(R.string.address_detail_empty));
      }

      // Repeats every check above, so all bad fields are marked before the single toast and
      // nothing is sent.
      if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || !com.blankj.utilcode.util.RegexUtils.isMobileSimple(phone) || TextUtils.isEmpty(detail) || TextUtils.isEmpty(RecvAddrActivity.getProvince(this.activity)) || TextUtils.isEmpty(RecvAddrActivity.getCity(this.activity)) || TextUtils.isEmpty(RecvAddrActivity.getDistrict(this.activity))) {
         this.activity.showToastRes(R.string.address_incomplete);
      } else {
         retrofit2.Call call;
         BaseCallback<Object> callback;
         // A non-null address id means an existing address is being edited, and the id is sent as
         // a string with the update.
         if (RecvAddrActivity.getAddressId(this.activity) != null) {
            call = ApiRequests.instance.updateAddress(String.valueOf(RecvAddrActivity.getAddressId(this.activity)), name, phone, RecvAddrActivity.getProvince(this.activity), RecvAddrActivity.getCity(this.activity), RecvAddrActivity.getDistrict(this.activity), detail);
            callback = new RecvAddrUpdateCallback(this);
         } else {
            call = ApiRequests.instance.addAddress(name, phone, RecvAddrActivity.getProvince(this.activity), RecvAddrActivity.getCity(this.activity), RecvAddrActivity.getDistrict(this.activity), detail);
            callback = new RecvAddrSaveCallback(this);
         }
         // The request runs asynchronously, and the chosen callback decides whether the screen
         // closes.
         call.enqueue(callback);
      }
   }
}
