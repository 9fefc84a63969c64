/*
 * Handles the sleep-upload response for StartSleepActivity. Every outcome closes the loading
 * dialog and shows a toast. On success it also resets the stored start time to 0, records today's
 * local date as posted, flags today's data for sharing, sets a result of -1 (Activity.RESULT_OK)
 * and finishes the screen.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartSleepCallback extends BaseCallback<Object> {

    final StartSleepActivity activity;

    StartSleepCallback(StartSleepActivity a) {
        this.activity = a;
    }

    @Override
    public void onApiError(BaseBean<Object> bean) {
        super.onApiError(bean);
        this.activity.dismissLoading();
        this.activity.showToastRes(R.string.sleep_upload_failed);
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        this.activity.dismissLoading();
        this.activity.showToastRes(R.string.sleep_upload_succeeded);
        AppDataCache.saveStartSleepTime(activity, 0L);
        // The format uses the device's default time zone, so the posted date is the local calendar
        // day in yyyy-MM-dd form.
        String foramtDate = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        AppDataCache.addSleepPostedDate(activity.context, foramtDate);
        // -1 equals Activity.RESULT_OK, which tells the calling screen that the upload succeeded.
        this.activity.setResult(-1);
        AppDataCache.saveShareTodaySleepData(activity.context, true);
        this.activity.finish();
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);
        this.activity.dismissLoading();
        this.activity.showToastRes(R.string.sleep_upload_network_error);
    }

}
