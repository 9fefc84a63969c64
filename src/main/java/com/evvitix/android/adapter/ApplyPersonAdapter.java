/*
 * Binds each applicant row of the item_apply_person layout: the avatar through Glide, the
 * nickname, and the record date when one exists. Mode 0 also fills the description line with the
 * joined text. Every field read guards against a null bean.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.databinding.UserBadgeBaseBinding;
import com.evvitix.android.model.ApplyPersonBean;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

public final class ApplyPersonAdapter extends ListBindingAdapter<ApplyPersonBean.DataListBean, UserBadgeBaseBinding> {

    private final Context         context;
    /**
     * Only the value 0 is tested. Any other value leaves nameText as the layout or an earlier bind
     * set it.
     */
    private final int             mode;
    public ApplyPersonAdapter(
            final List<? extends ApplyPersonBean.DataListBean> list,
            final Context context,
            int mode) {
        super(R.layout.item_apply_person, list,0);
        this.context = context;
        this.mode = mode;
    }

    @Override
    @SuppressLint("")
    public void bindItem(UserBadgeBaseBinding binding, ApplyPersonBean.DataListBean bean, int position) {
        Glide.with(context).load(bean!=null?bean.getHeadImage():null).into(binding.avatar);
        TextView textView = binding.roleText;
        textView.setText(bean!=null?bean.getNick():null);
        if(mode==0) {
            TextView desc = binding.nameText;
            desc.setText(String.valueOf(context.getString(R.string.apply_joined_desc)));
        }
        // statusText is written only when a record date exists, formatted with the pattern
        // yyyy/MM/dd. Otherwise it is not touched.
        if((bean!=null?bean.getRecDate():null)!=null) {
            textView = binding.statusText;
            textView.setText(DateUtils.formatDate(bean != null ? bean.getRecDate() : null, "yyyy/MM/dd"));
        }
    }
}
