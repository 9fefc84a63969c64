/*
 * Binds each income record row: the operation name, the operation date as yyyy/MM/dd and the
 * operation amount. It then colors the amount text by testing operNum with a Kotlin string
 * contains check. The first three setters read fields null-safe.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.TextTripleBinding;
import com.evvitix.android.model.IncomeRecordBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 我的～收益记录
 */
public final class IncomeRecordAdapter extends ListBindingAdapter<IncomeRecordBean.RecordListBean, TextTripleBinding> {

    /**
     * Used to resolve the two color resources for the amount text.
     */
    private final Context         context;

    public IncomeRecordAdapter(
            final List<? extends IncomeRecordBean.RecordListBean> list,
            final Context context) {
        super(R.layout.item_income_record, list,0);
        this.context = context;
    }

    @Override
    public void bindItem(TextTripleBinding binding, IncomeRecordBean.RecordListBean bean, int position) {
        TextView textView = binding.thirdText;
        textView.setText(bean!=null?bean.getOperName():null);

        textView = binding.firstText;
        textView.setText(DateUtils.formatDate(bean!=null?bean.getOperRecDate():null,"yyyy/MM/dd"));

        textView=binding.secondText;
        textView.setText(bean!=null?bean.getOperNum():null);
        String operNum = bean.getOperNum();
        // The third argument, false, makes the check case-sensitive. One branch applies
        // planet_dark and the other applies colorful_color_motionstep_select, both to secondText.
        if(StringsKt.contains(operNum, "", false))
        {
            binding.secondText.setTextColor(context.getResources().getColor(R.color.planet_dark));
        }else{
            binding.secondText.setTextColor(context.getResources().getColor(R.color.colorful_color_motionstep_select));
        }

    }

}
