package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.model.InviteRecordBean;
import com.evvitix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public final class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.InviteRecordViewHolder> {

    private List<? extends InviteRecordBean> items;

    private final Context context;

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
        holder.getTime().setText(DateUtils.formatDate(item.getCreateTime(),"yyyy/MM/dd"));
        holder.getPhone().setText(item.getBinvPhone());
        holder.getReward().setText("+" + item.getReward());
        TextView statusView = holder.getStatus();
        if (item.getState() == 1) {
            statusView.setTextColor(this.context.getResources().getColor(2131099889));
            statusView.setText(this.context.getString(2131755636));
        } else {
            statusView.setTextColor(Color.parseColor("#FF6E9C"));
            statusView.setText(this.context.getString(2131757203));
        }
    }

    @Override
    public InviteRecordAdapter.InviteRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131493310, parent, false);
        return new InviteRecordAdapter.InviteRecordViewHolder(view);
    }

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
            View found = itemView.findViewById(2131299075);
            this.timeText = (TextView) found;
            found = itemView.findViewById(2131298380);
            this.phoneText = (TextView) found;
            found = itemView.findViewById(2131298646);
            this.rewardText = (TextView) found;
            found = itemView.findViewById(2131298930);
            this.statusText = (TextView) found;
        }
    }
}
