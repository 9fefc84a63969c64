/*
 * Binds wallet records into three-text rows for the item_income_record layout. Each row shows the
 * operation name, the record time as yyyy-MM-dd HH:mm:ss, and the amount followed by the piece
 * string. The amount's text color is then set from one of two color resources.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.TextTripleBinding;
import com.evvitix.android.model.WalletRecordBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletRecordAdapter extends ListBindingAdapter<WalletRecordBean.RecordListBean, TextTripleBinding> {

    private final Context context;

    /**
     * Both arguments must be non-null. The check on list runs after the base constructor has
     * already taken it.
     */
    public WalletRecordAdapter(List<? extends WalletRecordBean.RecordListBean> list, Context context) {
        super(R.layout.item_income_record, list, 0);

        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public void bindItem(TextTripleBinding textTripleBinding, WalletRecordBean.RecordListBean item, int position) {
        Intrinsics.checkNotNullParameter(textTripleBinding, "binding");

        Context context = this.context;

        TextView titleTv = textTripleBinding.thirdText;
        Intrinsics.checkNotNullExpressionValue(titleTv, "binding.titleTv");
        titleTv.setText(item != null ? item.getOperName() : null);

        TextView timeTv = textTripleBinding.firstText;
        Intrinsics.checkNotNullExpressionValue(timeTv, "binding.dateTv");
        // The record date is required. A null item or null date throws here, so the amount steps
        // below run only for records that have one.
        Long date = item != null ? item.getOperRecDate() : null;
        if (date == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        timeTv.setText(DateUtils.formatDate(date.longValue(), "yyyy-MM-dd HH:mm:ss"));

        TextView incomeTv = textTripleBinding.secondText;
        Intrinsics.checkNotNullExpressionValue(incomeTv, "binding.incomeTv");
        // For example, operNum "+20" is shown as "+20" followed directly by the piece text.
        incomeTv.setText(new StringBuilder().append(item != null ? item.getOperNum() : null).append(context.getString(R.string.piece)).toString());
        // operNum must be non-null, or the check below throws before any color is set.
        String operNumString = item.getOperNum();
        Intrinsics.checkNotNullExpressionValue(operNumString, "bean.operNum");
        if (StringsKt.contains(operNumString, "", false)) {
            textTripleBinding.secondText.setTextColor(context.getResources().getColor(R.color.clickable_text_color));
        } else {
            textTripleBinding.secondText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
    }
}
