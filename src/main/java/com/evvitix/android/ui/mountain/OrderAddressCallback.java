/*
 * Receives the shipping-address list for OrderCenterActivity, shows the first address, stores its
 * id as the order's addressId and then always calls submitPayment. The raw BaseCallback type is
 * used, so onSuccess casts the result to a list before passing it to bindAddress.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.CheckRecvAddrBean;

import java.util.List;

/**
 * 收货地址回调
 */
public final class OrderAddressCallback extends BaseCallback {
    final OrderCenterActivity activity;

    OrderAddressCallback(OrderCenterActivity orderCenterActivity) {
        this.activity = orderCenterActivity;
    }

    @Override
    public void onApiError(BaseBean baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(Object data) {
        bindAddress((List) data);
    }

    /**
     * Only the first entry is used. With a null or empty list nothing is shown and addressId keeps
     * its previous value, but submitPayment still runs.
     */
    public void bindAddress(List<CheckRecvAddrBean> list) {
        super.onSuccess(list);
        if (!(list == null || list.isEmpty())) {
            CheckRecvAddrBean checkRecvAddrBean = list.get(0);
            TextView namePhoneView = this.activity.binding.priceText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(namePhoneView, "dataBinding.namePhoneTv");
            StringBuilder sb = new StringBuilder();
            sb.append(checkRecvAddrBean.getName());
            // Name and phone are joined by two spaces; for example, name A and phone 123 show as
            // "A  123".
            sb.append("  ");
            sb.append(checkRecvAddrBean.getPhoneId());
            namePhoneView.setText(sb.toString());
            TextView addressView = this.activity.binding.title;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(addressView, "dataBinding.addrTv");
            // Province, city, district and detail address are joined with no separator between
            // them.
            addressView.setText(checkRecvAddrBean.getProvince() + checkRecvAddrBean.getCity() + checkRecvAddrBean.getDistrict() + checkRecvAddrBean.getDetailAddress());
            OrderCenterActivity orderCenterActivity = this.activity;
            // The numeric id is stored as a string; OrderConfirmClickListener later parses it back
            // with Integer.parseInt.
            String addressId = String.valueOf(checkRecvAddrBean.getId());
            if (orderCenterActivity != null) {
                orderCenterActivity.addressId = addressId;
            } else {
                throw null;
            }
        }
        this.activity.submitPayment();
    }
}
