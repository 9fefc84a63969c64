/*
 * Receives a location fix for an SOS request, reports it to the presenter, converts the
 * coordinates, and submits them with the address as a DoUserSosSms task. The callback passed in is
 * handed to that task and is never called here.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.CoordinateConverter2;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskType;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;

final class SosLocationCallback implements LocationCallback {
    final QueryListener presenter;
    final DeviceInfo request;
    final TaskCallback callback;

    SosLocationCallback(QueryListener presenter, DeviceInfo request, TaskCallback callback) {
        this.presenter = presenter;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onLocation(WenLocation location) {
        presenter.report(false, request, "收到GPS位置信息..." + GsonUtils.toJson(location));
        // The converted array holds latitude at index 0 and longitude at index 1, which is how the
        // puts below read it.
        double[] latLon = CoordinateConverter2.gcj02ToBd09(location.getLatitude(), location.getLongitude());
        CommonParams params = new CommonParams();
        params.put("position", location.getAddress());
        params.put("longitude", latLon[1]);
        params.put("latitude", latLon[0]);
        params.put("reserv1", location.getLocationMode());
        // triggerType is sent as the string "1", and reserv1 carries the fix's location mode.
        params.put("triggerType", "1");
        HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_DoUserSosSms, params, callback));
    }
}
