package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.custom.refreshview.SectionHeaderProvider;

import java.util.Collections;

/**
 * Schedule list grouped by day; a section is the hash of an item's formatted date.
 */
public class ScheduleAdapter extends BaseListAdapter<ScheduleModel> implements SectionHeaderProvider, SectionIndexer {
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public ScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_schedule_common;
    }

    @Override
    public void bindView(int i, ViewHolder viewHolder) {
        int sectionForPosition = getSectionForPosition(i);
        boolean z = false;
        int positionForSection = getPositionForSection(sectionForPosition);
        // Only the first item of each day shows the date title row.
        if (i == positionForSection) {
            viewHolder.findView(R.id.rl_title).setVisibility(View.VISIBLE);
        } else {
            viewHolder.findView(R.id.rl_title).setVisibility(View.GONE);
        }
        ScheduleModel item = getItem(i);
        boolean isSameDay = DateUtils.isSameDay(item.getRemindTime());
        boolean isYesterday = DateUtils.isYesterday(item.getRemindTime());
        TextView textView = (TextView) viewHolder.findView(R.id.tv_today_tip);
        if (isSameDay || isYesterday) {
            z = true;
        }
        textView.setVisibility(!z ? 8 : 0);
        int i2 = R.string.today;
        if (isSameDay) {
            ((TextView) viewHolder.findView(R.id.tv_today_tip)).setText(i2);
        } else if (isYesterday) {
            ((TextView) viewHolder.findView(R.id.tv_today_tip)).setText(R.string.yesterday);
        } else {
            ((TextView) viewHolder.findView(R.id.tv_today_tip)).setText(null);
        }
        ((TextView) viewHolder.findView(R.id.tv_month_day)).setText(item.getDataFormat());
        TextView textView2 = (TextView) viewHolder.findView(R.id.tv_content);
        int i3 = -1;
        TextView textView3 = (TextView) viewHolder.findView(R.id.tv_time);
        if (item.getState() == 0) {
            textView2.setTextColor(i3);
            textView3.setTextColor(i3);
            // Pending items on today's date get the highlighted background, and other pending
            // items the common one.
            int i4 = R.drawable.bg_schedule_content_today;
            if (!isSameDay) {
                i4 = R.drawable.bg_schedule_content_common;
            }
            viewHolder.findView(R.id.layout_content).setBackgroundResource(i4);
        } else {
            int parseColor = Color.parseColor("#FFAEB0C0");
            textView2.setTextColor(parseColor);
            textView3.setTextColor(parseColor);
            viewHolder.findView(R.id.layout_content).setBackgroundResource(R.drawable.bg_schedule_content_gray);
        }
        TextView textView4 = (TextView) viewHolder.findView(R.id.tv_finish);
        textView4.setText(item.getState() == 0 ? R.string.shedule_pending : R.string.shedule_past);
        textView2.setText(item.getContent());
        ((TextView) viewHolder.findView(R.id.tv_time)).setText(DateUtils.formatDate(item.getRemindTime(), "HH:mm"));
    }

    /**
     * Replaces the item with the same schedule id, or appends it when none matches. State 3
     * removes the item instead. The list is re-sorted afterwards.
     */
    public void addOrUpdateSchedule(ScheduleModel scheduleModel) {
        int count = getCount();
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= count) {
                break;
            } else if (scheduleModel.getScheduleId() == getItem(i2).getScheduleId()) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        if (i >= 0) {
            this.items.remove(i);
            if (scheduleModel.getState() != 3) {
                this.items.add(i, scheduleModel);
            }
        } else if (scheduleModel.getState() != 3) {
            this.items.add(scheduleModel);
        }
        Collections.sort(this.items);
        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int i) {
        int i2 = 0;
        while (true) {
            if (i2 >= getCount()) {
                break;
            } else if (i == getItem(i2).getDataFormat().hashCode()) {
                return i2;
            } else {
                i2++;
            }
        }
        // Falls back to 0 when no item matches, and also when the list is empty.
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return getItem(i).getDataFormat().hashCode();
    }
}
