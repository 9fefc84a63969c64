/*
 * Signs the user in either with phone number and password or through a social platform's
 * authorization, sends a login request, and routes the user by the server's reply. Password login
 * runs onSingleClick → initAppState, which hashes the password and sends TASK_TYPE_LOGIN; platform
 * login runs startThirdPartyLogin → onComplete → handleThirdPartyLogin. Both pass this activity as
 * callback, and its onTaskResult reads loginType and loginInfo, so those fields must be set before
 * each request goes out. A reply with firstLand "1" opens the registration screen in mode 3; any
 * other success caches credentials and token and restarts MainActivity in a cleared task.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.R;
import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.ThidLoginData;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.mine.settings.SettingsCountryActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.utils.Md5Utils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录页面
 */

public class UserLoginActivity extends BaseActivity implements UMAuthListener {
    EditText phoneInput;
    EditText passwordInput;
    /**
     * Profile built from platform authorization data in handleThirdPartyLogin; it is handed to the
     * registration screen when the server reports a first sign-in.
     */
    protected UserInfo thirdPartyInfo;//第三方
    /**
     * Defaults to "+86" and is replaced only by a cached code containing "+" or by the country
     * picker's result.
     */
    String countryCode = "+86";//国家码
    /**
     * Identity snapshot of the request in flight, rebuilt before every request and cached by
     * saveAuthModelData when the login succeeds.
     */
    private UserInfo loginInfo;
    private TextView countryCodeView;//选择国家
    /**
     * Its checked state drives PasswordVisibilityListener; tapping the tip text toggles it too.
     */
    private CheckBox agreeCheckBox;//密码是否可见
    private final int countryRequestCode = 12;//国家请求码
    private final int phoneRequestCode = 13;
    /**
     * Used when launching the forgot-password screen; onActivityResult treats it like
     * phoneRequestCode and copies back phone and password.
     */
    private final int registerRequestCode = 14;
    /**
     * 0 for password login, 1 QQ, 2 WeChat, 3 Facebook, 4 Twitter, as assigned before each
     * request; saved with setLoginType on success.
     */
    private int loginType;//登录方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_user_login, -1, false);
        // initViews runs before bindTextWatchers, so filling the fields from the cache does not
        // trigger the watchers.
        initViews();
        bindTextWatchers();
        // The QQ button is hidden when the cached language starts with "ru_".
        if (AppDataCache.getLanguage(this).startsWith("ru_")) {
            findViewById(R.id.qq_login).setVisibility(View.GONE);
        }
    }

    private void bindTextWatchers() {
        phoneInput.addTextChangedListener(new UserLoginPhoneWatcher(this));
        passwordInput.addTextChangedListener(new UserLoginPasswordWatcher(this));
    }

    /**
     * Every id registered here has a matching case in onSingleClick.
     */
    private void setClickListeners() {
        countryCodeView.setOnClickListener(this);
        findViewById(R.id.screen_user_login_tip2).setOnClickListener(this);
        findViewById(R.id.wx_login).setOnClickListener(this);
        findViewById(R.id.qq_login).setOnClickListener(this);
        findViewById(R.id.fb_login).setOnClickListener(this);
        findViewById(R.id.twitter_login).setOnClickListener(this);
        findViewById(R.id.user_register).setOnClickListener(this);
        findViewById(R.id.layout_password_secure).setOnClickListener(this);
        findViewById(R.id.layout_phone_delete).setOnClickListener(this);
        findViewById(R.id.title_left_text).setOnClickListener(this);
        findViewById(R.id.screen_user_login_header).setOnClickListener(this);
    }

    /**
     * Restores the last successful login, which onTaskResult writes under the keys NAME, WENWENPSD
     * and AREACODE.
     */
    private void initViews() {
        phoneInput = findViewById(R.id.user_login_phone);
        passwordInput = findViewById(R.id.user_login_password);
        String phone = AppDataCache.getValue(this, "NAME", "");
        String password = AppDataCache.getValue(this, "WENWENPSD", "");
        String savedCountryCode = AppDataCache.getValue(this, "AREACODE", "");
        // Empty codes and codes without "+" keep the "+86" default; for example a cached "7" is
        // ignored while "+7" is used.
        if (savedCountryCode != null && !TextUtils.isEmpty(savedCountryCode)) {
            if (savedCountryCode.contains("+"))
                countryCode = savedCountryCode;
        }
        phoneInput.setText(phone);
        // Puts the cursor after the restored text.
        phoneInput.setSelection(phoneInput.length());
        passwordInput.setText(password);
        passwordInput.setSelection(passwordInput.length());
        // The login button starts enabled only when both restored fields are non-empty.
        if (phoneInput.length() > 0 && passwordInput.length() > 0) {
            findViewById(R.id.user_login_button).setEnabled(true);
        } else {
            findViewById(R.id.user_login_button).setEnabled(false);
        }
        findViewById(R.id.user_forgot_password).setOnClickListener(this);
        findViewById(R.id.user_login_button).setOnClickListener(this);
        passwordInput.setOnEditorActionListener(new UserLoginEditorActionListener(this));
        countryCodeView = findViewById(R.id.tv_country_code);
        countryCodeView.setText(countryCode);
        agreeCheckBox = findViewById(R.id.screen_user_login_password_input_cbx);
        agreeCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        // Must come after countryCodeView is assigned, since it attaches a listener to that view.
        setClickListeners();
    }

    /**
     * The progress shown here is dismissed in onCancel, onError or onTaskResult; qq holds
     * whichever platform onSingleClick passes in.
     */
    private void startThirdPartyLogin(SHARE_MEDIA qq) {
        showProgressDialog(R.string.mine_feedback_doing);
        LogoutUtils.fetchPlatformInfo(this, qq, this);
    }

    /**
     * The text goes into smsg through this class's showToast override, not into a toast.
     */
    void showErrorMessage(String msg) {
        ((TextView) findViewById(R.id.smsg)).setTextColor(getResources().getColor(R.color.faillure_color));
        showToast(msg);
    }

    final void showNormalMessage(String msg) {
        ((TextView) findViewById(R.id.smsg)).setTextColor(getResources().getColor(R.color.regist_hint_color));
        showToast(msg);
    }

    /**
     * Builds the password login request from the current field contents.
     */
    public void initAppState() {
        // Removes every whitespace character, so "138 0013 8000" becomes "13800138000".
        String phone = phoneInput.getText().toString().trim().replaceAll("\\s*", "");
        String password = passwordInput.getText().toString();
        CommonParams params = new CommonParams();
        password = Md5Utils.md5(password);
        // The sent password is md5(md5(password) + "1a3"); loginInfo gets the same double hash.
        password = Md5Utils.md5(new StringBuffer(password).append("1a3").toString());
        // Clears any error styling left from a failed attempt before the new request.
        backWithAnimation();

        UserInfo userInfo = new UserInfo();
        userInfo.phoneId = phone;
        userInfo.password = password;
        userInfo.countryCode = countryCode;
        userInfo.pushId = MyApp.instance.getPushId().trim();
        params.put("userInfo", userInfo);
        showProgressDialog(R.string.mine_feedback_doing);
        // Set before sending because onTaskResult reads loginType and loginInfo when the reply
        // arrives.
        loginType = 0;
        loginInfo = new UserInfo();
        loginInfo.phoneId = phone;
        loginInfo.password = password;
        loginInfo.countryCode = countryCode;
        HttpUtils.execute3(TaskType.TASK_TYPE_LOGIN, params, this);
    }

    /**
     * Undoes the red backgrounds and text colors that onTaskResult sets for error codes -18 and
     * -19, and puts the account rules hint back in normal color.
     */
    protected void backWithAnimation() {
        findViewById(R.id.user_phone_layout).setBackgroundResource(R.drawable.authen_input_bg);
        findViewById(R.id.user_password_layout).setBackgroundResource(R.drawable.authen_input_bg);
        showNormalMessage(getString(R.string.account_rules));
        passwordInput.setTextColor(getResources().getColor(R.color.main_text_color));
        phoneInput.setTextColor(getResources().getColor(R.color.main_text_color));
    }

    public void handleThirdPartyLogin(ThidLoginData data) {
        CommonParams params = new CommonParams();
        thirdPartyInfo = new UserInfo();
        loginInfo = new UserInfo();
        // Platform names are compared case-insensitively; a name matching none of the four sets no
        // id and leaves loginType from the previous attempt.
        if (SHARE_MEDIA.WEIXIN.getName().equalsIgnoreCase(data.PlatName)) {
            thirdPartyInfo.wxNo = loginInfo.wxNo = data.userId;
            loginType = 2;
        } else if (SHARE_MEDIA.QQ.getName().equalsIgnoreCase(data.PlatName)) {
            thirdPartyInfo.qqNo = loginInfo.qqNo = data.userId;
            loginType = 1;
        } else if (SHARE_MEDIA.FACEBOOK.getName().equalsIgnoreCase(data.PlatName)) {
            thirdPartyInfo.facebookNo = loginInfo.facebookNo = data.userId;
            loginType = 3;
        } else if (SHARE_MEDIA.TWITTER.getName().equalsIgnoreCase(data.PlatName)) {
            thirdPartyInfo.twitterNo = loginInfo.twitterNo = data.userId;
            loginType = 4;
        }
        // "m", "男" or "1" in any case gives sex 1; anything else, null included, gives 2.
        if ("m".equalsIgnoreCase(data.Gender) || "男".equalsIgnoreCase(data.Gender)
                || "1".equalsIgnoreCase(data.Gender)) {
            thirdPartyInfo.sex = (1);
        } else {
            thirdPartyInfo.sex = (2);
        }
        thirdPartyInfo.headImage = (data.headImage);
        // The token goes into both the request profile and the cached snapshot.
        thirdPartyInfo.token = loginInfo.token = data.token;
        thirdPartyInfo.nick = data.UserName;
        thirdPartyInfo.pushId = MyApp.instance.getPushId();
        params.put("userInfo", thirdPartyInfo);
        sendRequest(TaskType.TASK_TYPE_LOGIN, params, this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean status) {
        // Errors end here: an ApiException message is shown in smsg in failure color, and any
        // other Throwable goes to the base class's toast.
        if (result instanceof Throwable) {
            if (result instanceof ApiException) {
                ApiException ae = (ApiException) result;
                // -18 marks the phone field as wrong, -19 the password field; other codes only
                // show the message.
                if (ae.getCode() == -18) {
                    findViewById(R.id.user_phone_layout).setBackgroundResource(R.drawable.authen_error_bg);
                    phoneInput.setTextColor(getResources().getColor(R.color.faillure_color));
                } else if (ae.getCode() == -19) {
                    findViewById(R.id.user_password_layout).setBackgroundResource(R.drawable.authen_error_bg);
                    passwordInput.setTextColor(getResources().getColor(R.color.faillure_color));
                }
                showErrorMessage(ae.getMessage());
                dismissProgress();
            } else {
                dismissProgress();
                // Calls BaseActivity's showToast directly, bypassing this class's override that
                // writes into smsg.
                super.showToast(((Throwable) result).getMessage());
            }
            return;
        }
        Intent intent;
        switch (taskType) {
            case TASK_TYPE_LOGIN: {
                JSONObject jsonObject = (JSONObject) result;
                // First sign-in: only the id and user token are saved, not the login type or
                // credentials, and this screen stays open under the registration screen.
                if (jsonObject.has("firstLand") && "1".equalsIgnoreCase(jsonObject.optString("firstLand"))) {
                    dismissProgress();
                    UserLoginInfoBean userLoginInfoBean = GsonUtils.fromJson(result.toString(), UserLoginInfoBean.class);
                    AppDataCache.saveEvvitixIdType(this, userLoginInfoBean.getUserInfo().getEvvitixId());
                    AppDataCache.saveUserToken(this, userLoginInfoBean.getUserToken());
                    intent = new Intent(this, UserRegistOrFindPwActivity.class);
                    Bundle bundle = new Bundle();
                    // thirdPartyInfo travels under "userinfo" with mode 3; for a password login it
                    // holds whatever an earlier platform attempt left there, or null.
                    bundle.putSerializable("userinfo", thirdPartyInfo);
                    intent.putExtra("regist_or_findpw", 3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    UserLoginInfoBean userLoginInfoBean = GsonUtils.fromJson(result.toString(), UserLoginInfoBean.class);
                    // Both values come from the request that produced this reply.
                    AppDataCache.setLoginType(this, loginType);
                    AppDataCache.saveAuthModelData(this, loginInfo);
                    AppDataCache.saveEvvitixIdType(this, userLoginInfoBean.getUserInfo().getEvvitixId());
                    AppDataCache.saveUserToken(this, userLoginInfoBean.getUserToken());
                    try {
                        // Re-read from the fields so the next initViews can restore them; the
                        // password is stored as typed, not hashed.
                        String phone = phoneInput.getText().toString().trim().replaceAll("\\s*", "");
                        String password = passwordInput.getText().toString();
                        AppDataCache.putValue(this, "NAME", phone);
                        AppDataCache.putValue(this, "AREACODE", countryCode);
                        AppDataCache.putValue(this, "WENWENPSD", password);

                        Intent intents = new Intent(this, MainActivity.class);
                        intents.setAction("ActionMainFromLogin");
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from
                        // MainActivity does not return to the login screen.
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivityForResultAnim(intents);
                        finish();

                    } catch (Exception e) {
                        // A failure while caching or launching shows the network failure text.
                        showToastRes(R.string.common_network_failure);
                    }
                }
            }
            break;
        }
    }

    /**
     * Writes into the smsg view instead of popping a toast; showErrorMessage and showNormalMessage
     * depend on this.
     */
    @Override
    public void showToast(String msg) {
        ((TextView) findViewById(R.id.smsg)).setText(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {// 根据上面发送过去的请求吗来区别
            case countryRequestCode:
                if (resultCode == RESULT_OK) {
                    // The picker returns the code under "countryNumber"; it is shown at once and
                    // used by the next login.
                    countryCode = data.getExtras().getString("countryNumber");// 得到新Activity
                    // 关闭后返回的数据
                    countryCodeView.setText(countryCode);
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case registerRequestCode:
            case phoneRequestCode:
                // Phone and password come back under "phone_num" and "pwd"; since the watchers are
                // attached by then, they react to this text.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String phone = bundle.getString("phone_num");
                    String pwd = bundle.getString("pwd");
                    phoneInput.setText(phone);
                    passwordInput.setText(pwd);
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 监听用户点击事件
     *
     * @param v v
     */
    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_left_text:
                onBackPressed();
                break;
            case R.id.screen_user_login_tip2:
                // Tapping the tip text resets the error style and flips the checkbox.
                backWithAnimation();
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                break;
            case R.id.screen_user_login_header:
                AppUtils.hideKeyboard(this);
                break;
            case R.id.user_login_button:
                initAppState();
                break;
            case R.id.fb_login:
                startThirdPartyLogin(SHARE_MEDIA.FACEBOOK);//facebook第三方登录
                break;
            case R.id.qq_login:
                startThirdPartyLogin(SHARE_MEDIA.QQ);//qq第三方登录
                break;
            case R.id.twitter_login:
                startThirdPartyLogin(SHARE_MEDIA.TWITTER);//twitter-第三方登录
                break;
            case R.id.wx_login:
                startThirdPartyLogin(SHARE_MEDIA.WEIXIN);//微信第三方登录
                break;
            case R.id.user_forgot_password:
                //忘记密码
                Intent intent = new Intent(this, UserRegistOrFindPwActivity.class);
                intent.putExtra("regist_or_findpw", 2);
                // Started for a result, so credentials it returns are filled in by
                // onActivityResult; registration below uses startActivity and returns nothing.
                startActivityForResult(intent, registerRequestCode);
                break;
            case R.id.user_register:
                //注册
                Intent forgetPswIntent = new Intent(this, UserRegistOrFindPwActivity.class);
                forgetPswIntent.putExtra("regist_or_findpw", 1);
                startActivity(forgetPswIntent);
                break;
            case R.id.layout_password_secure:
                backWithAnimation();
                // Each clear button first resets the error style, then empties its field.
                passwordInput.setText(null);
                break;
            case R.id.layout_phone_delete:
                backWithAnimation();
                phoneInput.setText(null);
                break;
            case R.id.tv_country_code:
                backWithAnimation();
                Intent countryIntent = new Intent();
                countryIntent.setClass(this, SettingsCountryActivity.class);
                // The result comes back to onActivityResult under countryRequestCode.
                startActivityWithRequestCode(countryIntent, countryRequestCode);
                break;
            default:
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        super.showToast(getString(R.string.login_cancel));
        dismissProgress();
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        LogUtils.a("onComplete == " + media);
        ThidLoginData oauthResultData = new ThidLoginData();
        oauthResultData.PlatName = (media.getName());
        oauthResultData.userId = (data.get("uid"));
        oauthResultData.token = (data.get("access_token"));
        oauthResultData.headImage = (data.get("iconurl"));
        oauthResultData.Gender = (data.get("gender"));
        oauthResultData.UserName = (data.get("name"));
        handleThirdPartyLogin(oauthResultData);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        super.showToastRes(R.string.common_network_failure);
        dismissProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // EVENT_TYPE_PASSWORD_RESET closes this screen; other event types only reach the base
        // handler.
        switch (msg.type) {
            case EVENT_TYPE_PASSWORD_RESET:
                finish();
                break;
        }
    }
}
