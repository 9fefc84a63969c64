/*
 * Fills the summary header of the group record screen from a server response. Total reward, total
 * count, finished count and rate each go into a text view of the activity's binding.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.databinding.ListPageBinding5;
import com.evvitix.android.model.ApplyRecordHeadBean;
import com.evvitix.android.model.BaseBean;

public final class ApplyRecordHeadCallback extends BaseCallback<ApplyRecordHeadBean> {
    final ApplyGroupRecordActivity activity;

    ApplyRecordHeadCallback(ApplyGroupRecordActivity applyGroupRecordActivity) {
        this.activity = applyGroupRecordActivity;
    }

    @Override
    public void onSuccess(ApplyRecordHeadBean applyRecordHeadBean) {
        super.onSuccess(applyRecordHeadBean);
        // A null body leaves the header unchanged, so the text views are written only when a
        // response arrives.
        if (applyRecordHeadBean != null) {
            ListPageBinding5 listPageBinding5 = this.activity.binding;
            TextView textView = listPageBinding5.emptyText;
            textView.setText(applyRecordHeadBean.getTotalReward());
            TextView textView2 = listPageBinding5.subtitleText;
            // The counts go through String.valueOf so that setText always receives text, whatever
            // numeric type the getters return.
            textView2.setText(String.valueOf(applyRecordHeadBean.getTotalNum()));
            TextView textView3 = listPageBinding5.noteText;
            textView3.setText(String.valueOf(applyRecordHeadBean.getFinishNum()));
            TextView textView4 = listPageBinding5.countText;
            textView4.setText(applyRecordHeadBean.getRate());
        }
    }

    @Override
    public void onApiError(BaseBean<ApplyRecordHeadBean> baseBean) {
        super.onApiError(baseBean);
    }
}
