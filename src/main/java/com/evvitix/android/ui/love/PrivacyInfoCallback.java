/*
 * Applies the server's privacy settings to PrivacyActivity. The self switch is stored as the
 * activity's sent-greeting flag and shown as an on or off switch image. The partner's switch hides
 * or shows remindStartTv and picks the text for tag22. The push_tb toggle gets its
 * PushToggleClickListener only here, after the flag has been loaded from the server.
 */
package com.evvitix.android.ui.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.PrivacyBean;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyInfoCallback extends BaseCallback<PrivacyBean> {

    PrivacyInfoCallback(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public void onSuccess(PrivacyBean privacyBean) {
        super.onSuccess(privacyBean);
        if (privacyBean != null) {
            // The flag must be set before the listener is attached, because
            // PushToggleClickListener decides its path from it.
            PrivacyActivity.setSentGreeting(this.activity, privacyBean.isSelfSwitch());
            if (privacyBean.isSelfSwitch()) {
                ((ImageView) this.activity.findCachedView(R.id.push_tb)).setImageResource(R.drawable.on_switch);
            } else {
                ((ImageView) this.activity.findCachedView(R.id.push_tb)).setImageResource(R.drawable.off_switch);
            }
            TextView remindStartTv = (TextView) this.activity.findCachedView(R.id.remindStartTv);
            Intrinsics.checkExpressionValueIsNotNull(remindStartTv, "remindStartTv");
            // The reminder view shows only while the partner's switch is off.
            remindStartTv.setVisibility(privacyBean.isLoverSwitch() ? View.GONE : View.VISIBLE);
            TextView tag22 = (TextView) this.activity.findCachedView(R.id.tag22);
            Intrinsics.checkExpressionValueIsNotNull(tag22, "tag22");
            tag22.setText(privacyBean.isLoverSwitch() ? activity.getString(R.string.love_privacy_partner_shares) : activity.getString(R.string.love_privacy_partner_hides));
            ((ImageView) this.activity.findCachedView(R.id.push_tb)).setOnClickListener(new PushToggleClickListener(this));
        }
    }


    final PrivacyActivity activity;
}
