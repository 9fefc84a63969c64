/*
 * Fills the order detail screen from an OrderDetailBean after the request succeeds. Each bean
 * field is written into one bound view, and the order is status, courier, order number, buyer
 * details, product, fees, time and message. Each of the three fee rows is shown or hidden together
 * with its divider line, depending on whether StreamUtils.isEmpty reports that row's fee as empty.
 * A null bean leaves the whole screen unchanged.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.adapter.ExchangeRecordAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.databinding.AbstractOrderDetailBinding;
import com.evvitix.android.model.OrderDetailBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.colors.StreamUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailCallback2 extends BaseCallback<OrderDetailBean> {
    final OrderDetailActivity orderDetailActivity;

    OrderDetailCallback2(OrderDetailActivity activity) {
        this.orderDetailActivity = activity;
    }

    @Override
    public void onSuccess(OrderDetailBean t) {
        super.onSuccess(t);
        // A null body skips every update, so the views keep whatever they held before.
        if (t != null) {
            TextView textView = this.orderDetailActivity.binding.courseDate;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.statusTv");
            // The numeric state becomes display text through the formatter shared with
            // ExchangeRecordAdapter, so both screens word a given state the same way.
            textView.setText(ExchangeRecordAdapter.STATUS_FORMATTER.getStatusText(this.orderDetailActivity, t.getState()));
            // Without a courier company the courier line keeps its previous text, even if a
            // courier number exists. With a company, the text is the company, a fixed separator
            // character, then the number, and a null number appears as "null".
            if (t.getCourierCompany() != null) {
                textView = this.orderDetailActivity.binding.rightArrow;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.transportTv");
                textView.setText(t.getCourierCompany() + (char) 65306 + t.getCourierNum());
            }
            textView = this.orderDetailActivity.binding.sDate;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.idTv");
            // The order number is prefixed with the shop_order_no string and the same separator
            // character.
            textView.setText(this.orderDetailActivity.getString(R.string.shop_order_no) + (char) 65306 + t.getOrderId());
            textView = this.orderDetailActivity.binding.ssLeft;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.nameTv");
            textView.setText(t.getBuyerName());
            textView = this.orderDetailActivity.binding.discountData;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.phoneTv");
            textView.setText(t.getBuyerPhone());
            textView = this.orderDetailActivity.binding.actualAttend;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.addrTv");
            textView.setText(t.getBuyerAddress());
            // Glide loads the image asynchronously, and the request is bound to this activity's
            // lifecycle.
            Glide.with(this.orderDetailActivity).load(t.getJewelSImg()).into(this.orderDetailActivity.binding.ivDate);
            textView = this.orderDetailActivity.binding.sCurrency;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.goodNameTv");
            textView.setText(t.getJewelName());
            // The spec view becomes visible only when a spec value exists; otherwise it is set to
            // GONE, so it takes no layout space.
            if (t.getSpecValue() != null) {
                textView = this.orderDetailActivity.binding.canceledOrder;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.skuTv");
                textView.setVisibility(View.VISIBLE);
                textView = this.orderDetailActivity.binding.canceledOrder;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.skuTv");
                textView.setText(t.getSpecValue());
            } else {
                textView = this.orderDetailActivity.binding.canceledOrder;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.skuTv");
                textView.setVisibility(View.GONE);
            }
            textView = this.orderDetailActivity.binding.tTitle;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.numberTv");
            // A count of 3 is shown as "x3".
            textView.setText("x" + t.getJewelCount());
            RelativeLayout relativeLayout;
            View view;
            // An empty post fee hides the row and its divider, but the text is still written in
            // both branches. The fee view therefore always holds the prefix character followed by
            // the value.
            if (StreamUtils.isEmpty(t.getPostFee())) {
                relativeLayout = this.orderDetailActivity.binding.rlMainLayout;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataBinding.transportMoneyRl");
                relativeLayout.setVisibility(View.GONE);
                view = this.orderDetailActivity.binding.line3;
                Intrinsics.checkExpressionValueIsNotNull(view, "dataBinding.line3");
                view.setVisibility(View.GONE);
                textView = this.orderDetailActivity.binding.remainTimes;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.transportMoneyTv");
                textView.setText(String.valueOf((char) 65509) + t.getPostFee());
            } else {
                relativeLayout = this.orderDetailActivity.binding.rlMainLayout;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataBinding.transportMoneyRl");
                relativeLayout.setVisibility(View.VISIBLE);
                view = this.orderDetailActivity.binding.line3;
                Intrinsics.checkExpressionValueIsNotNull(view, "dataBinding.line3");
                view.setVisibility(View.VISIBLE);
                textView = this.orderDetailActivity.binding.remainTimes;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.transportMoneyTv");
                textView.setText(String.valueOf((char) 65509) + t.getPostFee());
            }
            // The cost row and its divider use the same empty test on the colour jewel fee.
            if (StreamUtils.isEmpty(t.getColorJewelFee())) {
                relativeLayout = this.orderDetailActivity.binding.rlBottom;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataBinding.costMoneyRl");
                relativeLayout.setVisibility(View.GONE);
                view = this.orderDetailActivity.binding.line2;
                Intrinsics.checkExpressionValueIsNotNull(view, "dataBinding.line2");
                view.setVisibility(View.GONE);
            } else {
                relativeLayout = this.orderDetailActivity.binding.rlBottom;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataBinding.costMoneyRl");
                relativeLayout.setVisibility(View.VISIBLE);
                view = this.orderDetailActivity.binding.line2;
                Intrinsics.checkExpressionValueIsNotNull(view, "dataBinding.line2");
                view.setVisibility(View.VISIBLE);
            }
            // This text is written whatever the test above decided, with no prefix character,
            // unlike the post and total fees.
            textView = this.orderDetailActivity.binding.tName;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.costMoneyTv");
            textView.setText(String.valueOf(t.getColorJewelFee()));
            // The payment row and its divider follow the same rule for the total fee, and the text
            // is again written with the prefix character in both branches.
            if (StreamUtils.isEmpty(t.getTotalFee())) {
                relativeLayout = this.orderDetailActivity.binding.ivTime;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataBinding.realPaymentRl");
                relativeLayout.setVisibility(View.GONE);
                view = this.orderDetailActivity.binding.line4;
                Intrinsics.checkExpressionValueIsNotNull(view, "dataBinding.line4");
                view.setVisibility(View.GONE);
                textView = this.orderDetailActivity.binding.qrCode;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.realPaymentTv");
                textView.setText(String.valueOf((char) 65509) + t.getTotalFee());
            } else {
                relativeLayout = this.orderDetailActivity.binding.ivTime;
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "dataBinding.realPaymentRl");
                relativeLayout.setVisibility(View.VISIBLE);
                view = this.orderDetailActivity.binding.line4;
                Intrinsics.checkExpressionValueIsNotNull(view, "dataBinding.line4");
                view.setVisibility(View.VISIBLE);
                textView = this.orderDetailActivity.binding.qrCode;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.realPaymentTv");
                textView.setText(String.valueOf((char) 65509) + t.getTotalFee());
            }
            textView = this.orderDetailActivity.binding.tTotal;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.dateTv");
            // DateUtils renders the creation time with a fixed pattern that includes seconds.
            textView.setText(String.valueOf(DateUtils.formatDate(t.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            textView = this.orderDetailActivity.binding.actualTotal;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.remarksTv");
            // The buyer's message is written last, as received.
            textView.setText(t.getLeaveMessage());
        }
    }
}
