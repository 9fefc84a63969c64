/*
 * BaseQuickAdapter over ChoiceGoogleLocationBean. convert fills in the name, detail, a formatted
 * distance, and a tick taken from the bean's check flag. The single choice is stored in the beans
 * and set by select, which rewrites every flag and redraws.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvitix.android.R;
import com.evvitix.android.model.ChoiceGoogleLocationBean;

import java.util.List;
import java.util.Locale;

/**
 * Nearby places (Google) to send as the chat location: name, address, distance in metres (or km
 * from 1000 m) and a tick on the chosen one. A tap on a row reaches the item-child listener with
 * the view R.id.uploadCl.
 */
public class SendGoogleLocationAdapter extends BaseQuickAdapter<ChoiceGoogleLocationBean, BaseViewHolder> {

    private final Context context;

    public SendGoogleLocationAdapter(List<ChoiceGoogleLocationBean> locations, Context context) {
        super(R.layout.item_send_google_location, locations);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChoiceGoogleLocationBean bean) {
        holder.setText(R.id.nameTv, bean.getName());
        holder.setText(R.id.detailTv, bean.getDetail());
        double distance = bean.getDistance();
        // Formatting follows the raw value: 850.4 gives "850m", 999.6 gives "1000m" because it is
        // still below 1000 before rounding, and 1234 gives "1.2km". Locale.US keeps the decimal
        // point a dot.
        holder.setText(R.id.distanceTv, distance < 1000 ? String.format(Locale.US, "%.0fm", distance)
                : String.format(Locale.US, "%.1fkm", distance / 1000));
        holder.getView(R.id.checkImg).setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.addOnClickListener(R.id.uploadCl);
    }

    /** Ticks the place at position and clears every other tick. */
    public void select(int position) {
        // A position outside the list, such as -1, clears every tick.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheck(i == position);
        }
        notifyDataSetChanged();
    }
}
