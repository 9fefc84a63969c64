/*
 * Shows a list of AmuseItem entries. Each row comes from item_amuse and holds an image plus a
 * title and description taken from the item's ids.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.AmuseItem;
import com.evvitix.android.widget.custom.KissImageView;

import java.util.List;

public class AmuseAdapter extends BaseListAdapter<AmuseItem> {
    @Override
    public int getLayoutId() {
        return R.layout.item_amuse;
    }

    public AmuseAdapter(Context context, List<AmuseItem> list) {
        super(context, list);
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        AmuseItem item = getItem(position);
        KissImageView kissImageView = (KissImageView) viewHolder.findView(R.id.iv_img);
        // The image is set from a resource id, so nothing is loaded over the network and no
        // placeholder is involved.
        kissImageView.setImageResource(item.getImageId());
        ((TextView) viewHolder.findView(R.id.tv_title)).setText(item.getTitleId());
        ((TextView) viewHolder.findView(R.id.tv_desc)).setText(item.getDescId());
    }
}
