/*
 * Shows up to three selected photos as a strip of square thumbnails, followed by an add slot while
 * fewer than three are held. A null item marks the add slot: bindView shows the add icon there and
 * hides the delete button. Taps on the delete button go to the item listener through
 * StripItemClickListener, with the cell's position.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

import java.util.List;

public class PhotoStripAdapter extends BaseListAdapter<String> {
    AdapterView.OnItemClickListener itemClickListener;
    /**
     * Number of add slots appended while fewer than three photos are held.
     */
    private int placeholderCount = 1;


    @Override
    public int getLayoutId() {
        return R.layout.child_photo_strip;
    }

    @Override
    public void bindView(int position, BaseListAdapter.ViewHolder holder) {
        // Each cell is forced to 70 by 70 dp, converted to pixels for the device.
        holder.getRootView().setLayoutParams(new AbsListView.LayoutParams(AppUtils.dpToPx(this.context, 70.0F), AppUtils.dpToPx(this.context, 70.0F)));
        ImageView imageView = (ImageView) holder.findView(R.id.itemImage);
        if (this.getItem(position) != null) {
            imageView.setImageBitmap(BitmapUtils.decodeFile(this.getItem(position)));
            holder.findView(R.id.itemDelete).setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.feedback_addpic);
            holder.findView(R.id.itemDelete).setVisibility(View.GONE);
        }
        holder.findView(R.id.itemDelete).setOnClickListener(new StripItemClickListener(this, position));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public PhotoStripAdapter(Context context, List<String> photos) {
        super(context, photos);
    }


    // While fewer than three photos are set, an extra empty slot is shown
    @Override
    public int getCount() {
        // 0 photos give 1 cell, 2 photos give 3 cells with the last one empty, and 3 photos give 3
        // cells with no empty slot.
        if (super.getCount() < 3) {
            return super.getCount() + placeholderCount;
        }
        return super.getCount();
    }

    @Override
    public String getItem(int position) {
        // Photos are returned only while the list holds one to three entries; positions past the
        // end give null, which marks the add slot.
        if (super.getCount() > 0 && super.getCount() <= 3) {
            if (position < super.getCount()) {
                return super.getItem(position);
            } else {
                return null;
            }
        }

        return null;
    }
}
