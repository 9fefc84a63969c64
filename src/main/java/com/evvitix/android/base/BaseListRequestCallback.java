/*
 * Sends a list request's result back to its BaseListActivity. Completion is signalled first. A
 * Throwable rolls the page back and reports error -1 with its message. A JSON result is parsed
 * into records and delivered with the activity's paging flags.
 */
package com.evvitix.android.base;

import com.evvitix.android.utils.colors.TaskType;

import java.util.List;

import org.json.JSONObject;

class BaseListRequestCallback extends EmptyRequestListener {

    final BaseListActivity activity;

    BaseListRequestCallback(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(TaskType taskType, Object object, boolean needCache) {
        activity.onComplete();
        if (object instanceof Throwable) {
            activity.rollbackPage();
            activity.onError2(-1, ((Throwable) object).getMessage());
        } else {
            JSONObject resultJson = (JSONObject) object;
            // The key into the response JSON comes from getRecordsKey(); a missing key gives an
            // empty string to parseResponse.
            List datas = activity.parseResponse(taskType, resultJson.optString(activity.getRecordsKey()));
            // hasMore is read here, before the reset below, so each success reports the flag set
            // for this request and then clears it.
            activity.onSuccess(datas, activity.isHasMore(), activity.isWithinPageSize(datas.size()));

            activity.onRequestResult(taskType, object);
            activity.setHasMore(false);
        }
    }
}
