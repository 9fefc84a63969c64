/*
 * Binds one day of heart-rate records to a two-field item: the day's date in year/month/day form,
 * and a container filled with one child view per record. Each bind rebuilds the container from the
 * item's record list.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.TwoFieldBinding;
import com.evvitix.android.model.HeartRateListBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;
import com.evvitix.android.widget.custom.view.ChildHeartRecordItem;

import java.util.List;

public final class HeartRateAdapter extends ListBindingAdapter<HeartRateListBean.DataListBean, TwoFieldBinding> {

    @Override
    @SuppressLint("SetTextI18n")
    public void bindItem(TwoFieldBinding binding, HeartRateListBean.DataListBean item, int position) {
        TextView dateView = binding.dateTv;
        Long recDay;
        if (item != null) {
            recDay = item.getRecDay();
        } else {
            recDay = null;
        }

        // The day value is formatted with the yyyy/MM/dd pattern.
        dateView.setText(DateUtils.formatDate(recDay.longValue(), "yyyy/MM/dd"));
        List records = item != null ? item.getHeartRateRecordList() : null;
        binding.container.removeAllViews();
        // A null or empty record list leaves the container empty.
        if (records != null && records.size() > 0) {
            int size = records.size();

            // One record view is added per record; the container is cleared above, so views from
            // an earlier binding do not stay.
            for (int index = 0; index < size; index++) {
                // attrs and style are left to the view's defaults
                ChildHeartRecordItem recordItem = new ChildHeartRecordItem(this.context, null, 0);
                // Each record view receives its index in the list along with the record.
                recordItem.bindRecord(index, (HeartRateListBean.DataListBean.HeartRateRecordListBean) records.get(index));
                binding.container.addView(recordItem);
            }
        }

    }

    /**
     * Used to construct the record views added in bindItem.
     */
    private final Context context;

    public HeartRateAdapter(List<? extends HeartRateListBean.DataListBean> list, Context context) {
        // The item layout and the list are handed to the base adapter.
        super(R.layout.item_heart_record, list, 0);
        this.context = context;
    }
}
