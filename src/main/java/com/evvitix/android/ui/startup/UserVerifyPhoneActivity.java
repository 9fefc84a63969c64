package com.evvitix.android.ui.startup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.Md5Utils;

public class UserVerifyPhoneActivity extends BaseActivity {
	Button sendCodeButton;
	/*倒计时*/
	Runnable countdownTask = new CountdownTask(this);
	String countryCode = "+86";
	private String areaName = "\u4e2d\u56fd";
	int countdownSeconds = 60;
	int codeType = 0;
	int sendCount = 0;
	Handler mHandler;
	private String password;
	int flowType;
	private CheckBox agreeCheckBox;
	String phoneNumber;
	private String encryptedPassword;
	private UserInfo pendingUserInfo;

	/*
	 	恢复输入框默认样式
	 */
	final void applyTextColors() {
		((EditText)findViewById(2131297119)).setTextColor(getResources().getColor(2131099890));
		((EditText) findViewById(2131298100)).setTextColor(getResources().getColor(2131099890));
		findViewById(2131297771).setBackgroundResource(2131231276);
		findViewById(2131297771).setBackgroundResource(2131231276);
	}

	private void startCountdown() {
		countdownSeconds = 60;
		mHandler = new CountdownHandler(this);
		mHandler.postDelayed(countdownTask, 1000L);
	}

	private void submitVerifyStep() {
		UserInfo evvitixUserInfo;
		String verifyCode = ((EditText) findViewById(2131297119)).getText().toString();
		String inputPassword = ((EditText) findViewById(2131298100)).getText().toString();
		password = inputPassword;
		if(TextUtils.isEmpty(verifyCode))
		{
			showToastRes(2131756449);
			return;
		}
		int type = flowType;
		CommonParams commonParams;
		if(type == 1)
		{
			if(AppUtils.isValidPassword(inputPassword))
			{
				//检验密码格式
				String hashedPassword = Md5Utils.md5(inputPassword);
				hashedPassword = Md5Utils.md5(new StringBuffer(hashedPassword).append("1a3").toString());
				if(this.userInfo == null)
				{
					this.userInfo = new UserInfo();
				}
				/*注册*/
				commonParams = new CommonParams();
				evvitixUserInfo = this.userInfo;
				evvitixUserInfo.phoneId = phoneNumber;
				evvitixUserInfo.password = hashedPassword;
				evvitixUserInfo.countryCode = countryCode;
				evvitixUserInfo.reserv1 = areaName;
				evvitixUserInfo.pushId = MyApp.instance.getPushId();
				commonParams.put("userInfo", this.userInfo);
				this.showProgressDialog(2131757044);
				commonParams.put("verifyCode", verifyCode);
				this.sendRequest(TaskType.TASK_TYPE_ADDUser, commonParams, this);
				return;
			}
			((EditText)findViewById(2131298100)).setTextColor(getResources().getColor(2131099891));
			showError(2131756382);
		}else{
			CommonParams commonParams1;
			if(type == 3)
			{
				if(this.userInfo == null)
				{
					this.userInfo = new UserInfo();
				}
				commonParams1 = new CommonParams();
				evvitixUserInfo = this.userInfo;
				evvitixUserInfo.phoneId = phoneNumber;
				evvitixUserInfo.countryCode = countryCode;
				evvitixUserInfo.reserv1 = areaName;
				commonParams1.put("userInfo", this.userInfo);
				this.showProgressDialog(2131757044);
				commonParams1.put("verifyCode", verifyCode);
				this.sendRequest(TaskType.TASK_TYPE_ADDUser, commonParams1, this);
				return;
			}
			if(type != 2)
			{
				/*修改密码*/
				if(type == 4)
				{
					if(AppUtils.isValidPassword(inputPassword))
					{
						String hashedPassword = Md5Utils.md5(inputPassword);
						encryptedPassword = Md5Utils.md5(new StringBuffer(hashedPassword).append("1a3").toString());
						this.showProgressDialog(2131757044);
						commonParams1 = new CommonParams();
						commonParams1.put("phoneId", phoneNumber);
						commonParams1.put("countryCode", countryCode);
						commonParams1.put("verifyCode", verifyCode);
						commonParams1.put("password", encryptedPassword);
						this.showProgressDialog(2131757044);
						this.sendRequest(TaskType.TASK_TYPE_ResetUserPasswd, commonParams1, this);
						return;
					}else{
						((EditText)findViewById(2131298100)).setTextColor(getResources().getColor(2131099891));
						showError(2131756382);
						findViewById(2131297761).setBackgroundResource(2131231275);
					}
				}
				return;
			}
			if(AppUtils.isValidPassword(inputPassword))
			{
				String hashedPassword = Md5Utils.md5(inputPassword);
				/*密码需要md5两次*/
				hashedPassword = Md5Utils.md5(new StringBuffer(hashedPassword).append("1a3").toString());
				commonParams1 = new CommonParams();
				commonParams1.put("phoneId", phoneNumber);
				commonParams1.put("countryCode", countryCode);
				commonParams1.put("verifyCode", verifyCode);
				commonParams1.put("password", hashedPassword);
				this.showProgressDialog(2131757044);
				this.sendRequest(TaskType.TASK_TYPE_ResetUserPasswd, commonParams1, this);
				return;
			}
			((EditText)findViewById(2131298100)).setTextColor(getResources().getColor(2131099891));
			showError(2131756382);
		}
		findViewById(2131297761).setBackgroundResource(2131231275);
	}

	private void readIntentArgs() {
		try {
			flowType = getIntent().getIntExtra("regist_or_findpw", 1);
			phoneNumber = getIntent().getStringExtra("phone");
			countryCode = getIntent().getStringExtra("areCode");
			areaName = getIntent().getStringExtra("areName");
		}catch (Exception ex)
		{
			return;
		}

		if(TextUtils.isEmpty(countryCode))
		{
			if(this.userInfo != null)
			{
				countryCode = this.userInfo.countryCode;
			}
		}
		this.bindListeners();
		int flow = flowType;
		if (flow != 1 && flow != 2 && flow != 4) {
			if (flow == 3) {
				try {
					this.userInfo = (UserInfo)this.getIntent().getExtras().getSerializable("userinfo");
				} catch (Exception ex) {
					this.userInfo = new UserInfo();
				}
				codeType = 4;
				((Button) findViewById(2131296627)).setText(2131756917);
				showAgreementLink();
			}
		} else {
			if(flowType == 1)
			{
				codeType = 1;
			}else{
				codeType = 5;
			}
			((Button)findViewById(2131296627)).setText(2131756929);
			showSendCodeLayout();
		}
	}

	private void bindListeners() {
		((EditText)findViewById(2131297119)).addTextChangedListener(new VerifyPhoneInputWatcher(this));
		((EditText)findViewById(2131298100)).addTextChangedListener(new VerifyCodeInputWatcher(this));
		((TextView)findViewById(2131299194)).setText(getString(2131757070, countryCode + " " + phoneNumber));
		/*确定按钮*/
		findViewById(2131296627).setOnClickListener(this);
		agreeCheckBox = (CheckBox)findViewById(2131299302);
		agreeCheckBox.setOnCheckedChangeListener(new VerifyPhonePasswordToggleListener(this));
		sendCodeButton = (Button)findViewById(2131296620);
		int msgIndex;
		if(flowType == 3)
        {
            msgIndex = 2131756449;
        }else if(flowType == 2)
        {
            msgIndex = 2131755665;
        }else{
            msgIndex = 2131756937;
        }
		showHint(msgIndex);
		findViewById(2131297185).setOnClickListener(this);
		findViewById(2131297188).setOnClickListener(this);
		findViewById(2131297189).setOnClickListener(this);
		/*关闭输入法*/
		findViewById(2131298003).setOnClickListener(this);
		/*返回按钮*/
		findViewById(2131299256).setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		startCountdown();
	}

	private void showAgreementLink() {
		findViewById(2131299160).setVisibility(0);
		SpannableString ss = new SpannableString(Html.fromHtml(getString(2131756852)));
		/*添加自定义处理过程，需要指定开始位置和结束位置，以及处理Click的Listener*/
		int pos;
		String language = AppDataCache.getLanguage(this);
		if (language.startsWith("zh_")) {
			pos = 9;
		} else if (language.startsWith("ru_")) {
			pos = 21;
		} else {
			pos = 33;
		}
		ss.setSpan(new ProtocolSpan(this), ss.length()-pos, ss.length(), 0x21);
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#03a9f4")), ss.length()-pos, ss.length(), 0x21);
		((TextView) findViewById(2131299160)).setText(ss);
		//设置TextView展示HTML的超链接，指定HTML的View之后，超链接默认是没有点击功能，必须加上这句话，才会有点击的功能。
		((TextView) findViewById(2131299160)).setMovementMethod(LinkMovementMethod.getInstance());
		findViewById(2131297761).setVisibility(8);
		}

	private void showSendCodeLayout() {
		findViewById(2131299160).setVisibility(8);
		findViewById(2131297761).setVisibility(0);
	}

	final void showPolicyLink() {
		SpannableString ss = new SpannableString(Html.fromHtml(getString(2131756983)));
		int startPos;
		int endPos;
		/*添加自定义处理过程，需要指定开始位置和结束位置，以及处理Click的Listener*/
		String language = AppDataCache.getLanguage(this);
		if (language.startsWith("zh_")) {
			startPos = 12;
			endPos = 16;
		} else if (language.startsWith("ru_")) {
			startPos = 47;
			endPos = 62;
		} else {
			startPos = 59;
			endPos = 68;
		}
        ss.setSpan(new ProtocolSpan(this), startPos, endPos, 33);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#63677F")), startPos, endPos, 33);
        /*设置TextView展示HTML的超链接，指定HTML的View之后，超链接默认是没有点击功能，必须加上这句话，才会有点击的功能。*/
        ((TextView)findViewById(2131299194)).setText(ss);
        ((TextView)findViewById(2131299194)).setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void showError(int string) {
		((TextView)findViewById(2131299257)).setTextColor(getResources().getColor(2131099891));
		showToast(getString(string));
	}

	final void showHint(int string)  {
		this.<TextView>findViewById(2131299257).setTextColor(getResources().getColor(2131099888));
		showToast(getString(string));
	}

	@Override
	public void onTaskResult(TaskType taskType, Object obj, boolean isFromServer) {
		if(obj instanceof Throwable)
		{
			if(obj instanceof ApiException)
			{
				if(((ApiException)obj).getCode() == -75)
				{
					this.dismissProgress();
					((EditText)findViewById(2131297119)).setTextColor(getResources().getColor(2131099891));
					findViewById(2131297771).setBackgroundResource(2131231275);
					showError(2131755672);
				}else{
					this.showTextAndDismiss(((Throwable)obj).getMessage());
				}
			}else {
				this.dismissProgress();
				super.showToast(((Throwable)obj).getMessage());
			}
		}else{
			Intent intent = new Intent();
			switch (taskType) {
				case TASK_TYPE_LOGIN:
					if(TextUtils.isEmpty(encryptedPassword))
					{
						if(flowType == 1)
						{
							SharedPreferences sharedPreferences = this.getSharedPreferences("EVVITIX_INFO", 0);
							String phoneId = phoneNumber.replace(this.countryCode, "");
							sharedPreferences.edit().putString("NAME", phoneId)
									.putString("WENWENPSD", password)
									.putString("AREACODE", countryCode).commit();
						}
						AppDataCache.saveAuthModelData(this, this.pendingUserInfo);
						intent.setClass(this, MainActivity.class);
						intent.setAction("ActionMainFromLogin");
						intent.setFlags(268468224);
						MyApp.instance.startActivity(intent);
					}else{
						return;
					}
					break;
				case TASK_TYPE_ADDUser:
				{
					CommonParams params;
					if(flowType == 1)
					{
						super.showToast(getString(2131756551));
						this.dismissProgress();
						try {
							password = Md5Utils.md5(password);
							password = Md5Utils.md5(new StringBuffer(password).append("1a3").toString());
						}catch (Exception ex)
						{
							com.blankj.utilcode.util.LogUtils.a(ex.getMessage());
						}
						params = new CommonParams();
						UserInfo loginUserInfo = new UserInfo();
						loginUserInfo.phoneId = phoneNumber;
						loginUserInfo.password = password;
						loginUserInfo.countryCode = countryCode;
						loginUserInfo.pushId = MyApp.instance.getPushId();
						pendingUserInfo = new UserInfo();
						this.pendingUserInfo.phoneId = phoneNumber;
						this.pendingUserInfo.password = password;
						pendingUserInfo.countryCode = countryCode;
						params.put("userInfo", loginUserInfo);
						this.showProgressDialog(2131756050);
						AppDataCache.setLoginType(this, 0);
					}else{
						//登录前设置pushId
						params = new CommonParams();
						this.userInfo.pushId = MyApp.instance.getPushId();
						params.put("userInfo", this.userInfo);
						AppDataCache.setLoginType(this, 2);
						this.pendingUserInfo = this.userInfo;
					}
					this.sendRequest(TaskType.TASK_TYPE_LOGIN, params, this);
					return;
				}
				case TASK_TYPE_ResetUserPasswd:
					if(flowType == 2)
					{
						/*修改密码,需要退出登录，重新登录*/
						super.showToast(getString(2131757028));
						AppDataCache.clearLoginInfo(this);
						AppDataCache.saveAuthModelData((Context) this, (UserInfo) null);
						SharedPreferences sharedPreferences = this.getSharedPreferences("EVVITIX_INFO", 0);
						String phoneNumber2 = phoneNumber.replace(this.countryCode, "");
						sharedPreferences.edit().putString("NAME", phoneNumber2).putString("WENWENPSD", "")
								.putString("AREACODE", countryCode).commit();
						intent.setClass(this,UserLoginActivity.class);
						startActivity(intent);
						org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_PASSWORD_RESET));
					}else {
						super.showToast(getString(2131756576));
					}
					if(!TextUtils.isEmpty(encryptedPassword))
					{
						AppDataCache.updateLoginUserInfoField(this, "password", encryptedPassword);
					}
					this.dismissProgress();
					break;
				case TASK_TYPE_SendSmsCode:
					if(sendCount == 0)
					{
						this.dismissProgress();
						((TextView)findViewById(2131299194)).setText(getString(2131757070,new Object[]{countryCode+" "+phoneNumber}));
					}else {
						super.showToast(getString(2131756855));
						this.dismissProgress();
					}
					startCountdown();
					return;
				default:
					return;
			}
			finish();
		}
	}

	@Override
	public void showToast(String string) {
		((TextView)findViewById(2131299257)).setText(string);
	}

	@Override
	public void onClick(View view) {
		EditText editText = null;
		applyTextColors();
		int id = view.getId();
		switch(id)
		{
			case 2131296620:
			{
				/*发送验证码*/
				sendCount = 0;
				applyTextColors();
				CommonParams params = new CommonParams();
				params.put("phoneId", phoneNumber);
				params.put("countryCode", countryCode);
				params.put("smstype", 0);
				params.put("codeType", codeType);
				showProgressDialog(2131757044);
				sendRequest(TaskType.TASK_TYPE_SendSmsCode, params, this);
				break;
			}
			case 2131296627:
				/*确定*/
				applyTextColors();
				submitVerifyStep();
				break;
			case 2131297185:
				editText = (EditText)findViewById(2131297119);
				editText.setText(null);
				return;
			case 2131297188:
				editText = (EditText)findViewById(2131298100);
				editText.setText(null);
				return;
			case 2131297189:
				agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
				break;
			case 2131298003:
				/*关闭输入法*/
				AppUtils.hideKeyboard(UserVerifyPhoneActivity.this);
				break;
			case 2131299256:
				/*返回*/
				onBackPressed();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		this.setLayoutWithVisibility(2131493095, -1, false);
		this.readIntentArgs();
	}
}
