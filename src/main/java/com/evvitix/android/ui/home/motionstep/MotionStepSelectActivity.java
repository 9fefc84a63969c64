/*
 * Lists the phone and the user's saved devices so one can be chosen as the step source, and
 * controls a sport reminder switch on the server. For each saved device whose capture callback
 * exists and is ready, it starts a step sync task and keeps it so onDestroy can stop it. The saved
 * MAC address preselects a row. Confirm stores the newly chosen MAC, or an empty string for the
 * phone, and sets RESULT_OK only when the choice changed. Toggling the switch sends the new value
 * to the server, and the reply is handled by RemindSwitchListener.
 */
package com.evvitix.android.ui.home.motionstep;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.evvitix.android.R;
import com.evvitix.android.adapter.DeviceListAdapter;
import com.evvitix.android.api.ApiCallback;
import com.evvitix.android.api.ApiHelper;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.SportRemindRecordModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.task.TaskExecutor;
import com.evvitix.android.utils.task.TaskType;

import ble.sdk.core.connection.CaptureCallback;
import ble.sdk.core.connection.ConfigManager;
import ble.sdk.core.sync.StepSyncTask;

import java.util.ArrayList;
import java.util.List;

public class MotionStepSelectActivity extends BaseActivity
implements CompoundButton.OnCheckedChangeListener {

	Context appContext;
	DeviceListAdapter deviceAdapter;
	ToggleButton autoToggle;
	private ListView deviceListView;
	/**
	 * This is the adapter position selected when the screen opened. Confirm compares it with the
	 * adapter's current selection.
	 */
	private int selectedIndex = 0;
	private List<CaptureCallback> deviceList = new ArrayList<>();
	/**
	 * Holds every sync task that was started, so each one can be stopped in onDestroy.
	 */
	private List<StepSyncTask> connectionList = new ArrayList<>();

	private void buildDeviceList() {
		deviceAdapter = new DeviceListAdapter(this);
		ArrayList<UserProd> devices = new ArrayList<>();
		UserProd myPhone = new UserProd();
		myPhone.name = "我的手机";
		myPhone.supportList = "canCountStep";
		// Position 0 is always the phone, so each device's adapter position is its prodList index
		// plus one.
		devices.add(myPhone);
		ArrayList<UserProd> prodList = LanguageUtils.getUserProdList(this);
		if (prodList.size() > 0) {
			for (int i = 0; i < prodList.size(); i++) {
				UserProd prod = prodList.get(i);
				devices.add(prod);
				// A sync is attempted for every saved device, not only the selected one.
				connectDevice(prod);
			}
			if (!TextUtils.isEmpty(LanguageUtils.getConnectedMac(this))) {
				// Worked example: if the saved MAC matches prodList entry 1, selectedIndex becomes
				// 2. If nothing matches, it stays 0 and the phone is selected.
				for (int i = 0; i < prodList.size(); i++) {
					if (prodList.get(i).macAddress
					.equalsIgnoreCase(LanguageUtils.getConnectedMac(this))) {
						// index 0 is the phone itself
						selectedIndex = i + 1;
						break;
					}
				}
			}
		}
		deviceAdapter.setSelected(selectedIndex);
		deviceAdapter.setData(devices);
		deviceListView.setAdapter(deviceAdapter);
	}

	private void initViews() {
		deviceListView = (ListView) findViewById(R.id.devices_list);
		autoToggle = (ToggleButton) findViewById(R.id.mission_switch);
		deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
		buildDeviceList();
		findViewById(R.id.title_bar_confirm).setOnClickListener(this);
		findViewById(R.id.mission_switch).setOnClickListener(this);
		int sportRemindSwitch = LanguageUtils.getSportRemindSwitch(this);
		autoToggle.setChecked(sportRemindSwitch == 1);
		// The listener is attached after setChecked, so restoring the saved state does not send a
		// server request.
		autoToggle.setOnCheckedChangeListener(this);
	}

	private void connectDevice(UserProd prod) {
		ConnectListener connectTask = new ConnectListener(this, prod);
		CaptureCallback captureCallback =
		ConfigManager.getInstance().getCaptureCallback(prod.macAddress);
		// Devices without a ready capture callback get no sync task and are skipped silently.
		if (captureCallback != null && captureCallback.isReady()) {
			StepSyncTask sst = new StepSyncTask(captureCallback,
			new Handler(), connectTask);
			connectionList.add(sst);
			sst.start();
		}
	}

	private void updateSportRemind(boolean flag) {
		// Maps the boolean to 1 or 0 and sends it as a string. The same value goes to
		// RemindSwitchListener to handle the reply.
		Byte switchValue = 0;
		if (flag) {
			switchValue = 1;
		}
		UserInfo userInfo = LanguageUtils.getUserInfo(MyApp.instance);
		SportRemindRecordModel recordModel = new SportRemindRecordModel();
		recordModel.evvitixId = String.valueOf(userInfo.evvitixId);
		recordModel.switchValue = String.valueOf(switchValue);
		TaskType taskType = TaskType.TASK_TYPE_DEAL_USER_SPORT_REMIND_SWITCH;
		RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder()
		.add("record", recordModel);
		TaskExecutor.executeRequest(taskType, builder.build(), new RemindSwitchListener(this, switchValue));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		updateSportRemind(isChecked);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleHeader(R.layout.activity_motion_select, R.string.motion_select_title);
		appContext = this;
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops every task that connectDevice started. Null entries are skipped.
		for (int i = 0; i < connectionList.size(); i++) {
			StepSyncTask task = connectionList.get(i);
			if (task != null) {
				task.stop();
			}
		}
	}

	@Override
	public void onSingleClick(View view) {
		super.onSingleClick(view);
		switch (view.getId()) {
			case R.id.title_bar_confirm:
				// When the selection is unchanged, the screen closes without setting a result.
				if (deviceAdapter.getSelectedIndex() != selectedIndex) {
					if (deviceAdapter.getSelectedIndex() == 0) {
						LanguageUtils.saveConnectedMac(this, "");
					} else {
						ArrayList<UserProd> userProdList = (ArrayList<UserProd>) deviceAdapter.getData();
						// The adapter index indexes the adapter's data list directly, and that
						// list includes the phone at position 0.
						UserProd connectedProd = userProdList.get(deviceAdapter.getSelectedIndex());
						LanguageUtils.saveConnectedMac(this, connectedProd.macAddress);
						ApiHelper.ApiManager.request(30006)
									.execute(new ApiCallback<>());
					}
					setResult(RESULT_OK);
				}
				onBackPressed();
				break;
		}
	}
}
