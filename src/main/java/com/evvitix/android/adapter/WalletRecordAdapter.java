package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.TextTripleBinding;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

import f.c.b.Intrinsics;
import f.g.StringsKt;

public final class WalletRecordAdapter extends ListBindingAdapter<WalletRecordBean.RecordListBean, TextTripleBinding> {

    private final Context context;

    public WalletRecordAdapter(List<? extends WalletRecordBean.RecordListBean> list, Context context) {
        super(R.layout.text_triple, list, 0);

        Intrinsics.b(list, "list");
        Intrinsics.b(context, "context");

        this.context = context;
    }

    @Override
    public void convert(TextTripleBinding textTripleBinding, WalletRecordBean.RecordListBean item, int position) {
        Intrinsics.b(textTripleBinding, "binding");

        Context context = this.context;

        TextView titleTv = textTripleBinding.titleTv;
        Intrinsics.a(titleTv, "binding.titleTv");
        titleTv.setText(item != null ? item.getOperName() : null);

        TextView timeTv = textTripleBinding.dateTv;
        Intrinsics.a(timeTv, "binding.dateTv");
        Long date = item != null ? item.getOperRecDate() : null;
        if (date == null) {
            Intrinsics.a();
            throw null;
        }
        timeTv.setText(DateUtils.formatDate(date.longValue(), "yyyy-MM-dd HH:mm:ss"));

        TextView incomeTv = textTripleBinding.incomeTv;
        Intrinsics.a(incomeTv, "binding.incomeTv");
        incomeTv.setText(new StringBuilder().append(item != null ? item.getOperNum() : null).append(context.getString(R.string.piece)).toString());
        String operNumString = item.getOperNum();
        Intrinsics.a(operNumString, "bean.operNum");
        if (StringsKt.a((CharSequence) operNumString, (CharSequence) "", false, 2, (Object) null)) {
            textTripleBinding.incomeTv.setTextColor(context.getResources().getColor(R.color.clickable_text_color));
        } else {
            textTripleBinding.incomeTv.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
    }
}
