/*
 * Smart reminder settings screen. onCreate sets the titled layout, binds seven row listeners, and
 * refreshes switch keys 4096 through 4100. A click either requests a permission or opens a sub
 * screen for a result. When a sub screen returns RESULT_OK, onActivityResult maps request codes
 * 1001 to 1005 onto keys 4096 to 4100 and refreshes that one row. Each key reads a pair of
 * SwitchInfo values by index from LanguageUtils and sets a background icon and a toggle image.
 */
package com.evvitix.android.ui.home.remind;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.common.LightColors;

/**
 * 智能提醒设置
 */
public class RemindActivity extends BaseActivity {

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK leave every row as it is.
		if (resultCode == RESULT_OK) {
			int switchKey = 0;
			// Example: request code 1004 from the phone-lost screen maps to key 4099, and
			// refreshSwitch then reads switch infos 10 and 11 and redraws lost_bg and lost_toggle.
			switch (requestCode) {
			case 1001 :
				switchKey = 4096;
				break;
			case 1002 :
				switchKey = 4097;
				break;
			case 1003 :
				switchKey = 4098;
				break;
			case 1004 :
				switchKey = 4099;
				break;
			case 1005 :
				switchKey = 4100;
				break;
			// Any other code returns without refreshing, including 1006 and 1007, which the alarm
			// and envelope rows use.
			default :
				return;
			}
			refreshSwitch(switchKey);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentWithTitle(R.layout.activity_smart_remind, R.string.ai_remind);
		bindClickListeners();
		initSwitches();

	}

	/**
	 * 绑定所有点击事件监听器
	 */
	private void bindClickListeners() {
		findViewById(R.id.rl_phone_notify).setOnClickListener(this);
		findViewById(R.id.rl_message_notify).setOnClickListener(this);
		findViewById(R.id.rl_call_notify).setOnClickListener(this);
		findViewById(R.id.rl_phone_lost).setOnClickListener(this);
		findViewById(R.id.rl_security).setOnClickListener(this);
		findViewById(R.id.rl_alarm).setOnClickListener(this);
		findViewById(R.id.rl_money).setOnClickListener(this);
	}

	/**
	 * 初始化所有开关状态
	 */
	private void initSwitches() {
		refreshSwitch(4096);
		refreshSwitch(4097);
		refreshSwitch(4098);
		refreshSwitch(4099);
		refreshSwitch(4100);
	}

	/**
	 * 刷新单个开关状态
	 */
	private void refreshSwitch(int switchKey) {
		// For a key outside the cases below these stay null, and the check further down skips any
		// view update.
		SwitchInfo normalSwitch = null, appendSwitch = null;
		ImageView normalBg = null, normalToggle = null;
		switch (switchKey) {
		case 4096 :
			normalSwitch = LanguageUtils.getSwitchInfo(1);
			appendSwitch = LanguageUtils.getSwitchInfo(2);
			normalBg = (ImageView) findViewById(R.id.call_bg);
			normalToggle = (ImageView) findViewById(R.id.call_toggle);
			break;
		case 4097 :
			normalSwitch = LanguageUtils.getSwitchInfo(5);
			appendSwitch = LanguageUtils.getSwitchInfo(6);
			normalBg = (ImageView) findViewById(R.id.msg_bg);
			normalToggle = (ImageView) findViewById(R.id.msg_toggle);
			break;
		case 4098 :
			normalSwitch = LanguageUtils.getSwitchInfo(7);
			appendSwitch = LanguageUtils.getSwitchInfo(8);
			normalBg = (ImageView) findViewById(R.id.wechat_bg);
			normalToggle = (ImageView) findViewById(R.id.wechat_toggle);
			break;
		case 4099 :
			normalSwitch = LanguageUtils.getSwitchInfo(10);
			appendSwitch = LanguageUtils.getSwitchInfo(11);
			normalBg = (ImageView) findViewById(R.id.lost_bg);
			normalToggle = (ImageView) findViewById(R.id.lost_toggle);
			break;
		// Key 4100 reads one SwitchInfo and no views, so the condition below excludes it and
		// nothing on screen changes for it.
		case 4100 :
			normalSwitch = LanguageUtils.getSwitchInfo(12);
			break;
		}

		if (switchKey != 4100
				&& normalBg != null && normalToggle != null) {
			normalBg.setVisibility(View.VISIBLE);
			// normalSwitch.switchValue is used as an index into LightColors.icons, so it must fall
			// within that array. A nonzero appendSwitch value shows the on image.
			normalBg.setImageResource(LightColors.icons[normalSwitch.switchValue]);
			normalToggle.setImageResource(appendSwitch.switchValue != 0
					? R.mipmap.ic_switch_on
					: R.mipmap.ic_switch_off);
		}
	}

	/*****申请读取电话状态和接收短信的权限********/
	/**
	 * 申请读取电话状态权限
	 */
	private void requestPhonePermission() {

		// Asks for READ_PHONE_STATE, and the outcome goes to PhonePermissionListener.
		com.yxp.permission.util.lib.b_2.a().a(this, new String[]{Manifest.permission.READ_PHONE_STATE}, new PhonePermissionListener(this));

	}


	/**
	 * 申请接收短信权限
	 */
	private void requestSmsPermission() {

		// Asks for RECEIVE_SMS, and the outcome goes to SmsPermissionListener.
		com.yxp.permission.util.lib.b_2.a().a(this, new String[]{Manifest.permission.RECEIVE_SMS}, new SmsPermissionListener(this));
	}


	/**
	 * 点击事件处理
	 */
	@Override
	public void onSingleClick(View view) {
		super.onSingleClick(view);
		// The click is tracked by view id before it is dispatched.
		trackClick(view.getId());
		Intent intent = null;
		int requestCode = 0;
		switch (view.getId()) {
		case R.id.rl_phone_notify:// 电话通知
			// The phone and SMS rows open no screen here. Whatever follows the permission request
			// happens in their listeners.
			requestPhonePermission();
			return;
		case R.id.rl_message_notify:// 短信通知
			requestSmsPermission();
			return;
		case R.id.rl_call_notify:// 应用通知
			intent = new Intent(this, RemindAppActivity.class);
			// Codes 1003 to 1005 match onActivityResult, so a RESULT_OK return from these screens
			// refreshes the matching row.
			requestCode = 1003;
			break;
		case R.id.rl_phone_lost:// 手机丢了
			intent = new Intent(this, RemindPhoneloseActivity.class);
			requestCode = 1004;
			break;
		case R.id.rl_security:// 防身
			intent = new Intent(this, RemindSOSActivity.class);
			requestCode = 1005;
			break;
		case R.id.rl_alarm:
			// Request code 1006 has no mapping in onActivityResult, so returning from the alarm
			// screen refreshes no switch.
			AlarmActivity.launcher.start(this, 1006);
			return;
		case R.id.rl_money:
			intent = new Intent(this, LuckMoneyActivity.class);
			requestCode = 1007;
			break;
		}
		// The intent stays null when the clicked id matches no case, and then nothing is started.
		if (intent != null) {
			startActivityForResult(intent, requestCode);
			return;
		}
	}

}
