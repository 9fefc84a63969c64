/*
 * Opens the apply detail screen when a record row is clicked. ApplyRecordAdapter creates one of
 * these per bound row, passing itself for its context and passing the row's bean.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.ApplyRecordListBean;
import com.evvitix.android.ui.health.sport.moneygame.ApplyDetailActivity;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ApplyDetailClickListener extends DebouncedClickListener {
    final ApplyRecordAdapter      owner;
    final ApplyRecordListBean.DataListBean bean;

    ApplyDetailClickListener(ApplyRecordAdapter owner, ApplyRecordListBean.DataListBean bean) {
        super();
        this.owner = owner;
        this.bean = bean;
    }

    /**
     * Runs when the base listener hands on a click. The bean may be null, since
     * ApplyRecordAdapter's bind treats it as nullable.
     */
    @Override
    protected void onSafeClick(View view) {
        ApplyDetailActivity.Companion.start(owner.getContext(),this.bean);
    }
}
