/*
 * Callback contract, typed to ScheduleModel, that SchedulePresenter reports schedule results to.
 */
package com.evvitix.android.ui.love.schedule.view;

import com.evvitix.android.base.ObjectCallback;
import com.evvitix.android.model.ScheduleModel;

public interface ScheduleView extends ObjectCallback<ScheduleModel> {
}
