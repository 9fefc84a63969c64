/*
 * Lets the user pick a daily step target on a wheel and switch a reminder on or off. The wheel
 * shows the target in thousands, and each item index i maps to (i + 2) * 1000 steps both when
 * reading the stored target and when saving. Save sends the target to the server as a
 * user-extension request. The target is stored locally and the activity finishes with RESULT_OK
 * only after that request succeeds. The reminder switch is stored locally on every tap, with no
 * server call.
 */
package com.evvitix.android.ui.home.motionstep;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.evvitix.android.R;
import com.evvitix.android.adapter.NumberWheelAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.utils.quote.dropview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class MotionSetTargetActivity extends BaseActivity {

	private WheelView targetWheel;
	private CheckBox remindCheckBox;

	private void initViews() {
		targetWheel = findViewById(R.id.target_steps);
		// Items run from 2 to 30, so the selectable targets cover 2000 to 30000 steps, and the
		// cyclic wheel wraps from 30 back to 2.
		targetWheel.setAdapter(new NumberWheelAdapter(2, 30));
		targetWheel.setLabel(getString(R.string.unit_thousand));
		targetWheel.setGravity(Gravity.CENTER);
		targetWheel.setTextSizes(34f, 18f);
		targetWheel.setLineSpacingMultiplier(1.7f);
		targetWheel.setCyclic(true);
		// the wheel starts at 2000 steps, one item per 1000 steps
		targetWheel.setCurrentItem(LanguageUtils.getTargetSteps(this) / 1000 - 2);
		// The whole reminder row takes the click, and the checkbox is flipped in onSingleClick, so
		// the row and the box stay one control.
		findViewById(R.id.fq_remind_layout).setOnClickListener(this);
		remindCheckBox = findViewById(R.id.fq_remind);
		remindCheckBox.setChecked(LanguageUtils.getRemindSwitch(this) == 1);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		findViewById(R.id.title_bar_save).setOnClickListener(this);
	}

	/**
	 * Wraps the target, as a string, in a single ext-info entry with operation type 1. The answer
	 * arrives asynchronously in onTaskResult, which this activity receives as the listener.
	 */
	private void saveTarget(String targetSteps) {
		RequestParams params = new RequestParams();
		params.put("operType", 1);
		List<UserExtInfo> extInfos = new ArrayList<>();
		UserExtInfo extInfo = new UserExtInfo();
		extInfo.attrCode = 16;
		extInfo.attrValue = targetSteps;
		extInfos.add(extInfo);
		params.put("extInfoList", extInfos);
		showLoading(R.string.loading_saving_set);
		requestTask(TaskType.TASK_TYPE_DealUserExt, params, this);
	}

	@Override
	public void onTaskResult(TaskType type, Object result, boolean fromCache) {
		// Loading is hidden before the error check so the dialog closes on both success and
		// failure.
		hideLoading();
		if (result instanceof Throwable) {
			showError(((Throwable) result).getMessage());
			return;
		}
		switch (type) {
			case TASK_TYPE_DealUserExt:
				// The local target is written only on success and is recomputed from the wheel's
				// current item. A failed request leaves both the stored value and this screen
				// unchanged.
				LanguageUtils.saveTargetSteps(this, (targetWheel.getCurrentItem() + 2) * 1000);
				setResult(RESULT_OK);
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHeader(R.layout.activity_motion_set_target, -1, false);
		initViews();
	}

	@Override
	public void onSingleClick(View view) {
		super.onSingleClick(view);
		switch (view.getId()) {
			case R.id.title_bar_back:
				onBackPressed();
				break;
			case R.id.title_bar_save:
				// Worked example: item 6 gives (6 + 2) * 1000 = 8000, which is sent as "8000".
				saveTarget(Integer.toString((targetWheel.getCurrentItem() + 2) * 1000));
				break;
			case R.id.fq_remind_layout:
				remindCheckBox.setChecked(!remindCheckBox.isChecked());
				// The new state is persisted as 1 or 0 immediately, whether or not Save is pressed
				// later.
				LanguageUtils.saveRemindSwitch(MotionSetTargetActivity.this, remindCheckBox.isChecked() ? 1 : 0);
				break;
		}
	}
}
