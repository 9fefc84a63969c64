/*
 * Lists ScheduleModel entries grouped by their formatted date. A date header appears on the first
 * entry of each group, and a today or yesterday tag appears where it applies. Each section is
 * identified by the hash code of getDataFormat, and bindView compares positions through
 * getPositionForSection to decide where headers go. addOrUpdateSchedule inserts, replaces or
 * removes an entry by schedule id, then re-sorts the list and redraws.
 */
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

public class ScheduleAdapter extends BaseListAdapter<ScheduleModel> implements SectionHeaderProvider, SectionIndexer {
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object[] getSections() {
        // Returns no section labels; only the position-to-section mapping of SectionIndexer is
        // implemented.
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
    public void bindView(int position, ViewHolder viewHolder) {
        int sectionForPosition = getSectionForPosition(position);
        boolean showTip = false;
        int positionForSection = getPositionForSection(sectionForPosition);
        // For entries whose date strings run A, A, B, positions 0 and 2 are the first of their
        // sections and show the header, while position 1 hides it.
        if (position == positionForSection) {
            viewHolder.findView(R.id.rl_title).setVisibility(View.VISIBLE);
        } else {
            viewHolder.findView(R.id.rl_title).setVisibility(View.GONE);
        }
        ScheduleModel item = getItem(position);
        boolean isSameDay = DateUtils.isSameDay(item.getRemindTime());
        boolean isYesterday = DateUtils.isYesterday(item.getRemindTime());
        TextView tipText = (TextView) viewHolder.findView(R.id.tv_today_tip);
        if (isSameDay || isYesterday) {
            showTip = true;
        }
        // The tag shows only for today or yesterday; for any other date its text is also cleared
        // below.
        tipText.setVisibility(!showTip ? View.GONE : View.VISIBLE);
        int todayRes = R.string.today;
        if (isSameDay) {
            ((TextView) viewHolder.findView(R.id.tv_today_tip)).setText(todayRes);
        } else if (isYesterday) {
            ((TextView) viewHolder.findView(R.id.tv_today_tip)).setText(R.string.yesterday);
        } else {
            ((TextView) viewHolder.findView(R.id.tv_today_tip)).setText(null);
        }
        ((TextView) viewHolder.findView(R.id.tv_month_day)).setText(item.getDataFormat());
        TextView contentText = (TextView) viewHolder.findView(R.id.tv_content);
        int pendingColor = Color.WHITE;
        TextView timeText = (TextView) viewHolder.findView(R.id.tv_time);
        // State 0 is drawn in white and gets the today background only on the same day; every
        // other state uses gray text and the gray background.
        if (item.getState() == 0) {
            contentText.setTextColor(pendingColor);
            timeText.setTextColor(pendingColor);
            int backgroundRes = R.drawable.bg_schedule_content_today;
            if (!isSameDay) {
                backgroundRes = R.drawable.bg_schedule_content_common;
            }
            viewHolder.findView(R.id.layout_content).setBackgroundResource(backgroundRes);
        } else {
            int grayColor = Color.parseColor("#FFAEB0C0");
            contentText.setTextColor(grayColor);
            timeText.setTextColor(grayColor);
            viewHolder.findView(R.id.layout_content).setBackgroundResource(R.drawable.bg_schedule_content_gray);
        }
        TextView finishText = (TextView) viewHolder.findView(R.id.tv_finish);
        // State 0 gets the pending label; any other state gets the past label.
        finishText.setText(item.getState() == 0 ? R.string.shedule_pending : R.string.shedule_past);
        contentText.setText(item.getContent());
        ((TextView) viewHolder.findView(R.id.tv_time)).setText(DateUtils.formatDate(item.getRemindTime(), "HH:mm"));
    }

    public void addOrUpdateSchedule(ScheduleModel scheduleModel) {
        int count = getCount();
        int index = -1;
        int position = 0;
        while (true) {
            if (position >= count) {
                break;
            } else if (scheduleModel.getScheduleId() == getItem(position).getScheduleId()) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        // State 3 means removal: a matching id is dropped and not re-added, and an unknown id with
        // state 3 is ignored. Other states replace the entry in place or append it.
        if (index >= 0) {
            this.items.remove(index);
            if (scheduleModel.getState() != 3) {
                this.items.add(index, scheduleModel);
            }
        } else if (scheduleModel.getState() != 3) {
            this.items.add(scheduleModel);
        }
        // Uses ScheduleModel's natural ordering, so an entry's final position comes from its
        // compareTo, not from where it was inserted.
        Collections.sort(this.items);
        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int section) {
        int position = 0;
        while (true) {
            if (position >= getCount()) {
                break;
            } else if (section == getItem(position).getDataFormat().hashCode()) {
                return position;
            } else {
                position++;
            }
        }
        // When no entry has a matching hash, position 0 is returned.
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section value is the String hash code of the date text, so equal date strings always
        // share a section.
        return getItem(position).getDataFormat().hashCode();
    }
}
