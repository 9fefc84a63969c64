/*
 * Verifies a phone number by SMS code for the flow named by the regist_or_findpw extra. Flow 1
 * registers with a new password, flows 2 and 4 reset the password, and flow 3 registers the
 * passed-in userinfo without a password. readIntentArgs sets up the screen and starts a countdown.
 * The send button requests a code, and submit runs submitVerifyStep, which sends TASK_TYPE_ADDUser
 * or TASK_TYPE_ResetUserPasswd. onTaskResult chains the successes: ADDUser leads to
 * TASK_TYPE_LOGIN, which caches pendingUserInfo and opens MainActivity, while a reset either sends
 * the user to the login screen or simply finishes.
 */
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

import com.evvitix.android.R;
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
	/**
	 * Overwritten by the areCode extra in readIntentArgs, which can leave it null; an empty value
	 * then falls back to userInfo.countryCode when a userInfo exists.
	 */
	String countryCode = "+86";
	private String areaName = "\u4e2d\u56fd";
	/**
	 * Reset to 60 by every startCountdown call.
	 */
	int countdownSeconds = 60;
	/**
	 * Sent as codeType with each SMS request. readIntentArgs sets 1 for flow 1, 5 for flows 2 and
	 * 4, and 4 for flow 3, and leaves 0 for any other flow.
	 */
	int codeType = 0;
	/**
	 * Chooses how an SMS success is shown: 0 refreshes the tips text, and any other value shows
	 * the resent toast. The send button sets it to 0.
	 */
	int sendCount = 0;
	Handler mHandler;
	/**
	 * Raw typed password, saved on every submit; in flow 1 the ADDUser success branch replaces it
	 * with its hash before logging in.
	 */
	private String password;
	int flowType;
	private CheckBox agreeCheckBox;
	String phoneNumber;
	/**
	 * Set only by flow 4 in submitVerifyStep. When it is non-empty, a LOGIN result is ignored and
	 * a reset result also updates the cached login password.
	 */
	private String encryptedPassword;
	/**
	 * The user saved as the auth model once TASK_TYPE_LOGIN succeeds; filled in by the ADDUser
	 * success branch.
	 */
	private UserInfo pendingUserInfo;

	/*
	 	恢复输入框默认样式
	 */
	final void applyTextColors() {
		((EditText)findViewById(R.id.et_verify_code)).setTextColor(getResources().getColor(R.color.main_font_input_color));
		((EditText) findViewById(R.id.mima_edit)).setTextColor(getResources().getColor(R.color.main_font_input_color));
		findViewById(R.id.ll_verify_code).setBackgroundResource(R.drawable.edittext_normal_shape);
		findViewById(R.id.ll_verify_code).setBackgroundResource(R.drawable.edittext_normal_shape);
	}

	/**
	 * Each call resets the seconds to 60, stores a new CountdownHandler in mHandler and posts
	 * countdownTask to run after 1000 ms. It runs when the listeners are bound and again after
	 * every successful code send.
	 */
	private void startCountdown() {
		countdownSeconds = 60;
		mHandler = new CountdownHandler(this);
		mHandler.postDelayed(countdownTask, 1000L);
	}

	private void submitVerifyStep() {
		UserInfo evvitixUserInfo;
		String verifyCode = ((EditText) findViewById(R.id.et_verify_code)).getText().toString();
		String inputPassword = ((EditText) findViewById(R.id.mima_edit)).getText().toString();
		password = inputPassword;
		// An empty code stops here with a message. Otherwise flows 1 and 3 send TASK_TYPE_ADDUser,
		// flows 2 and 4 send TASK_TYPE_ResetUserPasswd, and any other flow does nothing. Flows 1,
		// 2 and 4 first require AppUtils.isValidPassword.
		if(TextUtils.isEmpty(verifyCode))
		{
			showToastRes(R.string.verify_code_empty);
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
				// The register request carries the double-hashed password, country code, area name
				// in reserv1, the app's push id and, as a separate key, the verify code; a missing
				// userInfo is first replaced with a new one.
				evvitixUserInfo = this.userInfo;
				evvitixUserInfo.phoneId = phoneNumber;
				evvitixUserInfo.password = hashedPassword;
				evvitixUserInfo.countryCode = countryCode;
				evvitixUserInfo.reserv1 = areaName;
				evvitixUserInfo.pushId = MyApp.instance.getPushId();
				commonParams.put("userInfo", this.userInfo);
				this.showProgressDialog(R.string.please_wait);
				commonParams.put("verifyCode", verifyCode);
				this.sendRequest(TaskType.TASK_TYPE_ADDUser, commonParams, this);
				return;
			}
			((EditText)findViewById(R.id.mima_edit)).setTextColor(getResources().getColor(R.color.main_font_red_color));
			// An invalid password in flow 1 or 2 falls through to the last line, which gives
			// ll_input_pwd the error shape; flow 4 sets that shape itself before returning.
			showError(R.string.password_rule_invalid);
		}else{
			CommonParams params;
			if(type == 3)
			{
				if(this.userInfo == null)
				{
					this.userInfo = new UserInfo();
				}
				// Flow 3 sends no password; only phone, country code and area name are added to
				// the passed-in user.
				params = new CommonParams();
				evvitixUserInfo = this.userInfo;
				evvitixUserInfo.phoneId = phoneNumber;
				evvitixUserInfo.countryCode = countryCode;
				evvitixUserInfo.reserv1 = areaName;
				params.put("userInfo", this.userInfo);
				this.showProgressDialog(R.string.please_wait);
				params.put("verifyCode", verifyCode);
				this.sendRequest(TaskType.TASK_TYPE_ADDUser, params, this);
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
						// Only this flow keeps the hash in encryptedPassword, which later changes
						// how onTaskResult handles LOGIN and reset results.
						encryptedPassword = Md5Utils.md5(new StringBuffer(hashedPassword).append("1a3").toString());
						this.showProgressDialog(R.string.please_wait);
						params = new CommonParams();
						params.put("phoneId", phoneNumber);
						params.put("countryCode", countryCode);
						params.put("verifyCode", verifyCode);
						params.put("password", encryptedPassword);
						this.showProgressDialog(R.string.please_wait);
						this.sendRequest(TaskType.TASK_TYPE_ResetUserPasswd, params, this);
						return;
					}else{
						((EditText)findViewById(R.id.mima_edit)).setTextColor(getResources().getColor(R.color.main_font_red_color));
						showError(R.string.password_rule_invalid);
						findViewById(R.id.ll_input_pwd).setBackgroundResource(R.drawable.edittext_error_shape);
					}
				}
				return;
			}
			if(AppUtils.isValidPassword(inputPassword))
			{
				String hashedPassword = Md5Utils.md5(inputPassword);
				/*密码需要md5两次*/
				hashedPassword = Md5Utils.md5(new StringBuffer(hashedPassword).append("1a3").toString());
				params = new CommonParams();
				params.put("phoneId", phoneNumber);
				params.put("countryCode", countryCode);
				params.put("verifyCode", verifyCode);
				params.put("password", hashedPassword);
				this.showProgressDialog(R.string.please_wait);
				this.sendRequest(TaskType.TASK_TYPE_ResetUserPasswd, params, this);
				return;
			}
			((EditText)findViewById(R.id.mima_edit)).setTextColor(getResources().getColor(R.color.main_font_red_color));
			showError(R.string.password_rule_invalid);
		}
		findViewById(R.id.ll_input_pwd).setBackgroundResource(R.drawable.edittext_error_shape);
	}

	private void readIntentArgs() {
		// flowType defaults to 1 when the extra is absent. Any exception while reading the extras
		// returns before listeners are bound, which leaves the buttons inactive.
		try {
			flowType = getIntent().getIntExtra("regist_or_findpw", 1);
			phoneNumber = getIntent().getStringExtra("phone");
			countryCode = getIntent().getStringExtra("areCode");
			areaName = getIntent().getStringExtra("areName");
		}catch (Exception ex)
		{
			return;
		}

		// The fallback country code applies only when userInfo is already set; otherwise
		// countryCode stays empty or null.
		if(TextUtils.isEmpty(countryCode))
		{
			if(this.userInfo != null)
			{
				countryCode = this.userInfo.countryCode;
			}
		}
		this.bindListeners();
		int flow = flowType;
		// Flows 1, 2 and 4 show the password row with the confirm label. Flow 3 loads the
		// serialized userinfo extra, using a new UserInfo on any exception such as absent extras,
		// then shows the bind label and the agreement link. Other flow values change neither.
		if (flow != 1 && flow != 2 && flow != 4) {
			if (flow == 3) {
				try {
					this.userInfo = (UserInfo)this.getIntent().getExtras().getSerializable("userinfo");
				} catch (Exception ex) {
					this.userInfo = new UserInfo();
				}
				codeType = 4;
				((Button) findViewById(R.id.btn_submit)).setText(R.string.verify_bind_phone);
				showAgreementLink();
			}
		} else {
			if(flowType == 1)
			{
				codeType = 1;
			}else{
				codeType = 5;
			}
			((Button)findViewById(R.id.btn_submit)).setText(R.string.verify_confirm);
			showSendCodeLayout();
		}
	}

	/**
	 * Must run after phoneNumber, countryCode and flowType are read, because the tips text and the
	 * chosen hint depend on them.
	 */
	private void bindListeners() {
		((EditText)findViewById(R.id.et_verify_code)).addTextChangedListener(new VerifyPhoneInputWatcher(this));
		((EditText)findViewById(R.id.mima_edit)).addTextChangedListener(new VerifyCodeInputWatcher(this));
		((TextView)findViewById(R.id.tv_tips)).setText(getString(R.string.verify_code_sent_to, countryCode + " " + phoneNumber));
		/*确定按钮*/
		findViewById(R.id.btn_submit).setOnClickListener(this);
		agreeCheckBox = (CheckBox)findViewById(R.id.visible_toggle);
		agreeCheckBox.setOnCheckedChangeListener(new VerifyPhonePasswordToggleListener(this));
		sendCodeButton = (Button)findViewById(R.id.btn_resendCode);
		int msgIndex;
		if(flowType == 3)
        {
            msgIndex = R.string.verify_code_empty;
        }else if(flowType == 2)
        {
            msgIndex = R.string.verify_find_password_hint;
        }else{
            msgIndex = R.string.verify_set_password_hint;
        }
		showHint(msgIndex);
		findViewById(R.id.input_clear_btn).setOnClickListener(this);
		findViewById(R.id.btnClearPwNewSure).setOnClickListener(this);
		findViewById(R.id.input_pwd_visible).setOnClickListener(this);
		/*关闭输入法*/
		findViewById(R.id.keyboard_hide_layout).setOnClickListener(this);
		/*返回按钮*/
		findViewById(R.id.verify_btn_back).setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		// The countdown starts as soon as the screen is set up, before any code has been sent from
		// here.
		startCountdown();
	}

	private void showAgreementLink() {
		findViewById(R.id.tv_agreeenebt).setVisibility(View.VISIBLE);
		SpannableString ss = new SpannableString(Html.fromHtml(getString(R.string.verify_agreement)));
		/*添加自定义处理过程，需要指定开始位置和结束位置，以及处理Click的Listener*/
		int pos;
		// The link span covers the last pos characters of the agreement text: 9 for zh_, 21 for
		// ru_ and 33 otherwise. For a 40-character text with another language that is characters 7
		// to 40. The text must be at least pos long, or setSpan throws.
		String language = AppDataCache.getLanguage(this);
		if (language.startsWith("zh_")) {
			pos = 9;
		} else if (language.startsWith("ru_")) {
			pos = 21;
		} else {
			pos = 33;
		}
		// 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge does not extend
		// the span.
		ss.setSpan(new ProtocolSpan(this), ss.length()-pos, ss.length(), 0x21);
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#03a9f4")), ss.length()-pos, ss.length(), 0x21);
		((TextView) findViewById(R.id.tv_agreeenebt)).setText(ss);
		//设置TextView展示HTML的超链接，指定HTML的View之后，超链接默认是没有点击功能，必须加上这句话，才会有点击的功能。
		((TextView) findViewById(R.id.tv_agreeenebt)).setMovementMethod(LinkMovementMethod.getInstance());
		// Flow 3 hides the password row, which matches its submit path needing no password.
		findViewById(R.id.ll_input_pwd).setVisibility(View.GONE);
		}

	private void showSendCodeLayout() {
		findViewById(R.id.tv_agreeenebt).setVisibility(View.GONE);
		findViewById(R.id.ll_input_pwd).setVisibility(View.VISIBLE);
	}

	/**
	 * Links a fixed character range of the policy notice that depends on the language, for example
	 * 12 to 16 for zh_; the text must reach endPos. The result replaces the tips text.
	 */
	final void showPolicyLink() {
		SpannableString ss = new SpannableString(Html.fromHtml(getString(R.string.verify_policy_notice)));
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
        ((TextView)findViewById(R.id.tv_tips)).setText(ss);
        ((TextView)findViewById(R.id.tv_tips)).setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Both helpers only recolor verify_tv_error and route the text through the overridden
	 * showToast, which writes it into that label.
	 */
	private void showError(int string) {
		((TextView)findViewById(R.id.verify_tv_error)).setTextColor(getResources().getColor(R.color.main_font_red_color));
		showToast(getString(string));
	}

	final void showHint(int string)  {
		this.<TextView>findViewById(R.id.verify_tv_error).setTextColor(getResources().getColor(R.color.main_font_black_color));
		showToast(getString(string));
	}

	@Override
	public void onTaskResult(TaskType taskType, Object result, boolean isFromServer) {
		// An ApiException with code -75 marks the code field red and shows the wrong-code message.
		// Other ApiExceptions show their message and dismiss progress. Any other Throwable
		// dismisses progress and shows a real toast through super.showToast.
		if(result instanceof Throwable)
		{
			if(result instanceof ApiException)
			{
				if(((ApiException)result).getCode() == -75)
				{
					this.dismissProgress();
					((EditText)findViewById(R.id.et_verify_code)).setTextColor(getResources().getColor(R.color.main_font_red_color));
					findViewById(R.id.ll_verify_code).setBackgroundResource(R.drawable.edittext_error_shape);
					showError(R.string.verify_code_wrong);
				}else{
					this.showTextAndDismiss(((Throwable)result).getMessage());
				}
			}else {
				this.dismissProgress();
				super.showToast(((Throwable)result).getMessage());
			}
		}else{
			Intent intent = new Intent();
			switch (taskType) {
				case TASK_TYPE_LOGIN:
					// LOGIN is handled only while encryptedPassword is empty; otherwise it returns
					// without finishing.
					if(TextUtils.isEmpty(encryptedPassword))
					{
						if(flowType == 1)
						{
							SharedPreferences sharedPreferences = this.getSharedPreferences("EVVITIX_INFO", Context.MODE_PRIVATE);
							// Every occurrence of the country code text is removed from the phone
							// number, so "+86" and "+861234" give "1234". In flow 1, WENWENPSD
							// receives password, which by now holds the hash from the ADDUser
							// branch unless hashing threw.
							String phoneId = phoneNumber.replace(this.countryCode, "");
							sharedPreferences.edit().putString("NAME", phoneId)
									.putString("WENWENPSD", password)
									.putString("AREACODE", countryCode).commit();
						}
						AppDataCache.saveAuthModelData(this, this.pendingUserInfo);
						intent.setClass(this, MainActivity.class);
						intent.setAction("ActionMainFromLogin");
						// The new-task and clear-task flags start MainActivity in a fresh task
						// with the earlier screens removed.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						MyApp.instance.startActivity(intent);
					}else{
						return;
					}
					break;
				case TASK_TYPE_ADDUser:
				{
					CommonParams params;
					// Flow 1 logs in with a new UserInfo holding the hashed password and sets
					// login type 0. Other flows log in with the registered userInfo after giving
					// it the push id, and set type 2. pendingUserInfo is what the LOGIN success
					// later caches.
					if(flowType == 1)
					{
						super.showToast(getString(R.string.register_success));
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
						this.showProgressDialog(R.string.logging_in);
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
					// Returns without finishing so the screen stays until LOGIN completes.
					return;
				}
				case TASK_TYPE_ResetUserPasswd:
					// Flow 2 signs the user out: the cached login and auth model are cleared, the
					// saved password is blanked while the name and area code stay, the login
					// screen opens, and EVENT_TYPE_PASSWORD_RESET is posted on the default
					// EventBus.
					if(flowType == 2)
					{
						/*修改密码,需要退出登录，重新登录*/
						super.showToast(getString(R.string.password_changed_login_again));
						AppDataCache.clearLoginInfo(this);
						AppDataCache.saveAuthModelData(this, (UserInfo) null);
						SharedPreferences sharedPreferences = this.getSharedPreferences("EVVITIX_INFO", Context.MODE_PRIVATE);
						String phoneId = phoneNumber.replace(this.countryCode, "");
						sharedPreferences.edit().putString("NAME", phoneId).putString("WENWENPSD", "")
								.putString("AREACODE", countryCode).commit();
						intent.setClass(this,UserLoginActivity.class);
						startActivity(intent);
						org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_PASSWORD_RESET));
					}else {
						super.showToast(getString(R.string.password_reset_success));
					}
					if(!TextUtils.isEmpty(encryptedPassword))
					{
						AppDataCache.updateLoginUserInfoField(this, "password", encryptedPassword);
					}
					this.dismissProgress();
					break;
				case TASK_TYPE_SendSmsCode:
					// With sendCount 0, the tips text is rewritten with the country code and
					// number; otherwise a resent toast is shown.
					if(sendCount == 0)
					{
						this.dismissProgress();
						((TextView)findViewById(R.id.tv_tips)).setText(getString(R.string.verify_code_sent_to,new Object[]{countryCode+" "+phoneNumber}));
					}else {
						super.showToast(getString(R.string.verify_code_resent));
						this.dismissProgress();
					}
					// Each successful send restarts the countdown from 60 with a new handler.
					startCountdown();
					return;
				default:
					return;
			}
			// Only LOGIN and ResetUserPasswd results break out of the switch and reach finish.
			finish();
		}
	}

	@Override
	public void showToast(String string) {
		((TextView)findViewById(R.id.verify_tv_error)).setText(string);
	}

	@Override
	public void onClick(View view) {
		EditText editText = null;
		// Every click first restores the default input styling, which clears earlier error marks.
		applyTextColors();
		int id = view.getId();
		switch(id)
		{
			// sendCount is set to 0 so the SMS result refreshes the tips text instead of showing
			// the resent toast; codeType comes from readIntentArgs.
			case R.id.btn_resendCode:
			{
				/*发送验证码*/
				sendCount = 0;
				applyTextColors();
				CommonParams params = new CommonParams();
				params.put("phoneId", phoneNumber);
				params.put("countryCode", countryCode);
				params.put("smstype", 0);
				params.put("codeType", codeType);
				showProgressDialog(R.string.please_wait);
				sendRequest(TaskType.TASK_TYPE_SendSmsCode, params, this);
				break;
			}
			case R.id.btn_submit:
				/*确定*/
				applyTextColors();
				submitVerifyStep();
				break;
			case R.id.input_clear_btn:
				editText = (EditText)findViewById(R.id.et_verify_code);
				editText.setText(null);
				return;
			case R.id.btnClearPwNewSure:
				editText = (EditText)findViewById(R.id.mima_edit);
				editText.setText(null);
				return;
			case R.id.input_pwd_visible:
				// Flips agreeCheckBox, whose change listener was set in bindListeners.
				agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
				break;
			case R.id.keyboard_hide_layout:
				/*关闭输入法*/
				AppUtils.hideKeyboard(UserVerifyPhoneActivity.this);
				break;
			case R.id.verify_btn_back:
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
		this.setLayoutWithVisibility(R.layout.activity_user_verify_phone, -1, false);
		// readIntentArgs needs the layout in place first, because it looks up views by id.
		this.readIntentArgs();
	}
}
