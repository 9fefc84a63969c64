/*
 * Fixed four-row RecyclerView adapter for choosing a light slot. Each row shows a pair of ball
 * icons picked by its position. Slots listed in the constructor's int array are marked as existing
 * and cannot be picked, and the single selected position shows a check state. Row clicks go to a
 * PositionClickListener built with this adapter and the row position, and callers can read the
 * selection callback through getListener. setSelected only stores the index, so the caller must
 * refresh the rows before the check marks change.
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

import com.facebook.stetho.R;

import kotlin.collections.ArraysKt;

public final class LightAdapter extends RecyclerView.Adapter<LightAdapter.LightViewHolder> {
    private final Context context;
    /**
     * Light numbers that already exist, counted from 1: position p is blocked when the array
     * contains p + 1.
     */
    private final int[] intArray;

    private final SelectListener listener;

    /**
     * Index of the checked row; as an int field it starts at 0, so the first row shows as checked
     * until setSelected changes it.
     */
    private int selected;

    public interface SelectListener {
        void onSelect(int position);
    }

    public final class LightViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout layout;

        private final ImageView icon1;

        private final ImageView icon2;

        private final TextView checkbox;

        private final TextView existTv;


        public final RelativeLayout getLayout() {
            return this.layout;
        }

        public final ImageView getIcon1() {
            return this.icon1;
        }

        public final ImageView getIcon2() {
            return this.icon2;
        }

        public final TextView getCheckbox() {
            return this.checkbox;
        }

        public final TextView getExistTv() {
            return this.existTv;
        }

        public LightViewHolder(View itemView) {
            super(itemView);
            View layoutView = itemView.findViewById(R.id.content_layout_3);
            this.layout = (RelativeLayout) layoutView;
            this.icon1 = (ImageView) itemView.findViewById(R.id.ball1);
            this.icon2 = (ImageView) itemView.findViewById(R.id.ball2);
            View checkboxView = itemView.findViewById(R.id.checkbox);
            this.checkbox = (TextView) checkboxView;
            View existView = itemView.findViewById(R.id.existTv);
            this.existTv = (TextView) existView;
        }
    }

    public final SelectListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(LightViewHolder holder, int position) {
        // Lights already listed in intArray (1-based) are shown as existing and cannot be picked
        if (ArraysKt.contains(this.intArray, position + 1)) {
            // Example: with intArray {2, 4}, positions 1 and 3 show the existing label, a disabled
            // row and no check box, while positions 0 and 2 stay pickable.
            holder.getExistTv().setVisibility(View.VISIBLE);
            holder.getLayout().setEnabled(false);
            holder.getCheckbox().setVisibility(View.GONE);
        } else {
            holder.getExistTv().setVisibility(View.GONE);
            holder.getLayout().setEnabled(true);
            holder.getCheckbox().setVisibility(View.VISIBLE);
        }
        // Only positions 0 to 3 occur because getItemCount is fixed at 4; every row uses the red
        // ball first and a different colour second.
        switch (position) {
            case 0:
                holder.getIcon1().setImageResource(R.drawable.light_red_ball);
                holder.getIcon2().setImageResource(R.drawable.light_purple_ball);
                break;
            case 1:
                holder.getIcon1().setImageResource(R.drawable.light_red_ball);
                holder.getIcon2().setImageResource(R.drawable.light_green_ball);
                break;
            case 2:
                holder.getIcon1().setImageResource(R.drawable.light_red_ball);
                holder.getIcon2().setImageResource(R.drawable.light_yellow_ball);
                break;
            case 3:
                holder.getIcon1().setImageResource(R.drawable.light_red_ball);
                holder.getIcon2().setImageResource(R.drawable.light_blue_ball);
                break;
        }
        // The check box's enabled state stands in for its checked look, so only the row equal to
        // selected is enabled.
        holder.getCheckbox().setEnabled(this.selected == position);
        // A new listener on each bind keeps the captured position matched to whatever row this
        // recycled holder now shows.
        holder.getLayout().setOnClickListener(new PositionClickListener(this, position));
    }

    public final void setSelected(int position) {
        this.selected = position;
    }

    @Override
    public int getItemCount() {
        // Always four light slots, whatever the contents of intArray.
        return 4;
    }

    @Override
    public LightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_light, parent, false);
        return new LightViewHolder(view);
    }

    public LightAdapter(Context context, int[] intArray, SelectListener selectListener) {
        this.context = context;
        this.intArray = intArray;
        this.listener = selectListener;
    }
}
