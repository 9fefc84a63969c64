/*
 * Account settings screen that shows either the third-party binding list or a language picker,
 * chosen by the set_type extra and rebuilt in every onResume. Binding status is read from the
 * cached user info. So when the user returns from AccountRemoveActivity after an unbind, the list
 * reflects the change. Tapping a bound platform leads to AccountRemoveActivity, or to a notice if
 * it is the user's only way to log in. Tapping an unbound one starts platform authorization with
 * this activity as the UMAuthListener, and onComplete sends a user update. The reset-password
 * button opens the reset screen when a phone and password exist, or sends an SMS code first when
 * only a phone exists.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvitix.android.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.InitModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.startup.UserResetPwActivity;
import com.evvitix.android.ui.startup.UserVerifyPhoneActivity;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AccountSecurityActivity extends BaseActivity implements UMAuthListener {
    /**
     * Language radio group, assigned only when the language view is shown.
     */
    private RadioGroup languageGroup;
    /**
     * A value of 1, also the default, shows the account view; any other value shows the language
     * view.
     */
    private int setType;
    private RadioGroup.OnCheckedChangeListener languageListener = new AccountLanguageListener(this);
    Runnable refreshTask = new RestartMainRunnable(this);

    private void refreshBindingStatus() {
        // Reloads userInfo from the cache first, so changes saved by other screens or by
        // onTaskResult show up before the four labels are drawn.
        this.userInfo = AppDataCache.getCurrentUserInfo(this);

        // The same bound and unbound colors and labels are used for each of the four platforms.
        boolean bound = this.isPlatformBound(SHARE_MEDIA.WEIXIN.getName());
        int boundColor = this.getColorCompat(R.color.main_font_black_color);
        int unboundColor = this.getColorCompat(R.color.main_font_gray_color);
        ((TextView) this.findViewById(R.id.account_status_wechat)).setText(bound ? R.string.account_bound : R.string.account_not_bound);
        ((TextView) this.findViewById(R.id.account_status_wechat)).setTextColor(bound ? boundColor : unboundColor);
        bound = this.isPlatformBound(SHARE_MEDIA.QQ.getName());
        ((TextView) this.findViewById(R.id.account_status_qq)).setText(bound ? R.string.account_bound : R.string.account_not_bound);
        ((TextView) this.findViewById(R.id.account_status_qq)).setTextColor(bound ? boundColor : unboundColor);
        bound = this.isPlatformBound(SHARE_MEDIA.FACEBOOK.getName());
        ((TextView) this.findViewById(R.id.account_status_facebook)).setText(bound ? R.string.account_bound : R.string.account_not_bound);
        ((TextView) this.findViewById(R.id.account_status_facebook)).setTextColor(bound ? boundColor : unboundColor);
        bound = this.isPlatformBound(SHARE_MEDIA.TWITTER.getName());
        ((TextView) this.findViewById(R.id.account_status_twitter)).setText(bound ? R.string.account_bound : R.string.account_not_bound);
        ((TextView) this.findViewById(R.id.account_status_twitter)).setTextColor(bound ? boundColor : unboundColor);
    }

    /**
     * Counts only the four platform ids, not the phone. The result is true only when exactly one
     * is set and there is no password. For example, with only wxNo set and an empty password the
     * count is 1, so unbinding is refused.
     */
    private boolean isLastLoginMethod() {
        ArrayList boundAccounts = new ArrayList();

        if (!TextUtils.isEmpty(this.userInfo.qqNo)) {
            boundAccounts.add(this.userInfo.qqNo);
        }

        if (!TextUtils.isEmpty(this.userInfo.wxNo)) {
            boundAccounts.add(this.userInfo.wxNo);
        }

        if (!TextUtils.isEmpty(this.userInfo.facebookNo)) {
            boundAccounts.add(this.userInfo.facebookNo);
        }

        if (!TextUtils.isEmpty(this.userInfo.twitterNo)) {
            boundAccounts.add(this.userInfo.twitterNo);
        }

        boolean result;
        if (boundAccounts.size() == 1 && TextUtils.isEmpty(this.userInfo.password)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Collects the evvitixSn of each cached product and passes null instead of an empty list when
     * there are none; the reply goes to AccountConfigCallback.
     */
    final void fetchInitData() {
        ArrayList prods = AppDataCache.getUserProdList(this);
        AccountConfigCallback callback = new AccountConfigCallback(this);
        retrofit2.Call<BaseBean<InitModel>> call;
        if (prods != null && prods.size() > 0) {
            ArrayList snList = new ArrayList();
            Iterator iterator = prods.iterator();

            while (iterator.hasNext()) {
                UserProd prod = (UserProd) iterator.next();
                snList.add(prod.evvitixSn);
            }

            call = ApiRequests.instance.getInitData(1, AppUtils.getVersionName(this), snList);
        } else {
            call = ApiRequests.instance.getInitData(1, AppUtils.getVersionName(this), null);
        }

        call.enqueue(callback);
    }

    /**
     * Uses the phone and country code from userInfo. A successful reply moves on to
     * UserVerifyPhoneActivity in onTaskResult.
     */
    private void sendVerifyCode() {
        CommonParams params = new CommonParams();
        params.put("phoneId", this.userInfo.phoneId);
        params.put("countryCode", this.userInfo.countryCode);
        params.put("smstype", Integer.valueOf(0));
        params.put("codeType", Integer.valueOf(5));
        this.showProgressDialog(R.string.please_wait);
        this.sendRequest(TaskType.TASK_TYPE_SendSmsCode, params, this);
    }

    /**
     * The QQ button is hidden for any language code starting with ru_.
     */
    private void showAccountView() {
        this.setTitleRes(R.string.account_security_title);
        this.findViewById(R.id.account_set_layout).setVisibility(View.VISIBLE);
        this.findViewById(R.id.radioGroup_language_select).setVisibility(View.GONE);
        if (AppDataCache.getLanguage(this).startsWith("ru_")) {
            this.findViewById(R.id.account_btn_qq).setVisibility(View.GONE);
        }

        TextView phoneView = (TextView) this.findViewById(R.id.phone_tx);
        String phoneText;
        if (TextUtils.isEmpty(this.userInfo.phoneId)) {
            phoneText = this.getString(R.string.account_not_bound);
        } else {
            phoneText = this.userInfo.phoneId;
        }

        phoneView.setText(phoneText);
        this.findViewById(R.id.account_btn_resetpw).setOnClickListener(this);
        this.findViewById(R.id.account_btn_wechat).setOnClickListener(this);
        this.findViewById(R.id.account_btn_qq).setOnClickListener(this);
        this.findViewById(R.id.account_btn_facebook).setOnClickListener(this);
        this.findViewById(R.id.account_btn_twitter).setOnClickListener(this);
        this.refreshBindingStatus();
    }

    /**
     * Codes are matched case-insensitively, and anything other than zh_CN, zh_TW or ru_RU selects
     * English.
     */
    private void showLanguageView() {
        this.setTitleRes(R.string.language_title);
        this.findViewById(R.id.account_set_layout).setVisibility(View.GONE);
        this.findViewById(R.id.radioGroup_language_select).setVisibility(View.VISIBLE);
        this.languageGroup = (RadioGroup) this.findViewById(R.id.radioGroup_language_select);
        String language = AppDataCache.getLanguage(this);
        RadioGroup group;
        int checkedId;
        if ("zh_CN".equalsIgnoreCase(language)) {
            group = this.languageGroup;
            checkedId = R.id.rd_lan_chinese;
        } else if ("zh_TW".equalsIgnoreCase(language)) {
            group = this.languageGroup;
            checkedId = R.id.rd_lan_chinesetw;
        } else if ("ru_RU".equalsIgnoreCase(language)) {
            group = this.languageGroup;
            checkedId = R.id.rd_lan_russian;
        } else {
            group = this.languageGroup;
            checkedId = R.id.rd_lan_english;
        }

        // On the first call the listener is attached only after the preselection, so showing the
        // current language does not reach it.
        group.check(checkedId);
        this.languageGroup.setOnCheckedChangeListener(this.languageListener);
    }

    /**
     * Only reached for a bound platform. When it is the last login method, the user gets a notice
     * instead of the unbind screen.
     */
    private void onPlatformClicked(SHARE_MEDIA media) {
        Intent intent;
        if (this.isLastLoginMethod()) {
            this.showUnbindingDialog(this.getPlatformLabel(media));
        } else {
            intent = new Intent(this, AccountRemoveActivity.class);
            intent.putExtra("intent_action", 1);
            intent.putExtra("platform_name", media.getName());
            this.startActivity(intent);
        }

    }

    /**
     * Any name other than QQ, Weixin or Facebook falls through to the Twitter label.
     */
    private String getPlatformLabel(SHARE_MEDIA media) {
        int labelRes;
        if (media.getName().equalsIgnoreCase(SHARE_MEDIA.QQ.getName())) {
            labelRes = R.string.platform_qq;
        } else if (media.getName().equalsIgnoreCase(SHARE_MEDIA.WEIXIN.getName())) {
            labelRes = R.string.platform_wechat;
        } else if (media.getName().equalsIgnoreCase(SHARE_MEDIA.FACEBOOK.getName())) {
            labelRes = R.string.platform_facebook;
        } else {
            labelRes = R.string.platform_twitter;
        }

        return this.getString(labelRes);
    }

    /**
     * Bound platforms go to the unbind path. Unbound ones show progress, which the auth callbacks
     * below dismiss.
     */
    private void onPlatformTap(SHARE_MEDIA media) {
        if (this.isPlatformBound(media.getName())) {
            this.onPlatformClicked(media);
        } else {
            this.showProgressDialog(R.string.please_wait);
            LogoutUtils.fetchPlatformInfo(this, media, this);
        }

    }

    /**
     * Weixin counts as bound only when wxNo, wxNick and openId are all non-empty; the others need
     * their single id. An unknown name gives false.
     */
    private boolean isPlatformBound(String platform) {
        boolean bound = false;
        if (platform.equalsIgnoreCase(SHARE_MEDIA.WEIXIN.getName())) {
            if (!TextUtils.isEmpty(this.userInfo.wxNo) && !TextUtils.isEmpty(this.userInfo.wxNick) && !TextUtils.isEmpty(this.userInfo.openId)) {
                bound = true;
            }
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.QQ.getName())) {
            if (!TextUtils.isEmpty(this.userInfo.qqNo)) {
                bound = true;
            }
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.FACEBOOK.getName())) {
            if (!TextUtils.isEmpty(this.userInfo.facebookNo)) {
                bound = true;
            }
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.TWITTER.getName()) && !TextUtils.isEmpty(this.userInfo.twitterNo)) {
            bound = true;
        }

        return bound;
    }

    /**
     * Only a text notice is shown through the shared dialog, and nothing is unbound.
     */
    private void showUnbindingDialog(String platformLabel) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new ConfirmDialog(this, false);
        }

        this.loadingDialog.showToast(this.getString(R.string.account_only_login_method, platformLabel));
    }

    @Override
    public void onTaskResult(TaskType taskType, Object data, boolean flag) {
        // Progress is dismissed for every result. A Throwable shows its message and stops there.
        this.dismissProgress();

        if (data instanceof Throwable) {
            String message = ((Throwable) data).getMessage();
            this.showTextAndDismiss(message);
        } else {
            Intent intent = new Intent(this, UserVerifyPhoneActivity.class);
            switch (taskType) {
                // Opens phone verification in mode 4 with the phone, country code under the key
                // areCode, and the whole userInfo as a serializable extra.
                case TASK_TYPE_SendSmsCode:
                    this.dismissProgress();
                    intent.putExtra("regist_or_findpw", 4);
                    intent.putExtra("phone", this.userInfo.phoneId);
                    intent.putExtra("areCode", this.userInfo.countryCode);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userinfo", this.userInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case TASK_TYPE_UMUpdUser_New:
                    // Caches the updated user, then refreshBindingStatus reads it back and redraws
                    // the labels.
                    AppDataCache.updateLoginUserInfo(this, this.userInfo);
                    this.refreshBindingStatus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA media, int action) {
        dismissProgress();
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> authData) {
        // The server update below is sent on every completion, even when the name matches no
        // platform and the map holds only evvitixId.
        dismissProgress();
        // Only the keys are logged, the values may hold access tokens
        com.blankj.utilcode.util.LogUtils.a("onComplete == " + authData.keySet());
        HashMap userFields = new HashMap();
        // Sends only evvitixId and the platform's fields; a missing key in authData yields null
        // values.
        userFields.put("evvitixId", this.userInfo.evvitixId);
        CommonParams.Builder builder;
        if (SHARE_MEDIA.WEIXIN.getName().equalsIgnoreCase(media.getName())) {
            userFields.put("wxNo", authData.get("uid"));
            userFields.put("openId", authData.get("openid"));
            userFields.put("wxNick", authData.get("name"));

            this.userInfo.wxNo = authData.get("uid");
            this.userInfo.openId = authData.get("openid");
            this.userInfo.wxNick = authData.get("name");

            // Weixin binding is written to the cache right away, before the server confirms; other
            // platforms are written to the login user info below, also before the reply.
            AppDataCache.saveAuthModelData(context, userInfo);

            AppDataCache.updateLoginUserInfo(context, userInfo);
        } else if (SHARE_MEDIA.QQ.getName().equalsIgnoreCase(media.getName())) {
            userFields.put("qqNo", authData.get("uid"));
            this.userInfo.qqNo = authData.get("uid");
        } else if (SHARE_MEDIA.FACEBOOK.getName().equalsIgnoreCase(media.getName())) {
            userFields.put("facebookNo", authData.get("uid"));
            this.userInfo.facebookNo = authData.get("uid");
        } else if (SHARE_MEDIA.TWITTER.getName().equalsIgnoreCase(media.getName())) {
            userFields.put("twitterNo", authData.get("uid"));
            this.userInfo.twitterNo = authData.get("uid");
        }
        AppDataCache.updateLoginUserInfo(context, userInfo);

        TaskType taskType = TaskType.TASK_TYPE_UMUpdUser_New;
        builder = new CommonParams.Builder();
        builder.add("userInfo", userFields);
        this.sendRequest(taskType, builder.build(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base onCreate runs.
        this.loginRequired = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        try {
            // The view itself is built in onResume, not here, so it is rebuilt each time the
            // screen returns to the front.
            this.setType = this.getIntent().getIntExtra("set_type", 1);
        } catch (Exception e) {
            this.setType = 1;
        }
    }

    @Override
    public void onError(SHARE_MEDIA media, int action, Throwable error) {
        // Authorization errors are logged and only the progress is dismissed; no message is shown
        // to the user.
        com.blankj.utilcode.util.LogUtils.a(error.getMessage());
        this.dismissProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.setType == 1) {
            this.showAccountView();
        } else {
            this.showLanguageView();
        }

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        SHARE_MEDIA platform;
        switch (view.getId()) {
            case R.id.account_btn_facebook:
                platform = SHARE_MEDIA.FACEBOOK;
                break;
            case R.id.account_btn_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            // Only the reset-password button uses the phone and password. With a phone and a
            // password it opens the reset screen, with a phone only it sends a code, and with no
            // phone it does nothing.
            case R.id.account_btn_resetpw:
                UserInfo user = this.userInfo;
                String phoneId = user.phoneId;
                String pw = user.password;

                if (!TextUtils.isEmpty(phoneId) && !TextUtils.isEmpty(pw)) {
                    Intent intent = new Intent(this, UserResetPwActivity.class);
                    this.startActivity(intent);
                } else if (!TextUtils.isEmpty(phoneId)) {
                    this.sendVerifyCode();
                }
                return;
            case R.id.account_btn_twitter:
                platform = SHARE_MEDIA.TWITTER;
                break;
            case R.id.account_btn_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            default:
                return;
        }
        // Reached only from the four platform buttons; every other id has already returned.
        this.onPlatformTap(platform);
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
        // Progress shown here is dismissed by onComplete, onCancel or onError.
        this.showProgressDialog(R.string.waiting);
    }

}
