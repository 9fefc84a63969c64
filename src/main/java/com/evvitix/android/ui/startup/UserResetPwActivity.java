package com.evvitix.android.ui.startup;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
	private String newPasswordHash;

	final void backWithAnimation()
	{
		this.currentPwInput.setTextColor(this.getColorCompat(2131099890));
		this.newPwInput.setTextColor(this.getColorCompat(2131099890));
		this.confirmPwInput.setTextColor(this.getColorCompat(2131099890));
		this.findViewById(2131297763).setBackgroundResource(2131231276);
		this.findViewById(2131297762).setBackgroundResource(2131231276);
		this.findViewById(2131297764).setBackgroundResource(2131231276);
		this.showHint(2131755339);
	}

	private void bindViews() {
		this.currentPwInput = this.findViewById(2131298636);
		this.newPwInput = this.findViewById(2131298635);
		this.confirmPwInput = this.findViewById(2131298637);
		this.currentPwInput.addTextChangedListener(new ResetPwFirstWatcher(this));
		this.newPwInput.addTextChangedListener(new ResetPwSecondWatcher(this));
		this.confirmPwInput.addTextChangedListener(new ResetPwThirdWatcher(this));
		this.currentPwCheck = this.findViewById(2131299300);
		this.currentPwCheck.setClickable(false);
		this.currentPwCheck.setOnCheckedChangeListener(new ResetPwVisibilityListener(this));
		this.newPwCheck = this.findViewById(2131299299);
		this.newPwCheck.setClickable(false);
		this.newPwCheck.setOnCheckedChangeListener(new ResetPwVisibilityListener2(this));
		this.confirmPwCheck = this.findViewById(2131299301);
		this.confirmPwCheck.setClickable(false);
		this.confirmPwCheck.setOnCheckedChangeListener(new ResetPwConfirmVisibilityListener(this));
		this.findViewById(2131297187).setOnClickListener(this);
		this.findViewById(2131297186).setOnClickListener(this);
		this.findViewById(2131297188).setOnClickListener(this);
		this.findViewById(2131298633).setOnClickListener(this);
		this.findViewById(2131298632).setOnClickListener(this);
		this.findViewById(2131298634).setOnClickListener(this);
		this.findViewById(2131296621).setOnClickListener(this);
		this.findViewById(2131298631).setOnClickListener(this);
		this.confirmPwInput.setOnEditorActionListener(new ResetPwEditorActionListener(this));
	}

	final boolean isFormValid()
	{
		return this.currentPwInput.length() > 0 && this.newPwInput.length() >= 6 && this.confirmPwInput.length() >= 6;
	}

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

	private void showError(int string) {
		((TextView)findViewById(2131298638)).setTextColor(getColorCompat(2131099891));
		showToastRes(string);
	}

	private void showHint(int string) {
		this.<TextView>findViewById(2131298638).setTextColor(getColorCompat(2131099888));
		showToastRes(string);
	}

	public void initAppState() {
		String newPin = this.newPwInput.getText().toString();
		if(!AppUtils.isValidPassword(newPin))
		{
			showError(2131756382);
			this.newPwInput.setTextColor(getColorCompat(2131099891));
			this.findViewById(2131297762).setBackgroundResource(2131231275);
		}else if(!this.confirmPwInput.getText().toString().equals(newPin)){
			showError(2131755427);
			this.confirmPwInput.setTextColor(getColorCompat(2131099891));
			this.findViewById(2131297764).setBackgroundResource(2131231275);
		}else if(!checkCurrentPassword())
		{
			showError(2131756355);
			this.currentPwInput.setTextColor(getColorCompat(2131099891));
			this.findViewById(2131297763).setBackgroundResource(2131231275);
		}else{
			String password = this.newPwInput.getText().toString();
			String passwordHash;
			try {
				password = Md5Utils.md5(password);
				passwordHash = Md5Utils.md5(new StringBuffer(password).append("1a3").toString());
				if(passwordHash.equalsIgnoreCase(this.userInfo.password))
				{
					showError(2131757007);
					this.newPwInput.setTextColor(getColorCompat(2131099891));
					this.findViewById(2131297762).setBackgroundResource(2131231275);
					return;
				}
			}catch (Exception ignored)
			{
				return;
			}
			this.newPasswordHash = passwordHash;
			CommonParams params = new CommonParams();
			params.put("userInfo", this.userInfo);
			this.showProgressDialog(2131757044);
			this.sendRequest(TaskType.TASK_TYPE_LOGIN, params, this);
		}
	}

	@Override
	public void onTaskResult(TaskType taskType, Object obj, boolean isFromServer) {
		if(obj instanceof Throwable)
		{
			this.showTextAndDismiss(((Throwable)obj).getMessage());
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
					UserInfo authUserInfo = AppDataCache.getAuthUserInfo(this);
					authUserInfo.password = this.newPasswordHash;
					AppDataCache.saveAuthModelData(this, authUserInfo);
					super.showToast(this.getString(2131757008));
					this.finish();
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	public void showToast(String string)
	{
		((TextView)findViewById(2131298638)).setText(string);
	}

	@Override
	public void onClick(View view)
	{
		EditText editText = null;
		int id = view.getId();
		if (id == 2131296621)
		{
			initAppState();
		}else
		{
			CheckBox checkBox = null;
			switch (id)
			{
				default:
					return;
				case 2131298631:
					this.onBackPressed();
					return;
				case 2131298632:
					checkBox = this.newPwCheck;
					break;
				case 2131298633:
					checkBox = this.currentPwCheck;
					break;
				case 2131298634:
					checkBox = this.confirmPwCheck;
					break;
				case 2131297187:
					editText = this.currentPwInput;
					break;
				case 2131297186:
					editText = this.newPwInput;
					break;
				case 2131297188:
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
		this.loginRequired = true;
		super.onCreate(bundle);
		this.setLayoutWithVisibility(2131493053, -1, false);
		this.bindViews();
	}
}
