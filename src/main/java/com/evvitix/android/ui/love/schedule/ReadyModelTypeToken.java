/*
 * Captures List<ScheduleModel> as a Gson runtime type; ScheduleReadyActivity.parseResponse uses
 * its getType() to read both server replies and the cached JSON.
 */
package com.evvitix.android.ui.love.schedule;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.ScheduleModel;

import java.util.List;

class ReadyModelTypeToken extends TypeToken<List<ScheduleModel>> 
{

    final ScheduleReadyActivity activity;
    ReadyModelTypeToken(ScheduleReadyActivity activity) {
        this.activity = activity;
    }
}
