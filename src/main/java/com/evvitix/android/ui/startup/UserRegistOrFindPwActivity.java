/*
 * Collects a phone number and country code for one of several account flows, chosen by the
 * "regist_or_findpw" extra, then requests an SMS code and hands over to UserVerifyPhoneActivity.
 * onCreate reads the mode and picks codeType. submitPhone either requests the SMS at once (mode 3)
 * or first asks the server whether the number is registered. onTaskResult then uses regStatus to
 * stop with an error, hand the number to the dialog for an existing account, or request the code.
 * The phone, countryCode and codeType fields set before a request are reused by requestSmsCode and
 * forwarded to the next screen.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.mine.settings.SettingsCountryActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 注册/找回密码
 */

public class UserRegistOrFindPwActivity extends BaseActivity {
    /**
     * Mode 4 also occurs: it uses codeType 5 like mode 2 and closes this screen once the code has
     * been sent.
     */
    int mode;//用户行为： 1：注册 2：找回密码 3：第三方账号首次登录
    String phone;//电话号码
    /**
     * countryCode and countryName are updated together from the country picker and both are passed
     * to UserVerifyPhoneActivity.
     */
    String countryCode = "+86";//国家码
    private UserInfo userInfo;//用户信息
    private TextView countryCodeView;//选择国家
    private final int countryRequestCode = 12;//国家请求码
    private String countryName = "中国";
    /**
     * Sent as "codeType": 1 for mode 1, 5 for modes 2 and 4, 4 for mode 3, and 0 for any other
     * mode.
     */
    private int codeType = 0;// 验证码类型

    /**
     * 提交手机号码
     */
    private void submitPhone() {
        // The raw text is used without trimming, and it is kept in the field for requestSmsCode
        // and for the next screen.
        phone = ((EditText) findViewById(R.id.editText_phone)).getText().toString();
        if (AppUtils.isValidPhone(countryCode, phone)) {
            // Mode 3 skips the registration-status query and asks for the SMS code directly.
            if (mode == 3) {//第三方账号首次登录
                showProgressDialog(R.string.s_regist_tip);
               requestSmsCode();
            } else {//注册/找回密码
                CommonParams params = new CommonParams();
                params.put("phoneId", phone);
                params.put("countryCode", countryCode);
                showProgressDialog(R.string.s_regist_tip);
                sendRequest(TaskType.TASK_TYPE_QryUserRegStatus, params, UserRegistOrFindPwActivity.this);
            }
        } else {//验证手机号码错误
            showErrorTip(R.string.see_reg_wrongfor);
            //输入框变红
            findViewById(R.id.user_phone_layout).setBackgroundResource(R.drawable.authen_error_bg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_user_regist_or_findpw, -1, false);
        try {//获取传值
            Intent bundle = getIntent();
            // A missing extra defaults to mode 1.
            mode = bundle.getIntExtra("regist_or_findpw", 1);
        } catch (Exception e) {
            // If reading the intent throws, initViews is skipped, so no view gets a listener.
            return;
        }
        // Runs after mode is read because the first hint it shows depends on mode.
        initViews();
        if (mode == 1) {//注册 显示用户协议
            showAgreementLink();
        } else if (mode == 2 || mode == 4) {

            useBindCodeType();
        } else if (mode == 3) {//第三方账号首次登录
            try {
                // An exception, for example when there are no extras at all, falls back to an
                // empty UserInfo; a missing "userinfo" key leaves userInfo null.
                userInfo = (UserInfo) getIntent().getExtras().getSerializable("userinfo");
            } catch (Exception e) {
                this.userInfo = new UserInfo();
            }
            useResetCodeType();
        }
    }

    private void initViews() {
        countryCodeView = findViewById(R.id.new_tv_country_code);
        findViewById(R.id.new_tv_country_code).setOnClickListener(this);
        findViewById(R.id.regist_or_findpw_button).setOnClickListener(this);
        EditText phoneInput = findViewById(R.id.editText_phone);
        phoneInput.addTextChangedListener(new RegistPhoneWatcher(this));
        // The dialog stored in loadingDialog is given the number when a registration hits an
        // existing account; its second button is handled by RegistOrFindPwClickListener.
        loadingDialog = new ConfirmDialog(this, false);
        loadingDialog.setOnClickListener2(new RegistOrFindPwClickListener(this));
        findViewById(R.id.layout_phone_delete).setOnClickListener(this);
        findViewById(R.id.new_title_left_text).setOnClickListener(this);
        findViewById(R.id.screen_user_login_header).setOnClickListener(this);
        showHintTip(mode != 3 ? R.string.see_reg_enter_phone : R.string.regist_tip);
    }
    private void useResetCodeType() {
        codeType = 4;
        findViewById(R.id.regist_agreement).setVisibility(View.GONE);
    }

    private void useBindCodeType() {
        codeType = 5;
        findViewById(R.id.regist_agreement).setVisibility(View.GONE);
    }

    private void showAgreementLink() {

        codeType = 1;
        findViewById(R.id.regist_agreement).setVisibility(View.VISIBLE);
        SpannableString spanStr = new SpannableString(Html.fromHtml(getString(R.string.see_reg_userticelink)));
        String lang = AppDataCache.getLanguage(this);
        // The clickable, coloured span covers the tail of the agreement text: the last 33
        // characters by default, 9 for "zh_" and 21 for "ru_". A 40-character text in the default
        // language therefore starts the span at index 7, and changing the string resources changes
        // what these counts cover.
        int start = spanStr.length() - 33;
        if (lang.startsWith("zh_")) {
            start = spanStr.length() - 9;
        } else if (lang.startsWith("ru_")) {
            start = spanStr.length() - 21;
        }
        spanStr.setSpan(new ProtocolClickableSpan(this), start, spanStr.length(), 33);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#63677F")), start, spanStr.length(), 33);
        ((TextView) findViewById(R.id.regist_agreement)).setText(spanStr);
        ((TextView) findViewById(R.id.regist_agreement)).setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Reads phone, countryCode and codeType from the fields, so submitPhone must set phone before
     * calling it; smstype is always 0.
     */
    private void requestSmsCode() {
        CommonParams params = new CommonParams();
        params.put("phoneId", phone);
        params.put("countryCode", countryCode);
        params.put("smstype", 0);
        params.put("codeType", codeType);
        sendRequest(TaskType.TASK_TYPE_SendSmsCode, params, this);
    }


    /**
     * For "+86" the button needs exactly 11 characters that also pass isValidPhone. Ten digits
     * keep it disabled with the normal hint, and eleven invalid ones show the error and a red
     * field. Any other code enables the button for any non-empty text and leaves the full check to
     * submitPhone.
     */
    void validatePhoneInput(String phoneText) {
        if (phoneText.length() > 0) {
            findViewById(R.id.layout_phone_delete).setVisibility(View.VISIBLE);
            if ("+86".equalsIgnoreCase(countryCode)) {
                if (phoneText.length() != 11) {
                    findViewById(R.id.regist_or_findpw_button).setEnabled(false);
                    showHintTip(mode != 3 ? R.string.see_reg_enter_phone : R.string.regist_tip);
                } else {
                    if (AppUtils.isValidPhone(countryCode, phoneText)) {
                        findViewById(R.id.regist_or_findpw_button).setEnabled(true);
                        showHintTip(mode != 3 ? R.string.see_reg_enter_phone : R.string.regist_tip);
                    } else {
                        findViewById(R.id.regist_or_findpw_button).setEnabled(false);
                        showErrorTip(R.string.see_reg_wrongfor);
                        ((EditText) findViewById(R.id.editText_phone)).setTextColor(getResources()
                                .getColor(R.color.faillure_color));
                        findViewById(R.id.user_phone_layout).setBackgroundResource(R.drawable.authen_error_bg);
                    }
                }
            } else {
                findViewById(R.id.regist_or_findpw_button).setEnabled(true);
            }
        } else {
            findViewById(R.id.regist_or_findpw_button).setEnabled(false);
            showHintTip(mode != 3 ? R.string.see_reg_enter_phone : R.string.regist_tip);
            findViewById(R.id.layout_phone_delete).setVisibility(View.GONE);
        }

    }

    private void showErrorTip(int res) {
        ((TextView) findViewById(R.id.new_smsg)).setTextColor(getResources()
                .getColor(R.color.faillure_color));
        showToast(getString(res));
    }

    final void showHintTip(int res) {
        ((TextView) findViewById(R.id.new_smsg)).setTextColor(getResources()
                .getColor(R.color.regist_hint_color));
        showToast(getString(res));
    }

    /**
     * 网络请求返回
     *
     * @param taskType 请求接口
     * @param result   请求结果
     * @param status   true/false
     */
    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean status) {
        // An ApiException message is shown through showTextAndDismiss after the text turns red;
        // other errors dismiss the dialog and use BaseActivity's showToast.
        if (result instanceof Throwable) {
            if (result instanceof ApiException) {
                ((TextView) findViewById(R.id.new_smsg)).setTextColor(getResources().getColor(R.color.faillure_color));
                showTextAndDismiss(((ApiException) result).getMessage());
            } else {
                dismissProgress();
                super.showToast(((Throwable) result).getMessage());
            }
            return;
        }


        Intent intentSmsCodeActivity;
        switch (taskType) {
            case TASK_TYPE_QryUserRegStatus:
                boolean phoneExists = false;
                JSONObject res = (JSONObject) result;
                // Only a regStatus of 1 counts as registered; a missing field or any other value
                // means the number is not registered.
                if (res.has("regStatus")) {
                    if (1 == res.optInt("regStatus")) {
                        phoneExists = true;
                    }
                }
                if (mode == 1 && phoneExists) {//注册&&账号已存在
                    // Removes the country code if the user typed it, so "+8613800000000" with
                    // "+86" gives "13800000000".
                    String number = phone.replace(countryCode, "");
                    loadingDialog.setPhoneNumber(countryCode, number);
                    dismissProgress();
                } else if (mode == 2 && !phoneExists) {//找回密码&&账号不存在
                    showErrorTip(R.string.s_phone_not_exist);
                    dismissProgress();
                } else {
                    // Every other case, including mode 4, a new number in mode 1 and a known
                    // number in mode 2, goes on to the SMS request with the dialog still showing;
                    // the SendSmsCode result closes it.
                    requestSmsCode();
                }
                break;
            case TASK_TYPE_SendSmsCode:
                dismissProgress();
                intentSmsCodeActivity = new Intent(this, UserVerifyPhoneActivity.class);
                intentSmsCodeActivity.putExtra("regist_or_findpw", mode);
                intentSmsCodeActivity.putExtra("phone", phone);
                intentSmsCodeActivity.putExtra("areCode", countryCode);
                intentSmsCodeActivity.putExtra("areName", countryName);
                // userInfo is only set in mode 3, so the other modes send no "userinfo" extra.
                if (userInfo != null)//用户信息不为空
                {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("userinfo", userInfo);//压入
                    intentSmsCodeActivity.putExtras(mBundle);//传递
                }
                startActivity(intentSmsCodeActivity);
                // Mode 4 closes this screen; the other modes keep it, so back returns here.
                if (mode == 4)
                    finish();
                break;
        }
    }

    /**
     * The message goes into new_smsg instead of a toast; calls written as super.showToast use
     * BaseActivity's version.
     */
    @Override
    public void showToast(String msg) {
        ((TextView) findViewById(R.id.new_smsg)).setText(msg);
    }

    /**
     * 是在启动一个新的Activity然后获取它的返回值用的
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every request code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {// 根据上面发送过去的请求吗来区别
            case countryRequestCode:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    countryName = bundle.getString("countryName");
                    countryCode = bundle.getString("countryNumber");// 得到新Activity
                    countryCodeView.setText(countryCode);
                    // The input is re-checked because the "+86" length rule depends on the country
                    // code that was just changed.
                    validatePhoneInput("" + ((EditText) findViewById(R.id.editText_phone)).getText().toString());
                }
                break;
            default:
        }
    }

    /**
     * 用户单击事件
     *
     * @param v v
     */
    @Override
    protected void onSingleClick(View v) {
        super.onSingleClick(v);
        Intent countryIntent;
        switch (v.getId()) {
            case R.id.new_title_left_text:
                onBackPressed();
                break;
            case R.id.screen_user_login_header:
                AppUtils.hideKeyboard(this);
                break;
            case R.id.regist_or_findpw_button:
                int res = mode != 3 ? R.string.see_reg_enter_phone : R.string.regist_tip;
                this.submitPhone();
                break;
            case R.id.layout_phone_delete:
                ((EditText) findViewById(R.id.editText_phone)).setText(null);
                showHintTip(mode != 3 ? R.string.see_reg_enter_phone : R.string.regist_tip);
                ((EditText) findViewById(R.id.editText_phone)).setTextColor(getResources()
                        .getColor(R.color.main_text_color));
                findViewById(R.id.user_phone_layout).setBackgroundResource(R.drawable.authen_input_bg);
                break;
            case R.id.new_tv_country_code:
                countryIntent = new Intent();
                countryIntent.setClass(this, SettingsCountryActivity.class);
                startActivityWithRequestCode(countryIntent, countryRequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * A posted EVENT_TYPE_PASSWORD_RESET closes this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.type) {
            case EVENT_TYPE_PASSWORD_RESET:
                finish();
                break;
        }
    }

}
