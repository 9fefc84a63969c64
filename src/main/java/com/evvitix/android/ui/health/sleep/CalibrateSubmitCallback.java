/*
 * Network callback for a sleep calibration submitted from AdjustSleepDialog. Both outcomes first
 * dismiss the activity's loading indicator. On an API error it shows a failure toast and leaves
 * the dialog open. On success it applies the dialog's chosen window through submitAdjust and
 * records the message string in two AppDataCache date lists. It then notifies the dialog's
 * listener and closes the dialog.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.SleepUtils;
import com.evvitix.android.utils.ToastHelper;

class CalibrateSubmitCallback extends BaseCallback<Object> {
    /**
     * String that is appended to both log lines and, on success only, stored in the posted-date
     * and adjust-date caches.
     */
    final String message;
    final SleepUpdateModel model;
    final AdjustSleepDialog dialog;
    final AndiosBaseActivity activity;

    CalibrateSubmitCallback(AdjustSleepDialog dialog, AndiosBaseActivity activity, SleepUpdateModel model, String message) {
        this.dialog = dialog;
        this.activity = activity;
        this.model = model;
        this.message = message;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        this.activity.dismissLoading();
        com.blankj.utilcode.util.LogUtils.d("校正提交失败2--->🐶" + this.message);
        ToastHelper.showToast(this.dialog.getActivity(), "校正失败");
    }


    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.dismissLoading();
        com.blankj.utilcode.util.LogUtils.d("校正提交成功1--->🐶" + GsonUtils.toJson(this.model));

        // The chosen window start and end (minutes of the day) are turned into hour and minute,
        // and the four values are passed on in order.
        int[] _parseRange = SleepUtils.parseRange(SleepUtils.minutesToHourMinute(this.dialog.rangeStart));
        int[] _parseRange2 = SleepUtils.parseRange(SleepUtils.minutesToHourMinute(this.dialog.rangeEnd));
        // submitAdjust receives the dialog's mode followed by index 0 and index 1 of the start
        // pair, then index 0 and index 1 of the end pair.
        this.dialog.submitAdjust(this.dialog.mode, _parseRange[0], _parseRange[1], _parseRange2[0], _parseRange2[1]);
        // The same string goes into both caches, and both writes finish before the listener is
        // told and the dialog is dismissed last.
        AppDataCache.addSleepPostedDate(this.dialog.getContext(), this.message);
        AppDataCache.addSleepAdjustDate(this.dialog.getContext(), this.message);
        this.dialog.listener.onConfirm();
        this.dialog.dismiss();
    }
}
