/*
 * Shows a fixed two-item guide list. The count comes from the two drawables in imageIds, and each
 * position gets its drawable, a title and a set of visible text lines. Position 0 shows text1 to
 * text3, hides text4 and uses the night title; any other position does the reverse and uses the
 * awake title. The shared ItemViewHelper is called when a row is created, with the parent and
 * view, and when it is bound, with the position and count.
 */
package com.evvitix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.widget.item.ItemViewHelper;

public final class StepStatusAdapter extends RecyclerView.Adapter<StepStatusAdapter.StepViewHolder> {
    private final Activity activity;
    private final ItemViewHelper stepHelper;
    /**
     * Its length, 2, sets the item count. Positions index it directly, so its order pairs the
     * first drawable with night_step_title and the second with awake_step_title.
     */
    private int[] imageIds;

    public StepStatusAdapter(Activity context) {
        super();
        this.activity = context;
        this.imageIds = new int[]{R.drawable.healthy_sleep_phone_explain_night, R.drawable.healthy_sleep_phone_explain_moring};
        this.stepHelper = new ItemViewHelper();
    }


    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        // The helper gets the position and the total count, 2, on every bind.
        this.stepHelper.onBindViewHolder(holder.itemView, position, this.getItemCount());
        holder.getIcon().setImageResource(this.imageIds[position]);
        TextView titleView;
        Activity host;
        int textRes;
        // Both branches set all four text lines, so a reused holder never keeps the other layout's
        // visibility.
        if (position == 0) {
            holder.getText1().setVisibility(View.VISIBLE);
            holder.getText2().setVisibility(View.VISIBLE);
            holder.getText3().setVisibility(View.VISIBLE);
            holder.getText4().setVisibility(View.GONE);
            titleView = holder.getTitle();
            host = this.activity;
            textRes = R.string.night_step_title;
            titleView.setText(host.getString(textRes));
        } else {
            holder.getText1().setVisibility(View.GONE);
            holder.getText2().setVisibility(View.GONE);
            holder.getText3().setVisibility(View.GONE);
            holder.getText4().setVisibility(View.VISIBLE);
            titleView = holder.getTitle();
            host = this.activity;
            textRes = R.string.awake_step_title;
            titleView.setText(host.getString(textRes));
        }

    }

    @Override
    public int getItemCount() {
        return this.imageIds.length;
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, then handed to the helper before the
        // holder caches its views.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_sleep_guide, parent, false);
        this.stepHelper.onCreateViewHolder(parent, view);
        return new StepViewHolder(view);
    }

    /**
     * Caches the icon, the four text lines and the title from item_sleep_guide, once per row.
     */
    public final class StepViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView text1;
        private final TextView text2;
        private final TextView text3;
        private final TextView text4;
        private final TextView title;

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getText1() {
            return this.text1;
        }

        public final TextView getText2() {
            return this.text2;
        }

        public final TextView getText3() {
            return this.text3;
        }

        public final TextView getText4() {
            return this.text4;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public StepViewHolder(View itemView) {
            super(itemView);

            this.icon = (ImageView) itemView.findViewById(R.id.img);
            View found = itemView.findViewById(R.id.tx1);
            this.text1 = (TextView) found;
            found = itemView.findViewById(R.id.tx2);
            this.text2 = (TextView) found;
            found = itemView.findViewById(R.id.tx3);
            this.text3 = (TextView) found;
            found = itemView.findViewById(R.id.tx4);
            this.text4 = (TextView) found;
            found = itemView.findViewById(R.id.titleTv);
            this.title = (TextView) found;
        }
    }
}
