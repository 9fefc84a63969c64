/*
 * Debounced card tap for ExchangeRecordAdapter. It opens OrderDetailActivity for the tapped
 * record's order id, using the adapter's context. A record with a null order id throws a
 * NullPointerException instead of starting the screen.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;

import com.evvitix.android.model.MyExchangBean;
import com.evvitix.android.ui.mountain.OrderDetailActivity;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailClickHandler extends DebouncedClickListener {
    final ExchangeRecordAdapter adapter;
    final MyExchangBean.DataListBean bean;

    OrderDetailClickHandler(ExchangeRecordAdapter exchangeRecordAdapter,
                            MyExchangBean.DataListBean dataListBean) {
        this.adapter = exchangeRecordAdapter;
        this.bean = dataListBean;
    }

    @Override
    protected void onSafeClick(View view) {
        OrderDetailActivity.Companion companion = OrderDetailActivity.Companion;
        // The context comes from the adapter, so the screen starts from whatever context the
        // adapter was built with.
        Context context = this.adapter.getContext();
        String orderId = this.bean.getOrderId();
        if (orderId != null) {
            companion.start(context, orderId);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
