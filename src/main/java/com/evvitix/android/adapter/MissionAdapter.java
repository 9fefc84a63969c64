/*
 * RecyclerView adapter that lists missions: each row shows the mission name above a vertical group
 * of task views that are built at bind time. The list starts empty and setItems replaces it whole,
 * then triggers a full refresh. Every task view gets a MissionItemListener, so a tap on any task
 * reaches the single MissionListener given to the constructor without saying which task or mission
 * was tapped.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.model.MissionBean;
import com.evvitix.android.widget.custom.view.MissionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionViewHolder> {
    private final Context context;
    private final MissionListener listener;
    /**
     * Never null after construction, so getItemCount can read its size directly.
     */
    private List<? extends MissionBean> items;

    public final class MissionViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout missionLayout;

        private final TextView typeTv;

        public final LinearLayout getMissionLayout() {
            return this.missionLayout;
        }

        public final TextView getTypeTv() {
            return this.typeTv;
        }

        public MissionViewHolder(View itemView) {
            super(itemView);
            View missionView = itemView.findViewById(R.id.missionLy);
            this.missionLayout = (LinearLayout) missionView;
            View typeView = itemView.findViewById(R.id.typeTv);
            this.typeTv = (TextView) typeView;
        }
    }

    public interface MissionListener {
        void onMissionClick();
    }

    public final MissionListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(MissionViewHolder holder, int position) {
        MissionBean missionBean = items.get(position);
        holder.getTypeTv().setText(missionBean.getName());
        // Holders are recycled, so task views from an earlier binding are removed first; without
        // this step the group would grow with every rebind.
        holder.getMissionLayout().removeAllViews();
        Iterable<MissionBean.TaskInfoListBean> taskInfoList = missionBean.getTaskInfoList();
        int index = 0;
        for (MissionBean.TaskInfoListBean taskInfoListBean : taskInfoList) {
            int nextIndex = index + 1;
            // A fresh MissionItem is built in code for each task, with no attribute set and
            // default style 0.
            MissionItem missionItem = new MissionItem(this.context, null, 0);
            holder.getMissionLayout().addView(missionItem);
            int type = missionBean.getType();
            // Every task in one mission is bound with the same mission type.
            missionItem.bindTask(type, taskInfoListBean);
            // Single task, first task and last task get their own background shapes
            if (missionBean.getTaskInfoList().size() == 1) {
                missionItem.getContainer().setBackgroundResource(R.drawable.bg_mission_only);
            } else {
                // Example with three tasks: index 0 gets the first shape, index 1 keeps
                // MissionItem's own background, and index 2, the last index, gets the last shape.
                if (index == 0) {
                    missionItem.getContainer().setBackgroundResource(R.drawable.bg_mission_first);
                }
                List<MissionBean.TaskInfoListBean> taskList = missionBean.getTaskInfoList();
                if (index == CollectionsKt.getLastIndex(taskList)) {
                    missionItem.getContainer().setBackgroundResource(R.drawable.bg_mission_last);
                }
            }
            // The first task hides its separator line, so no line appears above
            // the top of the group.
            if (index == 0) {
                missionItem.getLine().setVisibility(View.GONE);
            }
            // Each task gets its own listener object, but all of them report to the one
            // adapter-level callback.
            missionItem.setListener(new MissionItemListener(this, holder, missionBean));
            index = nextIndex;
        }
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public final void setItems(List<? extends MissionBean> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public MissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_mission, parent, false);
        return new MissionViewHolder(view);
    }

    public MissionAdapter(Context context, MissionListener missionListener) {
        this.context = context;
        this.listener = missionListener;
        this.items = new ArrayList<>();
    }
}
