package com.evvitix.android.ui.love.schedule;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.CommonRemindModel;

import java.util.List;

/**
 * Subclassing Gson's TypeToken captures List<CommonRemindModel> at runtime, so getType() can drive
 * JSON list parsing for ScheduleMemorialAddActivity.
 */
class MemorialTypeToken extends TypeToken<List<CommonRemindModel>>
{
  
   final ScheduleMemorialAddActivity activity;
    MemorialTypeToken(ScheduleMemorialAddActivity activity) {
        this.activity = activity;
    }
}
