/*
 * Shows the love home summary from the server on LoveFragment. It puts the memorial day count and
 * the time album count into their two text views.
 */
package com.evvitix.android.ui.love;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.LoveHomeInfoBean;
import kotlin.jvm.internal.Intrinsics;

public final class LoveHomeInfoCallback extends BaseCallback<LoveHomeInfoBean> {
    LoveHomeInfoCallback(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoveHomeInfoBean loveHomeInfoBean) {
        super.onSuccess(loveHomeInfoBean);
        // A null result leaves whatever text the views already show.
        if (loveHomeInfoBean != null) {
            TextView memoridayTv = (TextView) this.fragment.findCachedView(R.id.memoridayTv);
            Intrinsics.checkExpressionValueIsNotNull(memoridayTv, "memoridayTv");
            // The count is turned into a String so setText shows the number, rather than reading
            // the int as a string resource id.
            memoridayTv.setText(String.valueOf(loveHomeInfoBean.getMemorialDaySize()));
            TextView timeNumberTv = (TextView) this.fragment.findCachedView(R.id.timeNumberTv);
            Intrinsics.checkExpressionValueIsNotNull(timeNumberTv, "timeNumberTv");
            timeNumberTv.setText(String.valueOf(loveHomeInfoBean.getTimeAlbumSize()));
        }
    }

    final LoveFragment fragment;
}
