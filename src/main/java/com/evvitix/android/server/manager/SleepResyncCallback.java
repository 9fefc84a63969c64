/*
 * Handles the reply to a resync sleep upload for one date. On success it records data as posted,
 * marks today's sleep data as shared, posts the upload-succeeded event, and clears the device
 * state for the model's serial through SleepUploader. An API error or a network failure posts the
 * resync-no-data event instead. SleepUploadState.context supplies the cache context.
 */
package com.evvitix.android.server.manager;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;

import retrofit2.Call;

class SleepResyncCallback extends BaseCallback<Object> {
    final SleepUploader callback;
    final String data;
    final SleepUpdateModel model;

    SleepResyncCallback(SleepUploader callback, String data, SleepUpdateModel model) {
        this.callback = callback;
        this.data = data;
        this.model = model;
    }

    @Override
    public void onApiError(BaseBean<Object> bean) {
        super.onApiError(bean);

        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RESYNC_NO_DATA);
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);

        AppDataCache.addSleepPostedDate(SleepUploadState.context, data);

        AppDataCache.saveShareTodaySleepData(SleepUploadState.context, true);

        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED);

        callback.clearDeviceState(model.getData().getEvvitixSn());
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);

        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RESYNC_NO_DATA);
    }
}
