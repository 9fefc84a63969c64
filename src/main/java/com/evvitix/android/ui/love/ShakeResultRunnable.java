/*
 * Applies a shake response on the UI thread. A null result does nothing. Otherwise it logs the
 * result as JSON. Success hides stateTv, shows heartView and writes the done text into responeTv.
 * Failure writes the failed text into stateTv, leaving heartView alone. Views are reached through
 * the host activity's findCachedView.
 */
package com.evvitix.android.ui.love;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.SweetResultBean;
import com.evvitix.android.utils.GsonUtils;
import kotlin.jvm.internal.Intrinsics;

final class ShakeResultRunnable implements Runnable {

    @Override
    public final void run() {
        if (result != null) {
            LogUtils.a("shake result = " + GsonUtils.toJson(result));
            TextView textView;
            Activity activity;
            int stringRes;
            // The branch only picks a target view and string; the single setText below writes it.
            if (result.isActionSuccuess()) {
                TextView stateTv = (TextView)this.parent.host.activity.findCachedView(R.id.stateTv);
                Intrinsics.checkExpressionValueIsNotNull(stateTv, "stateTv");
                stateTv.setVisibility(View.GONE);
                RelativeLayout heartView = (RelativeLayout)this.parent.host.activity.findCachedView(R.id.heartView);
                Intrinsics.checkExpressionValueIsNotNull(heartView, "heartView");
                heartView.setVisibility(View.VISIBLE);
                textView = (TextView)this.parent.host.activity.findCachedView(R.id.responeTv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "responeTv");
                activity = this.parent.host.activity;
                stringRes = R.string.love_respond_done;
            } else {
                TextView stateTv = (TextView)this.parent.host.activity.findCachedView(R.id.stateTv);
                Intrinsics.checkExpressionValueIsNotNull(stateTv, "stateTv");
                // On failure stateTv stays visible and itself carries the message.
                textView = stateTv;
                activity = this.parent.host.activity;
                stringRes = R.string.love_respond_failed;
            }

            // For example, success writes love_respond_done into responeTv, and failure writes
            // love_respond_failed into stateTv.
            textView.setText(activity.getString(stringRes));
        }

    }

    ShakeResultRunnable(ShakeResultCallback parent, SweetResultBean result) {
        this.parent = parent;
        this.result = result;
    }

    final ShakeResultCallback parent;
    final SweetResultBean result;
}
