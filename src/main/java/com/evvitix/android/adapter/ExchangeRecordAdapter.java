package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.a.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.databinding.CardInfoBinding;
import com.evvitix.android.model.MyExchangBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

import f.c.b.DefaultConstructorMarker;
import f.c.b.Intrinsics;

public final class ExchangeRecordAdapter extends ListBindingAdapter<MyExchangBean.DataListBean, CardInfoBinding> {

    public static final StatusFormatter STATUS_FORMATTER = new StatusFormatter(null);
    private final Context context;

    public ExchangeRecordAdapter(List<MyExchangBean.DataListBean> list, Context context) {
        super(R.layout.card_info, list, 0);

        Intrinsics.b(list, "list");
        Intrinsics.b(context, "context");

        this.context = context;
    }

    @SuppressLint(value = {""})
    @Override
    public void convert(CardInfoBinding cardInfoBinding, MyExchangBean.DataListBean item, int position) {
        Intrinsics.b(cardInfoBinding, "binding");

        // price in jewels and/or RMB
        if ((item != null ? item.getJewelPrice() : null) == null && (item != null ? item.getJewelRmbPrice() : null) != null) {
            cardInfoBinding.costTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            TextView htv = cardInfoBinding.costTv;
            Intrinsics.a(htv, "binding.costTv");
            htv.setText(String.valueOf(new StringBuilder().append("").append(item != null ? item.getJewelRmbPrice() : null).toString()));
        } else if ((item != null ? item.getJewelPrice() : null) != null && (item != null ? item.getJewelRmbPrice() : null) == null) {
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_single_jewel);
            Intrinsics.a(drawable, "drawable");
            drawable.setBounds(new Rect(0, 0, 40, 40));
            cardInfoBinding.costTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextView htv = cardInfoBinding.costTv;
            Intrinsics.a(htv, "binding.costTv");
            htv.setText(String.valueOf(item.getJewelPrice()));
        } else if ((item != null ? item.getJewelPrice() : null) != null && (item != null ? item.getJewelRmbPrice() : null) != null) {
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_single_jewel);
            Intrinsics.a(drawable, "drawable");
            drawable.setBounds(new Rect(0, 0, 40, 40));
            cardInfoBinding.costTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextView htv = cardInfoBinding.costTv;
            Intrinsics.a(htv, "binding.costTv");
            htv.setText(String.valueOf(new StringBuilder().append(item.getJewelPrice()).append("")
                    .append(item != null ? item.getJewelRmbPrice() : null).toString()));
        }

        // spec
        if ((item != null ? item.getSpecValue() : null) != null) {
            TextView tvv = cardInfoBinding.actionText;
            Intrinsics.a(tvv, "");
            tvv.setVisibility(View.VISIBLE);
            TextView tv = cardInfoBinding.actionText;
            Intrinsics.a(tv, "");
            tv.setText(item != null ? item.getSpecValue() : null);
        } else {
            TextView tvv = cardInfoBinding.actionText;
            Intrinsics.a(tvv, "");
            tvv.setVisibility(View.GONE);
        }

        // name
        TextView tv = cardInfoBinding.nameTv;
        Intrinsics.a(tv, "binding.nameTv");
        tv.setText(item != null ? item.getJewelName() : null);

        // date
        MyExchangBean.DataListBean dataListBean = item;
        tv = cardInfoBinding.dateTv;
        Intrinsics.a(tv, "binding.dateTv");
        StringBuilder sb = new StringBuilder().append(this.context.getString(R.string.produce_date)).append('：');
        if (dataListBean != null) {
            tv.setText(sb.append(DateUtils.formatDate(dataListBean.getCreateTime(), "yyyy.MM.dd")).toString());
        } else {
            Intrinsics.a();
            throw null;
        }
        // count
        tv = cardInfoBinding.numberTv;
        Intrinsics.a(tv, "binding.numberTv");
        tv.setText("" + item.getJewelCount());
        // order id
        tv = cardInfoBinding.idTv;
        Intrinsics.a(tv, "binding.idTv");
        tv.setText(this.context.getString(R.string.order) + "" + item.getOrderId());
        // icon
        Glide.b(this.context).a(item.getJewelSImg()).a(cardInfoBinding.iconImage);
        // status
        tv = cardInfoBinding.statusTv;
        Intrinsics.a(tv, "binding.statusTv");
        StatusFormatter statusFormatter = STATUS_FORMATTER;
        Context context = this.context;
        tv.setText(statusFormatter.getStatusText(context, item.getState()));
        cardInfoBinding.cardLayout.a(
                QMUIDisplayHelper.a(this.context, 12),
                8,
                0.4f);
        cardInfoBinding.cardLayout.setOnClickListener(new OrderDetailClickHandler(this, item));
    }

    public final Context getContext() {
        return this.context;
    }

    public static final class StatusFormatter {
        private StatusFormatter() {
        }

        public StatusFormatter(DefaultConstructorMarker marker) {
            this();
        }

        public final String getStatusText(Context context,
                                          int status) {
            Intrinsics.b(context, "context");

            String statusText = "";

            switch (status) {
                case -1:
                    statusText = context.getString(R.string.already_cancle);
                    Intrinsics.a(statusText, "context.getString(R.string.already_cancle)");
                    break;
                case 0:
                    statusText = context.getString(R.string.waite_pay);
                    Intrinsics.a(statusText, "context.getString(R.string.waite_pay)");
                    break;
                case 1:
                    statusText = context.getString(R.string.waite_post);
                    Intrinsics.a(statusText, "context.getString(R.string.waite_post)");
                    break;
                case 4:
                    statusText = context.getString(R.string.waite_get);
                    Intrinsics.a(statusText, "context.getString(R.string.waite_get)");
                    break;
                case 5:
                    statusText = context.getString(R.string.waite_end);
                    Intrinsics.a(statusText, "context.getString(R.string.waite_end)");
                    break;

            }
            return statusText;
        }
    }


}
