/*
 * Handles the reply to one date's sleep submission in a batch. Each outcome adds data to
 * SleepUploadState.uploadedDates and calls checkUploadComplete with key, so the batch can finish
 * even when uploads fail. Only success also records data as posted. Success marks today's sleep
 * data as shared only when data equals expectedData.
 */
package com.evvitix.android.server.manager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import retrofit2.Call;

class SleepSubmitCallback extends BaseCallback<Object> {
    final SleepUploader callback;
    final SleepUpdateModel model;
    final String data;
    final String expectedData;
    final String key;

    SleepSubmitCallback(SleepUploader callback, SleepUpdateModel model, String data, String expectedData, String key) {
        this.callback = callback;
        this.model = model;
        this.data = data;
        this.expectedData = expectedData;
        this.key = key;
    }

    @Override
    public void onApiError(BaseBean<Object> bean) {
        super.onApiError(bean);

        LogUtils.a("睡眠提交失败2--->🐶" + data);
        SleepUploadState.uploadedDates.add(data);
        callback.checkUploadComplete(key);
    }

    @Override
    public void onServerError(BaseBean<Object> bean) {
        // Delegates, so a server error is counted exactly like an API error.
        onApiError(bean);
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);

        SleepUploadState.uploadedDates.add(data);
        callback.checkUploadComplete(key);
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);

        LogUtils.a("睡眠提交成功1--->🐶" + GsonUtils.toJson(model));
        LogManager.getInstance(MyApp.appContext).report(false, null, "睡眠提交成功1--->🐶" + GsonUtils.toJson(model));

        AppDataCache.addSleepPostedDate(SleepUploadState.context, data);
        SleepUploadState.uploadedDates.add(data);

        // Only the submission for expectedData sets the today-shared flag; other dates are only
        // recorded.
        if (data.equals(expectedData)) {
            AppDataCache.saveShareTodaySleepData(SleepUploadState.context, true);
        }

        callback.checkUploadComplete(key);
    }
}
