/*
 * Runs a three-state screen for binding a partner: input, found and success. Each state replaces
 * the contents of flRootView with a new layout and then re-attaches its click listeners. The typed
 * ID is sent as a bind-status query. A usable reply fills loverInfo and shows the found state,
 * where tvAddToEvvitix sends the bind request. A bind reply shows the success layout, posts
 * EVENT_TYPE_ADDSUCCESS and finishes the activity 1500 ms later. currentState is the only thing
 * onBackPressed uses to choose between leaving the screen and going back to input.
 */
package com.evvitix.android.ui.love.sweetword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.AppConfig;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;

import org.json.JSONObject;

/**
 * 添加另一半
 */

public class LoverAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 查询另一半后，显示另一半信息的View
     */
    private int foundLayoutId;
    /**
     * 初始状态下，输入另一半ID的首页
     */
    private int inputLayoutId;
    /**
     * 绑定另一半的提示页
     */
    private int successLayoutId;
    /**
     * Created once with this activity and attached to each newly inflated etLoverId in
     * showInputState, so it keeps working after the layout is swapped.
     */
    private TextWatcher textWatcher = new LoverAddTextWatcher(this);

    /**
     * The three states compared by onBackPressed; showInputState, showFoundLover and
     * showBindSuccess each set currentState to one of them.
     */
    private final int stateInput = 1;
    private final int stateFound = 2;
    private final int stateSuccess = 3;
    /**
     * 当前状态
     */
    private int currentState = stateInput;

    /**
     * Null until a bind-status reply parses, and reset to null at the start of every such reply;
     * showFoundLover and the tvAddToEvvitix bind request both read it.
     */
    private UserInfo loverInfo;

    @Override
    protected void onCreate(Bundle bundle) {
        loginRequired = true;
        super.onCreate(bundle);
        // The layout ids must be set before showInputState, which inflates inputLayoutId; with the
        // call first it would inflate id 0.
        setLayout(R.layout.activity_lovers_add, -1);
        inputLayoutId = R.layout.layout_add_partner_input_state;
        foundLayoutId = R.layout.layout_add_partner_found_state;
        successLayoutId = R.layout.layout_add_partner_success_state;
        showInputState();
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // Stays null for every button except the three share rows, so only those rows reach
        // shareApp below the switch.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivCopyId:
                copyEvvitixId();
                break;
            case R.id.btnSearchLover:
                requestBind();
                break;
            case R.id.ivReSet:
                // Restores normal styling before emptying the field; the emptied text also makes
                // the watcher hide ivReSet and disable btnSearchLover.
                clearError();
                ((EditText) findViewById(R.id.etLoverId)).setText(null);
                break;
            case R.id.llWxShare:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.llQQShare:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.llSMSShare:
                platform = SHARE_MEDIA.SMS;
                break;
            case R.id.tvAddToEvvitix:
                // Type 1 bind from the current user to the found partner; tvAddToEvvitix exists
                // only in the found layout, which is shown only when loverInfo is non-null.
                SweetWordRequests.sendBindLoversRequest(1, String.valueOf(userInfo.evvitixId), String.valueOf(loverInfo.evvitixId), this);
                break;
        }
        if (platform != null) {
            shareApp(platform);
        }
    }

    private void shareApp(SHARE_MEDIA platform) {
        // Only SMS gets the bracketed app name in front, e.g. "[Name]" + description + " " +
        // download URL; other platforms get description + " " + URL.
        String text = "";
        if (SHARE_MEDIA.SMS == platform) {
            text = "[" + getString(R.string.app_name) + "]";
        }
        text += getString(R.string.common_app_description) +
                " " + AppConfig.downloadUrl;
        UMWeb mediaContent = new UMWeb(AppConfig.downloadUrl);
        mediaContent.setTitle(getString(R.string.app_name));
        mediaContent.setDescription(text);
        // The same text is sent both as plain text and as the web media description, and this
        // activity is passed as the share callback.
        new ShareAction(this)
                .withText(text)
                .setPlatform(platform)
                .withMedia(mediaContent)
                .setCallback(this)
                .share();
    }

    private void copyEvvitixId() {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // Copies the current user's own ID as plain text labelled "evvitixId", then confirms it
        // with a toast.
        ClipData clipData = ClipData.newPlainText("evvitixId", String.valueOf(userInfo.evvitixId));
        clipboard.setPrimaryClip(clipData);
        showToastRes(R.string.tips_id_copied);
    }

    /**
     * Package-private so LoverAddTextWatcher can call it before each edit; it undoes everything
     * showError changes.
     */
    void clearError() {
        ((TextView) findViewById(R.id.tvErrorTips)).setText(R.string.tips_input_partners_id);
        ((TextView) findViewById(R.id.tvErrorTips)).setTextColor(getColorCompat(R.color.common_label_title));
        ((EditText) findViewById(R.id.etLoverId)).setTextColor(getColorCompat(R.color.common_label_title));
        findViewById(R.id.viewInputLine).setBackgroundResource(R.drawable.input_line_normal);
    }

    /**
     * removeAllViews discards the old state's views together with their listeners, which is why
     * every show method binds its click handlers again after calling this.
     */
    private void switchLayout(int layout) {
        FrameLayout flRoot = (FrameLayout) findViewById(R.id.flRootView);
        flRoot.removeAllViews();
        View view = View.inflate(this, layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flRoot.addView(view, params);
    }

    private void showInputState() {
        currentState = stateInput;
        switchLayout(inputLayoutId);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivCopyId).setOnClickListener(this);
        // This local variable shadows the field and reads the cached current user just to display
        // that user's own ID.
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(this);
        ((TextView) findViewById(R.id.tvEvvitixIdThis)).setText(String.valueOf(userInfo.evvitixId));
        ((EditText) findViewById(R.id.etLoverId)).addTextChangedListener(textWatcher);
        findViewById(R.id.ivReSet).setOnClickListener(this);
        findViewById(R.id.btnSearchLover).setOnClickListener(this);
        findViewById(R.id.llQQShare).setOnClickListener(this);
        findViewById(R.id.llWxShare).setOnClickListener(this);
        findViewById(R.id.llSMSShare).setOnClickListener(this);
        // downloadUrl is static shared state; it is chosen here by a "zh_" language prefix so that
        // it is set before any share row, bound just above, can be tapped.
        AppConfig.downloadUrl = AppDataCache.getLanguage(this).startsWith("zh_")
                ? "https://www.vendor.example/appDown.html"
                : "https://www.vendor.example/en/appDown.html";
    }

    /**
     * Switches to the success layout, where only ivBack is bound, and tells other screens through
     * EventBus that a partner was added.
     */
    private void showBindSuccess() {
        showToastRes(R.string.tips_bind_success);
        currentState = stateSuccess;
        switchLayout(successLayoutId);
        findViewById(R.id.ivBack).setOnClickListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        // The Handler belongs to the thread that calls this, and after 1500 ms LoverAddFinishTask
        // finishes this activity.
        new Handler().postDelayed(new LoverAddFinishTask(this), 1500);
    }

    private void showFoundLover() {
        // Returns without changing state or layout when no partner is known, so the input layout
        // stays.
        if (loverInfo == null) {
            return;
        }
        currentState = stateFound;
        switchLayout(foundLayoutId);
        if (!TextUtils.isEmpty(loverInfo.headImage)) {
            PictureManager.displayImage(loverInfo.headImage, (CircleImageView) findViewById(R.id.ivHeading));
        }
        String nick = loverInfo.nick;
        // Without a nickname, an international number (with "+") or one shorter than 11 characters
        // is shown whole; otherwise digits 4 to 7 are masked, e.g. 13812345678 becomes 138****5678.
        if (TextUtils.isEmpty(loverInfo.nick) && !TextUtils.isEmpty(loverInfo.phoneId)) {
            if (loverInfo.phoneId.contains("+") || loverInfo.phoneId.length() < 11) {
                nick = loverInfo.phoneId;
            } else {
                // The preceding check guarantees at least 11 characters for substring(7, 11); a
                // 12-character number keeps only its first 11 in the masked form.
                nick = loverInfo.phoneId.substring(0, 3) + "****" + loverInfo.phoneId.substring(7, 11);
            }
        }
        ((TextView) findViewById(R.id.tvName)).setText(nick);
        findViewById(R.id.tvAddToEvvitix).setOnClickListener(this);
        findViewById(R.id.tvBack).setOnClickListener(this);
    }

    private void requestBind() {
        AppUtils.hideKeyboard(this);
        // Comparing the user's own ID with the typed text, ignoring case, rejects self-binding
        // before any request or progress dialog.
        if (String.valueOf(userInfo.evvitixId).equalsIgnoreCase(((EditText) findViewById(R.id.etLoverId)).getText().toString())) {
            showError(getString(R.string.tips_cannot_add_self));
            return;
        }
        CommonParams params = new CommonParams();
        // Sends the typed text unchanged; the watcher enables btnSearchLover only while the text
        // is non-empty.
        params.put("qryId", ((EditText) findViewById(R.id.etLoverId)).getText().toString());
        showProgressDialog(R.string.tips_loading);
        // The reply comes back to onTaskResult as TASK_TYPE_QryLoversBindStatus, which dismisses
        // the progress dialog opened above.
        sendRequest(TaskType.TASK_TYPE_QryLoversBindStatus, params, this);
    }

    /**
     * 查询到可绑定的伴侣后，显示其信息
     */
    private void handleLoverStatus(int loverSts, UserInfo loverInfo) {
        // Displays the loverInfo field, which onTaskResult sets to the same object it passes here;
        // loverSts has no effect on the display.
        showFoundLover();
    }

    /**
     * The red styling lasts until the next edit, when the watcher calls clearError.
     */
    private void showError(String error) {
        ((TextView) findViewById(R.id.tvErrorTips)).setText(error);
        ((TextView) findViewById(R.id.tvErrorTips)).setTextColor(getColorCompat(R.color.red));
        ((EditText) findViewById(R.id.etLoverId)).setTextColor(getColorCompat(R.color.red));
        findViewById(R.id.viewInputLine).setBackgroundResource(R.drawable.input_line_error);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean fromCache) {
        // The progress dialog is dismissed before any branch, including the error branch, so
        // neither request leaves it showing.
        dismissProgress();
        // A Throwable result shows its message and stops, so neither task branch runs.
        if (result instanceof Throwable) {
            showTextAndDismiss(((Throwable) result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_QryLoversBindStatus: {
                // Reset first so a partner from an earlier query is not reused when this reply
                // fails to parse.
                loverInfo = null;
                int loverSts = -1;
                try {
                    // A parse failure is caught and leaves loverInfo null, which leads to the
                    // not-exist tip below.
                    loverInfo = GsonUtils.fromJson(((JSONObject) result).optString("userInfo"), UserInfo.class);
                    loverSts = ((JSONObject) result).optInt("loverSts");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loverInfo != null) {
                    // Status 2 shows the already-bound tip; any other value opens the found state,
                    // including 0, which optInt returns when "loverSts" is absent.
                    if (loverSts != 2) {
                        handleLoverStatus(loverSts, loverInfo);
                    } else {
                        showError(getString(R.string.tips_lover_has_been_bind));
                    }
                } else {
                    showError(getString(R.string.tips_lover_not_exist));
                }
                break;
            }
            case TASK_TYPE_BindLovers:
                // Reached after the tvAddToEvvitix bind request replies without a Throwable.
                showBindSuccess();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that results coming back from a share
        // target reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // From the found state, Back inflates a fresh input layout, so the typed ID and any error
        // styling are gone.
        if (currentState == stateInput || currentState == stateSuccess) {
            exitWithTransition();
        } else showInputState();
    }
}
