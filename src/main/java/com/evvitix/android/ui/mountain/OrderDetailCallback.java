/*
 * Fills OrderCenterActivity's order summary from a CreateOrderCenterBean: item image, name,
 * optional spec, count, and the price, postage, color-jewel fee and total rows. Rows whose amount
 * is empty are hidden. It also copies postage, total, jewel fee and order id into static MyApp
 * fields. It sets the activity's totalMoney and paid flag, which OrderConfirmClickListener later
 * reads to choose between the pay-choice screen and a direct requestOrder. API errors get only the
 * base handling.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.CreateOrderCenterBean;
import com.evvitix.android.utils.colors.StreamUtils;

/**
 * 创建订单信息请求回调
 */
public final class OrderDetailCallback extends BaseCallback<CreateOrderCenterBean> {
    final OrderCenterActivity activity;

    OrderDetailCallback(OrderCenterActivity orderCenterActivity) {
        this.activity = orderCenterActivity;
    }

    @Override
    public void onApiError(BaseBean<CreateOrderCenterBean> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(CreateOrderCenterBean createOrderCenterBean) {
        super.onSuccess(createOrderCenterBean);
        // A null bean skips every update, so values from an earlier load stay on screen and in
        // MyApp.
        if (createOrderCenterBean != null) {
            // Glide loads the item image asynchronously into the badge view, tied to the
            // activity's lifecycle.
            Glide.with(this.activity).load(createOrderCenterBean.getJewelSImg()).into(this.activity.binding.badge);
            TextView textView = this.activity.binding.unitText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.nameTv");
            textView.setText(createOrderCenterBean.getJewelName());
            // The spec row is shown only when a spec value exists; a null value sets it to GONE,
            // so it takes no space in the layout.
            if (createOrderCenterBean.getSpecValue() != null) {
                TextView textView2 = this.activity.binding.hintText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "dataBinding.skuTv");
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = this.activity.binding.hintText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView3, "dataBinding.skuTv");
                textView3.setText(createOrderCenterBean.getSpecValue());
            } else {
                TextView textView4 = this.activity.binding.hintText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView4, "dataBinding.skuTv");
                textView4.setVisibility(View.GONE);
            }
            TextView textView5 = this.activity.binding.suffixText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView5, "dataBinding.numberTv");
            // The count gets an x prefix; for example, a count of 3 shows "x3".
            textView5.setText("x" + createOrderCenterBean.getJewelCount());
            // StreamUtils.isEmpty decides only whether the jewel price row is visible; the price
            // text below is set either way.
            if (StreamUtils.isEmpty(createOrderCenterBean.getJewelPrice())) {
                LinearLayout linearLayout = this.activity.binding.footerLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "dataBinding.diamondLl");
                linearLayout.setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout2 = this.activity.binding.footerLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "dataBinding.diamondLl");
                linearLayout2.setVisibility(View.VISIBLE);
            }
            TextView textView6 = this.activity.binding.label1;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView6, "dataBinding.diamondTv");
            textView6.setText(createOrderCenterBean.getJewelPrice());
            // The RMB amount row follows the same pattern: it is hidden when the price is empty
            // and shown otherwise, and its text is set to ¥ plus the value in both cases.
            if (StreamUtils.isEmpty(createOrderCenterBean.getJewelRmbPrice())) {
                LinearLayout linearLayout3 = this.activity.binding.headerLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "dataBinding.amountLl");
                linearLayout3.setVisibility(View.GONE);
                TextView textView7 = this.activity.binding.subtitle;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView7, "dataBinding.amountTv");
                textView7.setText("￥" + createOrderCenterBean.getJewelRmbPrice());
            } else {
                LinearLayout linearLayout4 = this.activity.binding.headerLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "dataBinding.amountLl");
                linearLayout4.setVisibility(View.VISIBLE);
                TextView textView8 = this.activity.binding.subtitle;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView8, "dataBinding.amountTv");
                textView8.setText("￥" + createOrderCenterBean.getJewelRmbPrice());
            }
            // Postage row: hidden when the fee is empty, visible otherwise. For example, a fee of
            // 8 shows "￥8".
            if (StreamUtils.isEmpty(createOrderCenterBean.getPostFee())) {
                LinearLayout linearLayout5 = this.activity.binding.buttonLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout5, "dataBinding.transportLl");
                linearLayout5.setVisibility(View.GONE);
                TextView textView9 = this.activity.binding.statusText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView9, "dataBinding.transportMoneyTv");
                textView9.setText("￥" + createOrderCenterBean.getPostFee());
            } else {
                LinearLayout linearLayout6 = this.activity.binding.buttonLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout6, "dataBinding.transportLl");
                linearLayout6.setVisibility(View.VISIBLE);
                TextView textView10 = this.activity.binding.statusText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView10, "dataBinding.transportMoneyTv");
                textView10.setText("￥" + createOrderCenterBean.getPostFee());
            }
            // The color-jewel fee row is hidden when the fee is empty; the fee text below is set
            // in both cases through String.valueOf.
            if (StreamUtils.isEmpty(createOrderCenterBean.getColorJewelFee())) {
                LinearLayout linearLayout7 = this.activity.binding.bottomLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout7, "dataBinding.moneyLy");
                linearLayout7.setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout8 = this.activity.binding.bottomLayout;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout8, "dataBinding.moneyLy");
                linearLayout8.setVisibility(View.VISIBLE);
            }
            TextView textView11 = this.activity.binding.amountText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView11, "dataBinding.moneyTv");
            textView11.setText(String.valueOf(createOrderCenterBean.getColorJewelFee()));
            // These static MyApp fields are overwritten on every successful load, so they hold the
            // values of the last order loaded.
            MyApp.orderPostFee = createOrderCenterBean.getPostFee();
            MyApp.orderTotalFee = createOrderCenterBean.getTotalFee();
            MyApp.orderJewelFee = createOrderCenterBean.getColorJewelFee();
            MyApp.orderId = createOrderCenterBean.getOrderId();
            // Paid branch: a non-null total that parses above zero shows the total row and a
            // go-pay label, stores the total, sets paid to true and returns early. For example,
            // "12.50" takes this branch, while "0" or "0.00" falls through to the exchange case.
            if (createOrderCenterBean.getTotalFee() != null) {
                String totalFee = createOrderCenterBean.getTotalFee();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(totalFee, "t.totalFee");
                // Double.parseDouble throws NumberFormatException on a non-numeric total, which
                // ends the update at this point.
                if (Double.parseDouble(totalFee) > 0.0d) {
                    LinearLayout linearLayout9 = this.activity.binding.extraLayout;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout9, "dataBinding.postLy");
                    linearLayout9.setVisibility(View.VISIBLE);
                    // Both branches use the same button background; only the label, the total row
                    // and the paid flag differ.
                    this.activity.binding.label2.setBackgroundResource(com.evvitix.android.R.drawable.bg_green_radis);
                    LinearLayout linearLayout10 = this.activity.binding.extraLayout;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout10, "dataBinding.postLy");
                    linearLayout10.setVisibility(View.VISIBLE);
                    TextView textView12 = this.activity.binding.label2;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView12, "dataBinding.exchangeTv");
                    textView12.setText(this.activity.getString(com.evvitix.android.R.string.order_go_pay));
                    TextView textView13 = this.activity.binding.extraText;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView13, "dataBinding.postTv");
                    textView13.setText("￥" + createOrderCenterBean.getTotalFee());
                    OrderCenterActivity orderCenterActivity = this.activity;
                    String totalFee2 = createOrderCenterBean.getTotalFee();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(totalFee2, "t.totalFee");
                    orderCenterActivity.totalMoney = totalFee2;
                    // With paid set to true, OrderConfirmClickListener opens the pay-choice screen
                    // with this total instead of calling requestOrder.
                    this.activity.paid = true;
                    return;
                }
            }
            // Fallback for a null or non-positive total: totalMoney takes the raw value, the total
            // row is hidden, the button reads confirm-exchange and paid becomes false.
            OrderCenterActivity orderCenterActivity2 = this.activity;
            String totalFee3 = createOrderCenterBean.getTotalFee();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(totalFee3, "t.totalFee");
            orderCenterActivity2.totalMoney = totalFee3;
            LinearLayout linearLayout11 = this.activity.binding.extraLayout;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout11, "dataBinding.postLy");
            linearLayout11.setVisibility(View.GONE);
            this.activity.binding.label2.setBackgroundResource(com.evvitix.android.R.drawable.bg_green_radis);
            TextView textView14 = this.activity.binding.label2;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView14, "dataBinding.exchangeTv");
            // The label text comes from string resources, so it follows the app's current locale.
            textView14.setText(this.activity.getString(com.evvitix.android.R.string.confirm_exchange));
            this.activity.paid = false;
        }
    }
}
