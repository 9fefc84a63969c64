/*
 * Binding adapter for daily temperature rows: each row shows its day as year/month/day and one
 * ChildTemperatureRecordItem per record in that day's list. The child container is rebuilt from
 * empty on every bind.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.SimpleLinearBinding;
import com.evvitix.android.model.TemperatureListBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;
import com.evvitix.android.widget.custom.view.ChildTemperatureRecordItem;

import java.util.List;

public final class TemperatureRecordAdapter extends ListBindingAdapter<TemperatureListBean.DataListBean, SimpleLinearBinding> {

    /**
     * Used to create the child record views.
     */
    private final Context context;

    public TemperatureRecordAdapter(List<? extends TemperatureListBean.DataListBean> list, Context context) {
        super(R.layout.item_temperature_record, list,0);
        this.context = context;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindItem(SimpleLinearBinding binding, TemperatureListBean.DataListBean bean, int position) {
        TextView textView = binding.labelText;
        // Clearing comes before the null checks so even a null row drops the views of whatever the
        // binding showed before.
        binding.container.removeAllViews();
        Long recDay = null;
        // A null bean or a null recDay leaves the label empty and the row without records.
        if (bean != null) {
            recDay = bean.getRecDay();
        }

        textView.setText(recDay != null ? DateUtils.formatDate(recDay.longValue(), "yyyy/MM/dd") : "");
        if (bean == null) {
            return;
        }

        // A null or empty record list leaves the container empty.
        if (bean.getTemperatureRecordList() != null && bean.getTemperatureRecordList().size() > 0) {
            int size = bean.getTemperatureRecordList().size();
            for (int index = 0; index < size; index++) {
                // The container was cleared above, so a recycled binding shows only this row's records.
                ChildTemperatureRecordItem childTemperatureRecordItem = new ChildTemperatureRecordItem(this.context, null, 0);
                TemperatureListBean.DataListBean.TemperatureRecordListBean temperatureRecordListBean = bean.getTemperatureRecordList().get(index);
                // Each child gets its index in the day's list along with its record.
                childTemperatureRecordItem.bindRecord(index, temperatureRecordListBean);
                binding.container.addView(childTemperatureRecordItem);
            }
        }
    }
}
