/*
 * Binds each exchangeable good to an item_exchange_good row through the list-binding base class.
 * Glide loads the main image with a placeholder and centre crop, and the name is set directly. The
 * price line is built from the optional diamond and RMB prices, with a diamond icon shown only
 * when a diamond price exists. Tapping the row's container opens the detail screen for that good's
 * id.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvitix.android.R;
import com.evvitix.android.databinding.AvatarBinding;
import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.ui.mountain.GoodDetailActivity;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

/**
 * Grid of goods that can be exchanged: picture, name and price (diamonds, RMB or both, as in the
 * recommended goods row). A tap opens the good's detail page.
 */
public final class ExchangeGoodsAdapter extends ListBindingAdapter<ExchangeGoodsBean.DataListBean, AvatarBinding> {

    private final Context context;
    /**
     * One options instance is built once and reused for every bound row.
     */
    private final RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.discover_pic_nofound).centerCrop();

    public ExchangeGoodsAdapter(List<ExchangeGoodsBean.DataListBean> list, Context context) {
        super(R.layout.item_exchange_good, list, 0);
        this.context = context;
    }

    @Override
    public void bindItem(AvatarBinding binding, ExchangeGoodsBean.DataListBean item, int position) {
        Glide.with(context).load(item.getJewelMainImg()).apply(requestOptions).into(binding.avatarImage);
        binding.nameText.setText(item.getJewelName());
        String cj = item.getJewelCjPrice();
        String rmb = item.getJewelRmbPrice();
        Drawable diamond = null;
        if (cj != null) {
            diamond = context.getResources().getDrawable(R.drawable.ic_recommend_dia);
            // setCompoundDrawables draws using the drawable's own bounds, unlike the
            // IntrinsicBounds variant, so the icon gets an explicit 40×40-pixel box here.
            diamond.setBounds(new Rect(0, 0, 40, 40));
        }
        // Set on every bind, null included, so a recycled row does not keep the previous row's
        // diamond icon.
        binding.infoText.setCompoundDrawables(diamond, null, null, null);
        if (cj == null) {
            // With no diamond price, RMB "9.9" shows as "¥9.9", and no price at all shows an empty
            // line.
            binding.infoText.setText(rmb == null ? "" : "\u00a5" + rmb);
        } else {
            // Both prices give, for example, "200 + ¥9.9"; a diamond price alone shows just "200"
            // beside the icon.
            binding.infoText.setText(rmb == null ? cj : cj + " + \u00a5" + rmb);
        }
        // A new listener is made on each bind and captures this row's item, replacing the one left
        // by a recycled row.
        binding.avatarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailActivity.Launcher.start(context, item.getJewelId());
            }
        });
    }
}
