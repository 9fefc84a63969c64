/*
 * Pairs the current user with a partner account by id through three pages swapped into one frame:
 * input, confirm and success. The input page shows the user's own id with copy and share buttons;
 * a query sends the typed id as a TASK_TYPE_QryLoversBindStatus task, and onTaskResult parses the
 * returned user and status to either show an error on the input page or move to the confirm page.
 * Confirming calls SweetWordTimer.requestBind; a TASK_TYPE_BindLovers result leads to
 * onBindSuccess, which shows the success page, posts an EventBus event and runs SuccessRunnable
 * 1.5 seconds later. The state field records the current page and decides what back does.
 */
package com.evvitix.android.ui.home.sweetword;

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

import com.tencent.imsdk.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.constants.AppConstants;
import com.evvitix.android.utils.constants.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class LoverAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page states: 1 input, 2 confirm, 3 success; state starts at input and changes only when a
     * page is swapped in.
     */
    private final int stateInput = 1;
    private final int stateConfirm = 2;
    private final int stateSuccess = 3;
    /**
     * Layout resource ids for the three pages, assigned in onCreate before the first showInputPage
     * call.
     */
    private int layoutIdInput;
    private int layoutIdConfirm;
    private int layoutIdSuccess;
    /**
     * Result of the last lookup; reset to null at each query result and read when the bind is
     * requested.
     */
    private UserInfo lover;
    private int state = this.stateInput;
    private TextWatcher textWatcher = new LoverTextWatcher(this);

    /**
     * Copies the current user's own id as plain text labelled "memberId", then confirms with a
     * toast.
     */
    private final void copyEvvitixId() {
        ((ClipboardManager) getSystemService("clipboard"))
                .setPrimaryClip(ClipData.newPlainText("memberId", String.valueOf(userInfo.evvitixId)));
        showToast(2131756816);
    }

    private final void onBindSuccess() {
        showToast(2131757019);
        this.state = this.stateSuccess;
        setContentLayout(this.layoutIdSuccess);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        // The Handler is tied to the calling thread's looper, so SuccessRunnable runs on it 1500
        // ms after the success page is shown.
        new Handler().postDelayed(new SuccessRunnable(this), 1500L);
    }

    private final void onLoverStatusLoaded(int i, UserInfo userInfo) {
        showConfirmPage();
    }

    private final void queryLover() {
        DensityUtils.hideKeyboard(this);
        // The user's own id is rejected before any request; e.g. own id 1001 and input "1001"
        // shows an error and sends nothing.
        if (String.valueOf(userInfo.evvitixId).equalsIgnoreCase(((EditText) findViewById(2131296367)).getText().toString())) {
            showInputError(getString(2131756904));
            return;
        }
        RequestParams requestParams = new RequestParams();
        // The text is sent exactly as typed, with no trimming or empty check here.
        requestParams.put("qryId", ((EditText) findViewById(2131296367)).getText().toString());
        showLoading(2131756978);
        // The result comes back to onTaskResult, which dismisses this loading dialog first.
        startTask(TaskType.TASK_TYPE_QryLoversBindStatus, requestParams, this);
    }

    /**
     * Restores the normal hint text, text colors and field background that showInputError
     * replaced.
     */
    final void resetInputStyle() {
        ((TextView) findViewById(2131296371)).setText(2131756771);
        ((TextView) findViewById(2131296371)).setTextColor(getResColor(2131099897));
        ((EditText) findViewById(2131296367)).setTextColor(getResColor(2131099897));
        findViewById(2131297728).setBackgroundResource(2131231261);
    }

    private final void setContentLayout(int i) {
        FrameLayout frameLayout = (FrameLayout) findViewById(2131297803);
        // Old page views are removed before the new one is inflated, so later findViewById calls
        // reach the current page's views and not a previous page's.
        frameLayout.removeAllViews();
        frameLayout.addView(View.inflate(this, i, null), new FrameLayout.LayoutParams(-1, -1));
    }

    private final void shareApp(SHARE_MEDIA share_media) {
        StringBuilder sb;
        // SMS texts are prefixed with the app name in brackets
        if (SHARE_MEDIA.SMS == share_media) {
            sb = new StringBuilder();
            sb.append("[");
            sb.append(getString(R.string.app_name));
            sb.append("]");
        } else {
            sb = new StringBuilder();
        }
        // Example for SMS: "[" + app name + "]" + share text + " " + downloadUrl; other platforms
        // get the same text without the bracketed prefix.
        String sb2 = sb.append(getString(2131756029)).append(" ").append(AppConstants.downloadUrl).toString();
        UMWeb uMWeb = new UMWeb(AppConstants.downloadUrl);
        uMWeb.setTitle(getString(R.string.app_name));
        uMWeb.setDescription(sb2);
        // setCallback(this) makes this activity receive the share results; onActivityResult
        // forwards activity results to the share API.
        new ShareAction(this).withText(sb2).setPlatform(share_media).withMedia(uMWeb).setCallback(this).share();
    }

    private final void showConfirmPage() {
        // Without a looked-up user there is nothing to confirm, so the current page stays.
        if (this.lover == null) {
            return;
        }
        this.state = this.stateConfirm;
        setContentLayout(this.layoutIdConfirm);
        // The avatar loads only when a head image url is present. For the name below, masking
        // keeps characters 0-2 and 7-10, e.g. "13812345678" becomes "138****5678"; a shorter
        // number makes substring throw.
        if (!TextUtils.isEmpty(this.lover.headImage)) {
            ImageLoader.loadImage(this.lover.headImage, (CircleImageView) findViewById(2131296368));
        }
        // without a nick the phone number is shown, masked unless it is international
        String name = TextUtils.isEmpty(this.lover.nick) && !TextUtils.isEmpty(this.lover.phoneId)
                ? this.lover.phoneId.contains("+") ? this.lover.phoneId
                        : this.lover.phoneId.substring(0, 3) + "****" + this.lover.phoneId.substring(7, 11)
                : this.lover.nick;
        ((TextView) findViewById(2131296370)).setText(name);
        // Confirm page buttons: one sends the bind request, the other goes back through
        // onBackPressed.
        findViewById(2131296366).setOnClickListener(this);
        findViewById(2131296362).setOnClickListener(this);
    }

    /**
     * Shows the message in the hint line and switches the hint, the input and the field background
     * to the error style; resetInputStyle undoes this.
     */
    private final void showInputError(String str) {
        ((TextView) findViewById(2131296371)).setText(str);
        ((TextView) findViewById(2131296371)).setTextColor(getResColor(2131099898));
        ((EditText) findViewById(2131296367)).setTextColor(getResColor(2131099898));
        findViewById(2131297728).setBackgroundResource(2131231260);
    }

    private final void showInputPage() {
        this.state = this.stateInput;
        setContentLayout(this.layoutIdInput);
        findViewById(2131296359).setOnClickListener(this);
        findViewById(2131296360).setOnClickListener(this);
        // The id shown here comes from stored user info, while copying and the self-check use the
        // inherited userInfo field.
        UserInfo info = LanguageUtils.getUserInfo(this);
        ((TextView) findViewById(2131296369)).setText(String.valueOf(info.evvitixId));
        ((EditText) findViewById(2131296367)).addTextChangedListener(this.textWatcher);
        // Listeners are attached again each time the input page is inflated, because
        // setContentLayout creates fresh views.
        findViewById(2131297164).setOnClickListener(this);
        findViewById(2131296364).setOnClickListener(this);
        findViewById(2131296363).setOnClickListener(this);
        findViewById(2131296365).setOnClickListener(this);
        findViewById(2131296361).setOnClickListener(this);
        // The download link used by shareApp depends on the language: codes starting with "zh_"
        // get the first page and all others get the English one.
        AppConstants.downloadUrl = LanguageUtils.getLanguage(this).startsWith("zh_")
                ? "https://www.download-portal.example/appDown.html"
                : "https://www.download-portal.example/en/appDown.html";
    }

    @Override
    public void onTaskResult(TaskType taskType, Object obj, boolean z) {
        dismissLoading();
        // Errors arrive as a Throwable in obj; its message is shown and the page stays where it
        // was.
        if (obj instanceof Throwable) {
            showMessage(((Throwable) obj).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_QryLoversBindStatus:
                {
                    this.lover = null;
                    int loverStatus = -1;
                    // A parse failure is caught and leaves lover null, which the branch below
                    // turns into an input error.
                    try {
                        this.lover = JsonUtils.fromJson(((JSONObject) obj).optString("userInfo"), UserInfo.class);
                        loverStatus = ((JSONObject) obj).optInt("loverSts");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: user found with status 0 goes to the confirm page, status 2 shows
                    // the first error message, and no user shows the second.
                    UserInfo lover = this.lover;
                    int messageId;
                    if (lover != null) {
                        // status 2: the queried user cannot be bound
                        if (loverStatus != 2) {
                            onLoverStatusLoaded(loverStatus, lover);
                            break;
                        }
                        messageId = 2131757012;
                    } else {
                        messageId = 2131757013;
                    }
                    showInputError(getString(messageId));
                    break;
                }
            case TASK_TYPE_BindLovers:
                // The bind request is sent by SweetWordTimer.requestBind with this activity passed
                // in.
                onBindSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Share flows return through activity results, so those results are passed on to the share
        // API.
        UMShareAPI.get(this).onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        int i = this.state;
        // Back from the input or success page closes the screen; from the confirm page it returns
        // to a newly inflated input page.
        if (i == this.stateInput || i == this.stateSuccess) {
            closePage();
            return;
        }
        showInputPage();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // customLayout is set before super.onCreate so the base class sees it during creation.
        this.customLayout = true;
        super.onCreate(bundle);
        setBaseLayout(2131492905, -1);
        this.layoutIdInput = 2131493206;
        this.layoutIdConfirm = 2131493207;
        this.layoutIdSuccess = 2131493208;
        showInputPage();
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        int id = view.getId();
        // The clear button resets the error style and empties the input; the other ids either act
        // directly and return, or pick a share target and fall through to shareApp.
        if (id != 2131297164) {
            SHARE_MEDIA media;
            switch (id) {
                case 2131296359:
                case 2131296362:
                    onBackPressed();
                    return;
                case 2131296360:
                    copyEvvitixId();
                    return;
                case 2131296361:
                    media = SHARE_MEDIA.SMS;
                    break;
                case 2131296363:
                    media = SHARE_MEDIA.QQ;
                    break;
                case 2131296364:
                    queryLover();
                    return;
                case 2131296365:
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case 2131296366:
                    // Uses lover from the last successful lookup; this button exists only on the
                    // confirm page, which is shown only when lover is set.
                    SweetWordTimer.requestBind(1, String.valueOf(userInfo.evvitixId), String.valueOf(this.lover.evvitixId), this);
                    return;
                default:
                    return;
            }
            shareApp(media);
        } else {
            resetInputStyle();
            ((EditText) findViewById(2131296367)).setText((CharSequence) null);
        }
    }
}
