/*
 * Fills item_push_info rows from the base list adapter's items: title, body, creation time
 * formatted by DateUtils as yyyy-MM-dd HH:mm, and an unread dot. removeItem drops one notice and
 * redraws only when that notice was actually in the list.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.utils.DateUtils;

/**
 * Push notices of the notice list: title, body and time, with a red point while unread (state 0).
 */
public class PushInfoAdapter extends BaseListAdapter<PushInfo.PushInfoItem> {

    public PushInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_push_info;
    }

    @Override
    public void bindView(int position, ViewHolder holder) {
        PushInfo.PushInfoItem item = getItem(position);
        ((TextView) holder.findView(R.id.titleTv)).setText(item.title);
        ((TextView) holder.findView(R.id.contentTv)).setText(item.body);
        ((TextView) holder.findView(R.id.timeTv)).setText(DateUtils.formatDate(item.createTime, "yyyy-MM-dd HH:mm"));
        // GONE rather than INVISIBLE, so read rows leave no gap; every state other than 0 counts
        // as read.
        holder.findView(R.id.redPoint).setVisibility(item.state == 0 ? View.VISIBLE : View.GONE);
    }

    /** Removes that notice from the list, if it is there, and redraws. */
    public void removeItem(PushInfo.PushInfoItem item) {
        // Removal uses equals on the item; a null list or an absent item leaves the list unchanged
        // and skips the redraw.
        if (items != null && items.remove(item)) {
            notifyDataSetChanged();
        }
    }
}
