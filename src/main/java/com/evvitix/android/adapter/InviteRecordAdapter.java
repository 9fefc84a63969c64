/*
 * Shows invite records in a RecyclerView. onCreateViewHolder inflates item_invite_record and the
 * holder caches its four text views. onBindViewHolder then fills the time, phone, reward and claim
 * status from the record at that position. The list starts empty and is replaced whole by
 * setItems, which redraws every row.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.model.InviteRecordBean;
import com.evvitix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public final class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.InviteRecordViewHolder> {

    /**
     * Never null after construction. setItems must not be given null, because getItemCount reads
     * the list's size.
     */
    private List<? extends InviteRecordBean> items;

    private final Context context;

    /**
     * Replaces the list reference and redraws all rows, since no finer change is reported.
     */
    public final void setItems(List<? extends InviteRecordBean> value){
        this.items=value;
        this.notifyDataSetChanged();
    }

    public InviteRecordAdapter(Context context) {
        super();
        this.context = context;
        this.items=new ArrayList<InviteRecordBean>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(InviteRecordAdapter.InviteRecordViewHolder holder, int position) {
        InviteRecordBean item = this.items.get(position);
        // The creation time is formatted with the pattern yyyy/MM/dd.
        holder.getTime().setText(DateUtils.formatDate(item.getCreateTime(),"yyyy/MM/dd"));
        holder.getPhone().setText(item.getBinvPhone());
        // String concatenation, so a reward of 5 shows as +5.
        holder.getReward().setText("+" + item.getReward());
        TextView statusView = holder.getStatus();
        // State 1 shows the done text in gray. Any other state shows the withdraw text in pink.
        // Both text and color are set, so a reused row never mixes them.
        if (item.getState() == 1) {
            statusView.setTextColor(this.context.getResources().getColor(R.color.main_font_gray_color));
            statusView.setText(this.context.getString(R.string.draw_reward_done));
        } else {
            statusView.setTextColor(Color.parseColor("#FF6E9C"));
            statusView.setText(this.context.getString(R.string.withdraw_draw));
        }
    }

    @Override
    public InviteRecordAdapter.InviteRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_invite_record, parent, false);
        return new InviteRecordAdapter.InviteRecordViewHolder(view);
    }

    /**
     * Looks up the four views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public final class InviteRecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeText;
        private final TextView phoneText;
        private final TextView rewardText;
        private final TextView statusText;

        public final TextView getPhone() {
            return this.phoneText;
        }

        public final TextView getReward() {
            return this.rewardText;
        }

        public final TextView getStatus() {
            return this.statusText;
        }

        public final TextView getTime() {
            return this.timeText;
        }

        public InviteRecordViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.timeTv);
            this.timeText = (TextView) found;
            found = itemView.findViewById(R.id.phoneTv);
            this.phoneText = (TextView) found;
            found = itemView.findViewById(R.id.rewardTv);
            this.rewardText = (TextView) found;
            found = itemView.findViewById(R.id.statusTv);
            this.statusText = (TextView) found;
        }
    }
}
