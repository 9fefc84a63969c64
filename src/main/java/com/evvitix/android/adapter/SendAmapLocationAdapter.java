/*
 * BaseQuickAdapter over SendAmapLocationBean. convert fills in the title and snippet of each
 * bean's PoiItem and shows the tick from the bean's checked flag. The single choice lives in the
 * beans themselves and is set by setSelectedPosition.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvitix.android.R;
import com.evvitix.android.model.SendAmapLocationBean;

import java.util.List;

/**
 * Nearby places (AMap) to send as the chat location: title, address and a tick on the chosen one.
 * A tap on a row reaches the item-child listener with the view R.id.action.
 */
public class SendAmapLocationAdapter extends BaseQuickAdapter<SendAmapLocationBean, BaseViewHolder> {

    private final Context context;

    public SendAmapLocationAdapter(List<SendAmapLocationBean> beans, Context context) {
        super(R.layout.item_send_amap_location, beans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SendAmapLocationBean bean) {
        holder.setText(R.id.nameTv, bean.getPoiItem().getTitle());
        holder.setText(R.id.addressTv, bean.getPoiItem().getSnippet());
        // INVISIBLE rather than GONE, so rows keep the tick's space and stay aligned.
        holder.getView(R.id.checkImg).setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // Registers the R.id.action child view so its clicks reach the adapter's item-child click
        // listener.
        holder.addOnClickListener(R.id.action);
    }

    /** Ticks the place at position and clears every other tick. */
    public void setSelectedPosition(int position) {
        // A position outside the list, such as -1, matches no row and so clears every tick.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(i == position);
        }
        // A full redraw, because both the previously ticked row and the new one change.
        notifyDataSetChanged();
    }
}
