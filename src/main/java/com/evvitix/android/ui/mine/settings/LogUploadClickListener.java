/*
 * Starts the log upload flow through the activity's initAppState and logs, without rethrowing, any
 * exception that call throws.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

class LogUploadClickListener implements View.OnClickListener {

    final SettingsFeedbackActivity activity;

    LogUploadClickListener(SettingsFeedbackActivity activity) {
        this.activity = activity;
    }

    /***
     * 上传ZIP数据日志
     */
    @Override
    public void onClick(View v) {
        // A failure here is only written to the log, so the click gives the user no error
        // feedback.
        try {
            activity.initAppState();
        } catch (Exception e) {
            LogUtils.e("get an exception in upload ZipBtRecordLog, message: "+e.getMessage());
        }

    }
}
