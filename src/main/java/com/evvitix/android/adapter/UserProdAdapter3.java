/*
 * RecyclerView adapter for picking one of the user's devices. Each row shows a UserProd's name,
 * serial number and icon, plus a check state that only the selected row has. Glide loads the icon
 * from the device's stored path when one is set; otherwise a built-in image is chosen by product
 * type. Row clicks go through PositionClickListener2, which writes selectedPosition back here and
 * refreshes all rows.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.stetho.R;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.UserProd;

import java.util.ArrayList;
import java.util.List;

public final class UserProdAdapter3 extends RecyclerView.Adapter<UserProdAdapter3.DeviceViewHolder> {
    private final Context context;
    private List<? extends UserProd> items;

    /**
     * Starts at 0, so the first row shows as checked until a row is clicked or the position is
     * set.
     */
    private int selectedPosition;

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout layout;

        private final TextView nameTv;

        private final TextView snTv;

        private final ImageView iconImg;

        private final TextView checkbox;

        public final RelativeLayout getLayout() {
            return this.layout;
        }

        public final TextView getNameTv() {
            return this.nameTv;
        }

        public final TextView getSnTv() {
            return this.snTv;
        }

        public final ImageView getIconImg() {
            return this.iconImg;
        }

        public final TextView getCheckbox() {
            return this.checkbox;
        }

        public DeviceViewHolder(View itemView) {
            super(itemView);
            View layoutView = itemView.findViewById(R.id.content_layout_3);
            this.layout = (RelativeLayout) layoutView;
            View nameView = itemView.findViewById(R.id.nameTv);
            this.nameTv = (TextView) nameView;
            View iconView = itemView.findViewById(R.id.arrow_2);
            this.iconImg = (ImageView) iconView;
            View snView = itemView.findViewById(R.id.snTv);
            this.snTv = (TextView) snView;
            View checkboxView = itemView.findViewById(R.id.checkbox);
            this.checkbox = (TextView) checkboxView;
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.getNameTv().setText(items.get(position).name);
        holder.getSnTv().setText(items.get(position).evvitixSn);
        // storePath stays null when the item has no icon object.
        String storePath = null;
        int useDefaultIcon = 1;
        if (items.get(position).icon != null) {
            storePath = items.get(position).icon.storePath;
        }
        // Example: a null icon gives a null storePath, and an empty storePath has length 0; both
        // keep useDefaultIcon at 1, while any non-empty path sets it to 0.
        if (!(storePath == null || storePath.length() <= 0)) {
            useDefaultIcon = 0;
        }
        if (useDefaultIcon == 0) {
            // Glide is scoped to the adapter's context and loads the path directly into the row's
            // icon.
            Glide.with(this.context).load(storePath).into(holder.getIconImg());
        } else {
            // prodType is used as an array index, so it must lie within the bounds of
            // Constant.jewelImgBig.
            holder.getIconImg().setImageResource(Constant.jewelImgBig[items.get(position).prodType]);
        }
        // The enabled state stands in for checked, so only the selected row's box is enabled.
        holder.getCheckbox().setEnabled(this.selectedPosition == position);
        holder.getLayout().setOnClickListener(new PositionClickListener2(this, position));
    }

    public final void setItems(List<? extends UserProd> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows itself; PositionClickListener2 calls notifyDataSetChanged right
     * after setting the position.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_device_check, parent, false);
        return new DeviceViewHolder(view);
    }

    public UserProdAdapter3(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
}
