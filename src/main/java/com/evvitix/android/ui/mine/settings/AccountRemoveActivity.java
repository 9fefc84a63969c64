/*
 * Screen that either unbinds one third-party login platform from the current user or takes a phone
 * number for an SMS code, chosen in onCreate from the intent_action extra. In platform mode the
 * submit button opens a confirm dialog. Package-visible unbindPlatform blanks that platform's
 * fields in userInfo and sends a user update. onTaskResult then caches userInfo and closes the
 * screen. In phone mode a valid number opens a confirm dialog that carries the formatted number,
 * and the static requestSmsCode lets other classes in the package start the SMS request. The
 * country prefix starts as +86 and is replaced by the SettingsCountryActivity reply in
 * onActivityResult.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.HashMap;

public class AccountRemoveActivity extends BaseActivity {

    /**
     * A value of 1 selects the platform-unbinding layout. Any other value selects the phone
     * layout, including the -1 default for a missing extra.
     */
    private int actionType;
    /**
     * Request code for SettingsCountryActivity; onActivityResult takes a country only when the
     * reply carries this code.
     */
    private final int countryRequestCode = 12;
    EditText phoneInput;
    private TextWatcher phoneWatcher = new AccountRemoveTextWatcher(this);
    /**
     * Shown platform name, set by initPlatformView and used in the title, description and unbind
     * dialog text. It stays empty when the platform name matches none of the four known ones.
     */
    private String platformLabel = "";
    /**
     * Prefix used for validation and for the confirm text. Only a RESULT_OK reply from the country
     * picker replaces it.
     */
    private String countryCode = "+86";
    /**
     * Set once in onCreate from the platform_name extra and visible to the rest of the package.
     */
    String platformName;

    /**
     * Builds the phone layout; every clickable view here is handled by onSingleClick through this
     * activity.
     */
    private void initViews() {
        setContentView(R.layout.activity_account_remove);

        setTitleRes(R.string.account_remove_title);

        phoneInput = (EditText) findViewById(R.id.account_remove_et_input);
        phoneInput.addTextChangedListener(phoneWatcher);

        findViewById(R.id.input_clear_btn).setOnClickListener(this);
        findViewById(R.id.btn_sendCode).setOnClickListener(this);
        findViewById(R.id.account_remove_tv_areacode).setOnClickListener(this);
        findViewById(R.id.keyboard_hide_layout).setOnClickListener(this);
    }

    private void onSubmitPhone() {
        String phone = phoneInput.getText().toString();
        if (AppUtils.isValidPhone(countryCode, phone)) {
            // Numbers under +86 are shown as typed, and others get the prefix joined on, so code
            // +1 with 5551234 gives +15551234.
            String phoneContent = "+86".equalsIgnoreCase(countryCode) ? phone : countryCode + phone;

            showPhoneConfirmDialog(phoneContent);
        } else {
            // The error color and background stay until the clear button in onSingleClick restores
            // them.
            showToastRes(R.string.phone_invalid);
            phoneInput.setTextColor(getColorCompat(R.color.main_font_red_color));
            findViewById(R.id.phone_input_layout).setBackgroundResource(R.drawable.edittext_error_shape);
        }
    }

    /**
     * The dialog is kept in loadingDialog, the same field showPhoneConfirmDialog uses. The
     * listener is attached only when the dialog is first created, while the texts are set on every
     * call.
     */
    private void showCancelDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(this, false);

            loadingDialog.setOnClickListener2(new AccountRemoveSubmitListener(this));
        }

        loadingDialog.setAllTexts("", getString(R.string.account_unbind_message, platformLabel),
                getString(R.string.cancel), getString(R.string.account_unbind_confirm));
    }

    /**
     * Static entry that lets other classes in the package make this activity send a code to the
     * given phone.
     */
    static void requestSmsCode(AccountRemoveActivity activity, String phoneId) {
        activity.sendSmsCode(phoneId);
    }

    /**
     * Sends no country code field, only the phone string and two fixed type values.
     */
    private void sendSmsCode(String phoneId) {
        CommonParams.Builder params = new CommonParams.Builder();
        params.add("phoneId", phoneId);
        params.add("smstype", Integer.valueOf(0));
        params.add("codeType", Integer.valueOf(1));

        sendRequest(TaskType.TASK_TYPE_SendSmsCode, params.build(), this);
    }

    /**
     * userInfo is cleared in memory before the request is sent. The cache is written only when
     * onTaskResult gets a successful TASK_TYPE_UMUpdUser_New.
     */
    final void unbindPlatform(String platform) {
        HashMap<String, Object> userFields = new HashMap<>();
        userFields.put("evvitixId", this.userInfo.evvitixId);

        // Names are compared case-insensitively; an unmatched platform sends only evvitixId and
        // leaves userInfo as it is.
        if (platform.equalsIgnoreCase(SHARE_MEDIA.WEIXIN.getName())) {
            userFields.put("wxNo", "");
            userFields.put("openId", "");
            userFields.put("wxNick", "");

            this.userInfo.wxNick = "";
            this.userInfo.openId = "";
            this.userInfo.wxNo = "";
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.QQ.getName())) {
            userFields.put("qqNo", "");
            this.userInfo.qqNo = "";
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.FACEBOOK.getName())) {
            userFields.put("facebookNo", "");
            this.userInfo.facebookNo = "";
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.TWITTER.getName())) {
            userFields.put("twitterNo", "");
            this.userInfo.twitterNo = "";
        }

        // The progress dialog is dismissed at the top of onTaskResult, whatever the outcome.
        showProgressDialog(R.string.unbinding);
        TaskType taskType=TaskType.TASK_TYPE_UMUpdUser_New;

        CommonParams.Builder builder=new CommonParams.Builder();
        builder.add("userInfo",userFields);
        sendRequest(taskType,builder.build(),this);
    }

    /**
     * Replaces the content view with the platform layout. When the name matches none of the four
     * platforms, the icon stays the WeChat drawable and the label stays empty.
     */
    private void initPlatformView(String platform) {
        int iconRes = R.drawable.binding_wechat;
        this.setContentView(R.layout.activity_account_remove_platform);

        if (platform.equalsIgnoreCase(SHARE_MEDIA.WEIXIN.getName())) {
            this.platformLabel = this.getString(R.string.platform_wechat);
            iconRes = R.drawable.binding_wechat;
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.QQ.getName())) {
            this.platformLabel = this.getString(R.string.platform_qq);
            iconRes = R.drawable.binding_qq;
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.FACEBOOK.getName())) {
            this.platformLabel = this.getString(R.string.platform_facebook);
            iconRes = R.drawable.binding_facebook;
        } else if (platform.equalsIgnoreCase(SHARE_MEDIA.TWITTER.getName())) {
            this.platformLabel = this.getString(R.string.platform_twitter);
            iconRes = R.drawable.binding_twitter;
        }

        this.setTitleText(this.getString(R.string.account_unbind_title, platformLabel));
        TextView descView = (TextView) this.findViewById(R.id.account_remove_tv_tips);
        // The description format takes the label twice.
        Object[] formatArgs = new Object[]{platformLabel, platformLabel};
        descView.setText(this.getString(R.string.account_unbind_desc, formatArgs));
        ((ImageView) this.findViewById(R.id.account_remove_iv_icon)).setImageResource(iconRes);
        this.findViewById(R.id.account_remove_btn_sumbit).setOnClickListener(this);
    }

    private void showPhoneConfirmDialog(String phone) {
        // The dialog is built once and reused; each call gives the listener the phone it shows.
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(this, false);
        }
        loadingDialog.setOnClickListener2(new AccountRemoveClickListener(this, phone));

        loadingDialog.setAllTexts("确认手机号码", "我们将发送验证码短信到这个号码：\n" + phone,
                getString(R.string.cancel), getString(R.string.ok));
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean flag) {
        // Every result first dismisses progress. A Throwable shows its message, and only a
        // successful user update acts: it caches userInfo and closes the screen. Other task types,
        // including the SMS request, change nothing here.
        this.dismissProgress();

        if (result instanceof Throwable) {
            String message = ((Throwable) result).getMessage();
            this.showTextAndDismiss(message);
        } else {
            switch (taskType) {
                case TASK_TYPE_UMUpdUser_New:
                    AppDataCache.updateLoginUserInfo(context, this.userInfo);
                    this.onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the country code unchanged.
        if (requestCode == countryRequestCode && resultCode == RESULT_OK) {
            // The picker reply must carry a countryNumber extra.
            countryCode = data.getExtras().getString("countryNumber");
            ((TextView) this.findViewById(R.id.account_remove_tv_areacode)).setText(this.countryCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fallback values apply only if reading the extra throws. A missing int extra gives -1
        // and so the phone layout.
        try {
            this.actionType = this.getIntent().getIntExtra("intent_action", -1);
        } catch (Exception e) {
            this.actionType = 1;
        }

        try {
            this.platformName = this.getIntent().getStringExtra("platform_name");
        } catch (Exception e) {
            this.platformName = SHARE_MEDIA.WEIXIN.getName();
        }

        // Each layout wires its own views, so click ids from the other layout never reach
        // onSingleClick.
        if (this.actionType == 1) {
            this.initPlatformView(this.platformName);
        } else {
            this.initViews();
        }

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        Intent intent;

        switch (view.getId()) {

            case R.id.account_remove_btn_sumbit:
                this.showCancelDialog();
                break;
            case R.id.account_remove_tv_areacode:
                intent = new Intent();
                // Opens the country picker under countryRequestCode; the choice comes back through
                // onActivityResult.
                intent.setClass(this, SettingsCountryActivity.class);
                this.startActivityForResult(intent, countryRequestCode);
                break;
            case R.id.btn_sendCode:
                this.onSubmitPhone();
                break;
            // Empties the field and undoes the red text and error background set by onSubmitPhone.
            case R.id.input_clear_btn:
                ((EditText) this.findViewById(R.id.account_remove_et_input)).setText(null);
                ((EditText) this.findViewById(R.id.account_remove_et_input)).setTextColor(this.getResources().getColor(R.color.main_font_input_color));
                this.findViewById(R.id.phone_input_layout).setBackgroundResource(R.drawable.edittext_normal_shape);
                break;
            case R.id.keyboard_hide_layout:
                AppUtils.hideKeyboard(this);
                break;
            default:
        }

    }

}
