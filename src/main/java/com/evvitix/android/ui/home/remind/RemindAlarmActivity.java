/*
 * Wake-up alarm screen. It sets its titled layout, shows the right-hand button and its icon, and
 * hands right-button clicks to AlarmRightClickListener. onTaskResult hides loading and shows the
 * message of a Throwable result, and no task type has a branch of its own.
 */
package com.evvitix.android.ui.home.remind;

import android.os.Bundle;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.common.TaskType;

/**
 * 起床闹钟
 *
 */
public class RemindAlarmActivity extends BaseActivity {

	@Override
	public void onTaskResult(TaskType function, Object result, boolean b) {
		this.hideLoading();
		if (result instanceof Throwable) {
			this.showToast((((Throwable) result).getMessage()));
			return;
		}
		switch (function) {

			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentWithTitle(R.layout.activity_smart_remind_alarm, R.string.alarm);
		// The button and its icon are both made visible, because the layout's visibility for them
		// is not relied on.
		this.findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
		this.findViewById(R.id.btn_right_icon).setVisibility(View.VISIBLE);
		this.findViewById(R.id.btn_right).setOnClickListener(new AlarmRightClickListener(this));

	}


}
