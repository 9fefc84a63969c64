/*
 * Fills LoveResponedActivity from the server's last sweet info. It shows a state line naming the
 * partner and sets hasProducts. That flag is what lets LoveResponedDeviceListener send. If the
 * info says a response already happened, it clears the flag again. It then hides the state line,
 * shows the heart view and sets the done text.
 */
package com.evvitix.android.ui.love;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.LastSweetInfoBean;
import kotlin.jvm.internal.Intrinsics;

public final class LoveResponedInfoCallback extends BaseCallback<LastSweetInfoBean> {
    LoveResponedInfoCallback(LoveResponedActivity loveResponedActivity) {
        this.activity = loveResponedActivity;
    }

    @Override
    public void onSuccess(LastSweetInfoBean lastSweetInfoBean) {
        super.onSuccess(lastSweetInfoBean);
        if (lastSweetInfoBean != null) {
            lastSweetInfoBean.getCreateTime();
            TextView stateTv = (TextView) this.activity.findCachedView(R.id.stateTv);
            Intrinsics.checkExpressionValueIsNotNull(stateTv, "stateTv");
            StringBuilder sb = new StringBuilder();
            sb.append(activity.getString(R.string.love_respond_state));
            // The text reads as the state string, then the partner's nick in full-width brackets,
            // for example "state 【nick】"; a null nick appends "null".
            sb.append(" 【");
            sb.append(LoveResponedActivity.getLoveInfo(this.activity).nick);
            sb.append("】");
            stateTv.setText(sb.toString());
            // The flag is set first, so an info that is not yet answered leaves sending enabled.
            LoveResponedActivity.setHasProducts(this.activity, true);
            // An answered info turns sending back off, so a device click cannot send a second
            // response.
            if (lastSweetInfoBean.isRespond()) {
                LoveResponedActivity.setHasProducts(this.activity, false);
                TextView stateTv2 = (TextView) this.activity.findCachedView(R.id.stateTv);
                Intrinsics.checkExpressionValueIsNotNull(stateTv2, "stateTv");
                stateTv2.setVisibility(View.GONE);
                RelativeLayout heartView = (RelativeLayout) this.activity.findCachedView(R.id.heartView);
                Intrinsics.checkExpressionValueIsNotNull(heartView, "heartView");
                heartView.setVisibility(View.VISIBLE);
                TextView responeTv = (TextView) this.activity.findCachedView(R.id.responeTv);
                Intrinsics.checkExpressionValueIsNotNull(responeTv, "responeTv");
                responeTv.setText(activity.getString(R.string.love_respond_done));
                TextView stateTv3 = (TextView) this.activity.findCachedView(R.id.stateTv);
                Intrinsics.checkExpressionValueIsNotNull(stateTv3, "stateTv");
                stateTv3.setVisibility(View.GONE);
            }
        }
    }

    final LoveResponedActivity activity;
}
