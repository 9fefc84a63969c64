/*
 * Shows and changes the guard-mode setting for the signed-in user and their linked partner.
 * initViews first fills the screen from locally cached data: the user extension attributes, the
 * switch info, the partner record and the last saved guard state. It then asks the server whether
 * the user is being guarded. Turning guard mode on or off goes through setGuardMode, and its
 * server reply in onTaskResult writes the new attribute back into the cached list. guardExt is
 * shared by setGuardMode and onTaskResult, so the value sent is the value later saved.
 */
package com.evvitix.android.ui.home.together;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.constant.LightColors;
import com.evvitix.android.utils.constant.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.SwitchModePopup;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

public class DaemonModeActivity extends BaseActivity {

    /**
     * Cached extension attribute for guard mode; its attrValue reads as on only when it is "1",
     * and setGuardMode overwrites it before sending so onTaskResult can store the same value.
     */
    private UserExtInfo guardExt;

    private ToggleButton modeToggle;

    private void initViews() {
        userExtList = LanguageUtils.getUserExtList(this);
        // 13 为守护模式的属性编码
        guardExt = LanguageUtils.getUserExt(this, 13);
        // Switch info for the same code 13 supplies switchValue, which picks both the background
        // colour and the popup's initial choice.
        switchInfo = LanguageUtils.getSwitchInfo(13);
        switchPopup = new SwitchModePopup(this);
        // loverUser stays null when no partner is cached, and the avatar is then left unloaded.
        lovers = LanguageUtils.getUserLovers(this);
        if (lovers != null &&
                lovers.loversUserInfo != null) {
            loverUser = lovers.loversUserInfo;
        }
        if (loverUser != null && loverUser.headImage != null) {
            ImageLoader.loadImage(loverUser.headImage, (CircleImageView) findViewById(R.id.iv_avatar));
        }

        // The activity is the click listener for each of these layouts, so taps arrive in
        // onSingleClick.
        findViewById(R.id.layout_mode).setOnClickListener(this);
        ImageView colorImg = (ImageView) findViewById(R.id.img_colorbg);
        // switchValue indexes LightColors.RES_IDS directly, so it must lie within that array's
        // bounds.
        colorImg.setImageResource(LightColors.RES_IDS[switchInfo.switchValue]);
        switchPopup.setOnSelectListener(new SwitchModeListener(this));
        findViewById(R.id.layout_switch_mode).setOnClickListener(this);
        modeToggle = (ToggleButton) findViewById(R.id.btn_switch);
        findViewById(R.id.layout_guard_switch).setOnClickListener(this);
        // The toggle ignores taps itself; clicks land on layout_guard_switch, and onSingleClick
        // flips it in code.
        modeToggle.setClickable(false);
        // Calling equalsIgnoreCase on the literal means a null attrValue does not throw and reads
        // as off.
        modeToggle.setChecked("1".equalsIgnoreCase(guardExt.attrValue));

        // The cached guard state (1 means guarded) picks the visible group at once;
        // queryGuardStatus below asks the server, and onTaskResult redraws the groups and re-saves
        // the state when it answers.
        if (LanguageUtils.getGuardState(this) == 1) {
            findViewById(R.id.group_guarded).setVisibility(View.VISIBLE);
            findViewById(R.id.group_invitation).setVisibility(View.GONE);
            TextView guard_tv = findViewById(R.id.tv_guard);
            guard_tv.setText(getString(R.string.format_daemonmode_str, loverUser.nick));

        } else {
            findViewById(R.id.group_guarded).setVisibility(View.GONE);
            findViewById(R.id.group_invitation).setVisibility(View.VISIBLE);

        }
        queryGuardStatus();

    }

    public void setGuardMode(int modeValue) {
        // guardExt is changed before the request so the DealGuardMode branch of onTaskResult can
        // store this value; for example, setGuardMode(0) leaves attrValue "0".
        guardExt.attrValue = String.valueOf(modeValue);
        RequestParams params = new RequestParams();
        params.put("evvitixId", currentUser.evvitixId);
        params.put("mode", modeValue);
        // This activity is passed as the callback, so the reply comes back through onTaskResult
        // with TASK_TYPE_DealGuardMode.
        executeTask(TaskType.TASK_TYPE_DealGuardMode, params, this);

    }

    public void queryGuardStatus() {
        RequestParams params = new RequestParams();
        params.put("evvitixId", currentUser.evvitixId);
        executeTask(TaskType.TASK_TYPE_QryWhetherBeingGuarded, params, this);

    }

    @Override
    public void onTaskResult(TaskType type, Object resp, boolean success) {
        super.dismissLoading();
        // group_layout is made visible before the error check, so the content appears even when a
        // request fails.
        View groupLayout = findViewById(R.id.group_layout);
        groupLayout.setVisibility(View.VISIBLE);
        // A Throwable result means the request failed; only its message is shown as a toast.
        if (resp instanceof Throwable) {
            showToast(((Throwable) resp).getMessage());
            return;
        }
        switch (type) {
            case TASK_TYPE_DealGuardMode:
                //设置爱的守护
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_INIT_HEARTBEAT));
                boolean isExist = false;
                // Every cached entry with guardExt's attrCode takes the new value; if none
                // matches, guardExt itself is appended, and the whole list is then saved as JSON.
                for (UserExtInfo info : userExtList) {
                    if (info.attrCode == guardExt.attrCode) {
                        info.attrValue = guardExt.attrValue;
                        isExist = true;
                    }
                }
                if (!isExist) {
                    userExtList.add(guardExt);
                }
                LanguageUtils.saveUserExtList(this, JsonUtils.toJson(userExtList));

                break;
            case TASK_TYPE_QryWhetherBeingGuarded:
                Logger.log("TASK_TYPE_QryWhetherBeingGuarded");
                JSONObject jsonObject = (JSONObject) resp;
                // optBoolean gives false when the key is missing, which shows the invitation group
                // and saves state 0.
                boolean isBeingGuarded = jsonObject.optBoolean("isBeingGuarded");
                if (isBeingGuarded) {
                    findViewById(R.id.group_guarded).setVisibility(View.VISIBLE);
                    findViewById(R.id.group_invitation).setVisibility(View.GONE);
                    TextView guard_tv = findViewById(R.id.tv_guard);
                    guard_tv.setText(getString(R.string.format_daemonmode_str, loverUser.nick));
                    LanguageUtils.saveGuardState(this, 1);
                } else {
                    findViewById(R.id.group_guarded).setVisibility(View.GONE);
                    findViewById(R.id.group_invitation).setVisibility(View.VISIBLE);
                    LanguageUtils.saveGuardState(this, 0);
                }
                break;
            default:
                break;
        }
    }

    private UserLovers lovers;
    private UserInfo loverUser;
    SwitchInfo switchInfo;

    private List<UserExtInfo> userExtList;
    private SwitchModePopup switchPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_daemon_mode, R.string.guard_mode, false);
        initViews();
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        switch (v.getId()) {
            case R.id.iv_exit:
                onBackPressed();
                break;
            case R.id.layout_guard_switch:

                List<?> userLoverList = LanguageUtils.getBoundLovers(this);
                // With no bound partner, guard mode is not sent; a confirm dialog prompting the
                // user to bind is shown instead.
                if (userLoverList == null || userLoverList.size() == 0) {
                    confirmDialog = new ConfirmDialog(this, false);
                    confirmDialog.setListener(new ConfirmDialogListener(this));

                    confirmDialog.show("", getString(R.string.tip_go_for_bind), getString(R.string.cancel), getString(R.string.button_ok));
                } else {
                    // The current state picks the opposite mode: checked sends 0 and unchecked
                    // sends 1. The toggle flips and the success tip shows right away, while the
                    // cache is updated only when the server replies.
                    if (modeToggle.isChecked()) { //switch off
                        setGuardMode(0);
                    } else {
                        setGuardMode(1);
                    }

                    modeToggle.setChecked(!modeToggle.isChecked());
                    showTip(R.string.set_success);
                }

                break;
            case R.id.layout_mode: {
                Intent intent = new Intent(this, InvisibleModeActivity.class);
                launchActivity(intent);
            }

            break;
            case R.id.layout_switch_mode: {
                if (switchPopup != null) {
                    // Opens the popup on the current switch value; a selection comes back through
                    // SwitchModeListener.
                    switchPopup.show(switchInfo.switchValue);
                }
            }
            break;
            default:
                break;
        }
    }
}
