/*
 * Lets a signed-in user change their password. Three inputs get text watchers and visibility
 * toggles, and the reset button runs initAppState, which checks everything locally before any
 * network call. Passwords are compared and sent as md5(md5(text) + "1a3"), the same form kept in
 * userInfo.password. A valid change first sends TASK_TYPE_LOGIN with the current userInfo. Its
 * success sends TASK_TYPE_UMUpdUser with the new hash, and only after that second success is the
 * cached auth user updated and the screen closed.
 */
package com.evvitix.android.ui.startup;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.Md5Utils;

import java.util.HashMap;

/*修改密码*/
public class UserResetPwActivity extends BaseActivity{
	EditText currentPwInput;
	EditText newPwInput;
	EditText confirmPwInput;
	private CheckBox currentPwCheck;
	private CheckBox newPwCheck;
	private CheckBox confirmPwCheck;
	/**
	 * Hash of the accepted new password, carried from initAppState into both onTaskResult steps;
	 * null until all checks pass.
	 */
	private String newPasswordHash;

	/**
	 * Puts the normal text color and underline shape back on all three inputs and shows the
	 * default reset hint, undoing the red error styling that initAppState applies.
	 */
	final void backWithAnimation()
	{
		this.currentPwInput.setTextColor(this.getColorCompat(R.color.main_font_input_color));
		this.newPwInput.setTextColor(this.getColorCompat(R.color.main_font_input_color));
		this.confirmPwInput.setTextColor(this.getColorCompat(R.color.main_font_input_color));
		this.findViewById(R.id.current_password_line).setBackgroundResource(R.drawable.edittext_normal_shape);
		this.findViewById(R.id.new_password_line).setBackgroundResource(R.drawable.edittext_normal_shape);
		this.findViewById(R.id.confirm_password_line).setBackgroundResource(R.drawable.edittext_normal_shape);
		this.showHint(R.string.reset_pw_hint);
	}

	private void bindViews() {
		this.currentPwInput = this.findViewById(R.id.reset_et_oldpwd);
		this.newPwInput = this.findViewById(R.id.reset_et_newpwd);
		this.confirmPwInput = this.findViewById(R.id.reset_et_repwd);
		this.currentPwInput.addTextChangedListener(new ResetPwFirstWatcher(this));
		this.newPwInput.addTextChangedListener(new ResetPwSecondWatcher(this));
		this.confirmPwInput.addTextChangedListener(new ResetPwThirdWatcher(this));
		this.currentPwCheck = this.findViewById(R.id.visible_oldtoggle);
		// The check boxes ignore taps; onClick flips them from the reset_btn_* buttons, and that
		// still fires the visibility listeners set here.
		this.currentPwCheck.setClickable(false);
		this.currentPwCheck.setOnCheckedChangeListener(new ResetPwVisibilityListener(this));
		this.newPwCheck = this.findViewById(R.id.visible_newtoggle);
		this.newPwCheck.setClickable(false);
		this.newPwCheck.setOnCheckedChangeListener(new ResetPwVisibilityListener2(this));
		this.confirmPwCheck = this.findViewById(R.id.visible_retoggle);
		this.confirmPwCheck.setClickable(false);
		this.confirmPwCheck.setOnCheckedChangeListener(new ResetPwConfirmVisibilityListener(this));
		this.findViewById(R.id.btnClearPassWord).setOnClickListener(this);
		this.findViewById(R.id.btnClearPwNew).setOnClickListener(this);
		this.findViewById(R.id.btnClearPwNewSure).setOnClickListener(this);
		this.findViewById(R.id.reset_btn_oldvisibile).setOnClickListener(this);
		this.findViewById(R.id.reset_btn_newvisibile).setOnClickListener(this);
		this.findViewById(R.id.reset_btn_revisibile).setOnClickListener(this);
		this.findViewById(R.id.btn_reset).setOnClickListener(this);
		this.findViewById(R.id.reset_btn_back).setOnClickListener(this);
		this.confirmPwInput.setOnEditorActionListener(new ResetPwEditorActionListener(this));
	}

	/**
	 * True when the current password is non-empty and both new fields hold at least 6 characters;
	 * for example, lengths 1, 6 and 5 give false.
	 */
	final boolean isFormValid()
	{
		return this.currentPwInput.length() > 0 && this.newPwInput.length() >= 6 && this.confirmPwInput.length() >= 6;
	}

	/**
	 * Hashes the typed current password the same way as the stored one and compares it with
	 * userInfo.password using case-sensitive equals; any exception from Md5Utils counts as a
	 * mismatch.
	 */
	private boolean checkCurrentPassword()
	{
		String currentPin = this.currentPwInput.getText().toString();
		try {
			currentPin = Md5Utils.md5(currentPin);
			currentPin = Md5Utils.md5(new StringBuffer(currentPin).append("1a3").toString());
			return currentPin.equals(this.userInfo.password);
		}catch (Exception ex)
		{
			return false;
		}

	}

	/**
	 * showError and showHint differ only in the label color, red or black, set before the resource
	 * id goes to showToastRes.
	 */
	private void showError(int string) {
		((TextView)findViewById(R.id.reset_tv_error)).setTextColor(getColorCompat(R.color.main_font_red_color));
		showToastRes(string);
	}

	private void showHint(int string) {
		this.<TextView>findViewById(R.id.reset_tv_error).setTextColor(getColorCompat(R.color.main_font_black_color));
		showToastRes(string);
	}

	/**
	 * The checks run in a fixed order and stop at the first failure, marking only that field red:
	 * the new password's rule, then its match with the confirmation, then the current password,
	 * then that the new hash differs from the stored one.
	 */
	public void initAppState() {
		String newPin = this.newPwInput.getText().toString();
		if(!AppUtils.isValidPassword(newPin))
		{
			showError(R.string.password_rule_invalid);
			this.newPwInput.setTextColor(getColorCompat(R.color.main_font_red_color));
			this.findViewById(R.id.new_password_line).setBackgroundResource(R.drawable.edittext_error_shape);
		}else if(!this.confirmPwInput.getText().toString().equals(newPin)){
			showError(R.string.password_mismatch);
			this.confirmPwInput.setTextColor(getColorCompat(R.color.main_font_red_color));
			this.findViewById(R.id.confirm_password_line).setBackgroundResource(R.drawable.edittext_error_shape);
		}else if(!checkCurrentPassword())
		{
			showError(R.string.password_current_wrong);
			this.currentPwInput.setTextColor(getColorCompat(R.color.main_font_red_color));
			this.findViewById(R.id.current_password_line).setBackgroundResource(R.drawable.edittext_error_shape);
		}else{
			String password = this.newPwInput.getText().toString();
			String passwordHash;
			try {
				password = Md5Utils.md5(password);
				passwordHash = Md5Utils.md5(new StringBuffer(password).append("1a3").toString());
				// Uses equalsIgnoreCase, so a new hash that equals the stored one in any letter
				// case is rejected as the same password.
				if(passwordHash.equalsIgnoreCase(this.userInfo.password))
				{
					showError(R.string.password_same_as_old);
					this.newPwInput.setTextColor(getColorCompat(R.color.main_font_red_color));
					this.findViewById(R.id.new_password_line).setBackgroundResource(R.drawable.edittext_error_shape);
					return;
				}
			}catch (Exception ignored)
			{
				return;
			}
			this.newPasswordHash = passwordHash;
			CommonParams params = new CommonParams();
			params.put("userInfo", this.userInfo);
			this.showProgressDialog(R.string.please_wait);
			// The update is not sent here; this TASK_TYPE_LOGIN request with the unchanged
			// userInfo comes first, and the update follows from its success callback.
			this.sendRequest(TaskType.TASK_TYPE_LOGIN, params, this);
		}
	}

	@Override
	public void onTaskResult(TaskType taskType, Object result, boolean isFromServer) {
		// A Throwable from either request shows its message and dismisses progress, so a failed
		// login never reaches the update and nothing cached changes.
		if(result instanceof Throwable)
		{
			this.showTextAndDismiss(((Throwable)result).getMessage());
		}else{
			switch (taskType)
			{
				case TASK_TYPE_LOGIN:
				{
					CommonParams params = new CommonParams();
					HashMap<String, Object> map = new HashMap<>();
					map.put("evvitixId", this.userInfo.evvitixId);
					map.put("password", this.newPasswordHash);
					params.put("userInfo", map);
					this.sendRequest(TaskType.TASK_TYPE_UMUpdUser, params, this);
					break;
				}
				case TASK_TYPE_UMUpdUser:
				{
					this.dismissProgress();
					// The cached auth user takes the new hash, and super.showToast is called
					// because this class's own showToast only fills the label.
					UserInfo authUserInfo = AppDataCache.getAuthUserInfo(this);
					authUserInfo.password = this.newPasswordHash;
					AppDataCache.saveAuthModelData(this, authUserInfo);
					super.showToast(this.getString(R.string.password_changed));
					this.finish();
					break;
				}
				default:
					break;
			}
		}
	}

	/**
	 * Overridden to write the text into reset_tv_error instead of showing a toast.
	 */
	@Override
	public void showToast(String string)
	{
		((TextView)findViewById(R.id.reset_tv_error)).setText(string);
	}

	@Override
	public void onClick(View view)
	{
		// Exactly one of checkBox or editText is set before the final if, and unknown ids return
		// in the default case, so editText is never null when it is cleared.
		EditText editText = null;
		int id = view.getId();
		if (id == R.id.btn_reset)
		{
			initAppState();
		}else
		{
			CheckBox checkBox = null;
			switch (id)
			{
				default:
					return;
				case R.id.reset_btn_back:
					this.onBackPressed();
					return;
				case R.id.reset_btn_newvisibile:
					checkBox = this.newPwCheck;
					break;
				case R.id.reset_btn_oldvisibile:
					checkBox = this.currentPwCheck;
					break;
				case R.id.reset_btn_revisibile:
					checkBox = this.confirmPwCheck;
					break;
				case R.id.btnClearPassWord:
					editText = this.currentPwInput;
					break;
				case R.id.btnClearPwNew:
					editText = this.newPwInput;
					break;
				case R.id.btnClearPwNewSure:
					editText = this.confirmPwInput;
					break;
			}
			if(checkBox != null)
			{
				checkBox.setChecked(!checkBox.isChecked());
			}else {
				editText.setText(null);
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		// Set before super.onCreate so that it already holds while the base class's onCreate runs.
		this.loginRequired = true;
		super.onCreate(bundle);
		this.setLayoutWithVisibility(R.layout.activity_user_reset_pw, -1, false);
		this.bindViews();
	}
}
