/*
 * Validates and submits a withdrawal from the withdraw screen. A WeChat account must be bound and
 * the amount must be at least 10. The screen then shows a wait dialog and sends the amount to the
 * transfer API, and WithdrawRequestCallback handles the outcome.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.EditText;

import com.evvitix.android.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

public final class WithdrawSubmitClick extends DebouncedClickListener {
    final WithDrawActivity activity;

    WithdrawSubmitClick(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        WithDrawActivity withDrawActivity = this.activity;
        String name = SHARE_MEDIA.WEIXIN.getName();
        // Without a bound WeChat account, only a toast is shown and no request is made.
        if (!WithDrawActivity.checkAccountBound(withDrawActivity, name)) {
            this.activity.showToastRes(R.string.withdraw_bind_wechat_first);
            return;
        }
        EditText editText = this.activity.binding.inputEdit;
        String money = editText.getText().toString();
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "withDrawMoney=" + money});
        // Empty input shows the same minimum-amount message as an amount that is too small.
        if (money == null || money.length() == 0) {
            this.activity.showToastRes(R.string.withdraw_min_amount);
            return;
        }
        // amounts below 10 are rejected
        if (Float.parseFloat(money) < 10) {
            this.activity.showToastRes(R.string.withdraw_min_amount);
            return;
        }
        this.activity.showWaitDialog(R.string.sleep_adjust_saving);
        // The text is parsed again here to build the request amount, so the value sent matches the
        // one checked above.
        ApiRequests.instance.transferMoney(Float.parseFloat(money)).enqueue(new WithdrawRequestCallback(this));
    }
}
