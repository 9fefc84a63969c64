/*
 * Binds exchange records into CardInfoBinding cards for the item_order layout. Each card shows a
 * price with an optional jewel icon, the spec, name, creation date, count, order id, an icon image
 * and a status label. The status text comes from the shared STATUS_FORMATTER, which maps numeric
 * states to string resources. Each card gets an OrderDetailClickHandler that opens the order
 * detail screen for that record's order id through the adapter's context.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.databinding.CardInfoBinding;
import com.evvitix.android.model.MyExchangBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeRecordAdapter extends ListBindingAdapter<MyExchangBean.DataListBean, CardInfoBinding> {

    /**
     * One shared formatter instance. The marker constructor lets it be built from outside the
     * class while the no-argument constructor stays private.
     */
    public static final StatusFormatter STATUS_FORMATTER = new StatusFormatter(null);
    /**
     * Used for resources and image loading, and through getContext by the click handler to start
     * the detail screen.
     */
    private final Context context;

    public ExchangeRecordAdapter(List<MyExchangBean.DataListBean> list, Context context) {
        super(R.layout.item_order, list, 0);

        // Both arguments must be non-null. These checks throw only after the base constructor has
        // already received the list.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @SuppressLint(value = {""})
    @Override
    public void bindItem(CardInfoBinding cardInfoBinding, MyExchangBean.DataListBean item, int position) {
        // There are three price cases. With only an RMB price, the text is shown with no icon.
        // With only a jewel price, the jewel count follows a jewel icon. With both, the jewel icon
        // is followed by "jewels + ¥rmb". When neither price is set, the title text and icon are
        // left as the recycled row had them.
        Intrinsics.checkNotNullParameter(cardInfoBinding, "binding");

        // price in jewels and/or RMB
        if ((item != null ? item.getJewelPrice() : null) == null && (item != null ? item.getJewelRmbPrice() : null) != null) {
            // Clears any icon a recycled row may still carry.
            cardInfoBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            TextView htv = cardInfoBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(htv, "binding.costTv");
            htv.setText(String.valueOf(new StringBuilder().append("").append(item != null ? item.getJewelRmbPrice() : null).toString()));
        } else if ((item != null ? item.getJewelPrice() : null) != null && (item != null ? item.getJewelRmbPrice() : null) == null) {
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_single_jewel);
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            drawable.setBounds(new Rect(0, 0, 40, 40));
            cardInfoBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextView htv = cardInfoBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(htv, "binding.costTv");
            htv.setText(String.valueOf(item.getJewelPrice()));
        } else if ((item != null ? item.getJewelPrice() : null) != null && (item != null ? item.getJewelRmbPrice() : null) != null) {
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_single_jewel);
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            drawable.setBounds(new Rect(0, 0, 40, 40));
            cardInfoBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextView htv = cardInfoBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(htv, "binding.costTv");
            // For example, jewel price 50 with RMB "9.9" reads "50 + ¥9.9". An empty RMB string
            // drops the " + ¥" part, leaving "50".
            htv.setText(String.valueOf(new StringBuilder().append(item.getJewelPrice())
                    .append(TextUtils.isEmpty(item.getJewelRmbPrice()) ? "" : " + \u00a5")
                    .append(item != null ? item.getJewelRmbPrice() : null).toString()));
        }

        // spec
        if ((item != null ? item.getSpecValue() : null) != null) {
            // The spec view is shown only when a spec value exists. The else branch hides it, so a
            // recycled row does not keep an old spec visible.
            TextView tvv = cardInfoBinding.actionText;
            Intrinsics.checkNotNullExpressionValue(tvv, "");
            tvv.setVisibility(View.VISIBLE);
            TextView tv = cardInfoBinding.actionText;
            Intrinsics.checkNotNullExpressionValue(tv, "");
            tv.setText(item != null ? item.getSpecValue() : null);
        } else {
            TextView tvv = cardInfoBinding.actionText;
            Intrinsics.checkNotNullExpressionValue(tvv, "");
            tvv.setVisibility(View.GONE);
        }

        // name
        TextView tv = cardInfoBinding.valueText;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.nameTv");
        tv.setText(item != null ? item.getJewelName() : null);

        // date
        MyExchangBean.DataListBean dataListBean = item;
        tv = cardInfoBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.dateTv");
        // The date label is the produce_date text, a full-width colon, then the creation time
        // formatted as yyyy.MM.dd.
        StringBuilder sb = new StringBuilder().append(this.context.getString(R.string.produce_date)).append('：');
        // A null item throws here, so the count, id, icon, status and click steps below run only
        // for non-null items.
        if (dataListBean != null) {
            tv.setText(sb.append(DateUtils.formatDate(dataListBean.getCreateTime(), "yyyy.MM.dd")).toString());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // count
        tv = cardInfoBinding.unitText;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.numberTv");
        tv.setText("" + item.getJewelCount());
        // order id
        tv = cardInfoBinding.labelText;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.idTv");
        // The order label is the order resource text followed directly by the order id, with no
        // separator.
        tv.setText(this.context.getString(R.string.order) + "" + item.getOrderId());
        // icon
        Glide.with(this.context).load(item.getJewelSImg()).into(cardInfoBinding.iconImage);
        // status
        tv = cardInfoBinding.footerText;
        Intrinsics.checkNotNullExpressionValue(tv, "binding.statusTv");
        StatusFormatter statusFormatter = STATUS_FORMATTER;
        Context context = this.context;
        tv.setText(statusFormatter.getStatusText(context, item.getState()));
        // Rounds the card corners by 12dp and passes 8 and 0.4f as the remaining shadow arguments.
        cardInfoBinding.cardLayout.setRadiusAndShadow(
                QMUIDisplayHelper.dp2px(this.context, 12),
                8,
                0.4f);
        // A new handler is created on each bind and captures the current item, so a recycled card
        // opens the record it now shows.
        cardInfoBinding.cardLayout.setOnClickListener(new OrderDetailClickHandler(this, item));
    }

    /**
     * Exposed for OrderDetailClickHandler, which starts the detail screen from this context.
     */
    public final Context getContext() {
        return this.context;
    }

    public static final class StatusFormatter {
        private StatusFormatter() {
        }

        public StatusFormatter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps a state code to its label. The codes -1, 0, 1, 4 and 5 each pick a string resource;
         * any other code, such as 2 or 3, yields an empty string.
         */
        public final String getStatusText(Context context,
                                          int status) {
            Intrinsics.checkNotNullParameter(context, "context");

            String statusText = "";

            switch (status) {
                case -1:
                    statusText = context.getString(R.string.already_cancle);
                    Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.already_cancle)");
                    break;
                case 0:
                    statusText = context.getString(R.string.waite_pay);
                    Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.waite_pay)");
                    break;
                case 1:
                    statusText = context.getString(R.string.waite_post);
                    Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.waite_post)");
                    break;
                case 4:
                    statusText = context.getString(R.string.waite_get);
                    Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.waite_get)");
                    break;
                case 5:
                    statusText = context.getString(R.string.waite_end);
                    Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.waite_end)");
                    break;

            }
            return statusText;
        }
    }


}
