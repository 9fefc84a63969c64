/*
 * Removes a partner binding in one of two modes chosen by remove_type. Mode 1 asks the user to
 * type a confirmation phrase and then sends a type 2 bind request. Its reply clears the cached
 * lovers, posts EventBus events, returns to MainActivity and opens the partner screen. Any other
 * mode shows the partner's details, where confirm sends a type 2 confirmation and the dialog's
 * button_2 sends a type 1 denial. That reply marks the push record and later exits. isConfirmed,
 * set by whichever button was tapped, picks the message shown for the reply.
 */
package com.evvitix.android.ui.love.sweetword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.mine.settings.MyPartnerActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提出或者解除伴侣
 */

public class LoverRemoveActivity extends BaseActivity {
    /**
     * Read from "rec_id" with a default of -1; dealPushInfo sends nothing for negative values.
     */
    private int recId;
    /**
     * 1 selects the typed-confirmation mode; any other value, the default being 1, selects the
     * partner-info mode.
     */
    private int removeType;
    private TextWatcher inputWatcher;
    private EditText confirmInput;
    /**
     * Package-private so LoverRemoveClickListener can read the partner's ID for the denial
     * request.
     */
    UserInfo loverInfo;

    /**
     * True after tvConfirmRemove and false after the dialog's button_2; onTaskResult uses it to
     * choose the message and whether to clear the cached lovers.
     */
    boolean isConfirmed;

    /**
     * The watcher is built in the constructor with this activity and attached only in
     * showConfirmInput.
     */
    public LoverRemoveActivity() {
        inputWatcher = new LoverRemoveTextWatcher(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_lover_remove, -1);
        // Any exception here finishes the activity, for example when the cached lovers object is
        // null and loversUserInfo is read from it.
        try {
            recId = getIntent().getIntExtra("rec_id", -1);
            removeType = getIntent().getIntExtra("remove_type", 1);
            loverInfo = AppDataCache.getUserLovers(this).loversUserInfo;
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (removeType == 1) {
            showConfirmInput();
        } else {
            // The dialog-style window animation is applied only in the partner-info mode.
            getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
            showLoverInfo();
        }
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        switch (view.getId()) {
            case R.id.rlCloseDialog:
                finish();
                break;
            case R.id.tvDenyRemove:
                // Reconfigures the ConfirmDialog created in showLoverInfo; its button_2 click goes
                // to LoverRemoveClickListener, which sends the denial.
                loadingDialog.setAllTexts("", getString(R.string.tips_if_confirm_removed), getString(R.string.cancel), getString(R.string.confirm));
                break;
            case R.id.tvConfirmRemove:
                isConfirmed = true;
                showProgressDialog(R.string.tips_processing);
                // Type 2 confirmation; its reply arrives as TASK_TYPE_ConfirmeBindLovers with
                // isConfirmed set to true.
                SweetWordRequests.sendConfirmBindLovers(2, String.valueOf(userInfo.evvitixId), String.valueOf(loverInfo.evvitixId), this);
                break;
            case R.id.ivRemoveBack:
                onBackPressed();
                break;
            case R.id.ivReSet:
                confirmInput.setText(null);
                break;
            case R.id.tvConfirmReBindLoversConfirm:
                // The phrase must match ignoring case; otherwise the title and input turn red
                // until the next edit resets them.
                if (isConfirmTextMatched(confirmInput)) {
                    showProgressDialog(R.string.tips_processing);
                    // Type 2 bind request; its reply arrives as TASK_TYPE_BindLovers.
                    SweetWordRequests.sendBindLoversRequest(2, String.valueOf(userInfo.evvitixId), String.valueOf(loverInfo.evvitixId), this);
                } else {
                    updateConfirmState(false);
                }
                break;
        }
    }

    /**
     * Empty input returns false without comparing, so an empty field always counts as a mismatch.
     */
    private boolean isConfirmTextMatched(EditText input) {
        String confirmText = getString(R.string.sweet_word_confirm_remove_lovers);
        String text = input.getText().toString();
        if (text.length() > 0) {
            return confirmText.equalsIgnoreCase(text.toString());
        } else {
            return false;
        }
    }

    /**
     * true restores the normal title, colours and underline; false shows the input-error text in
     * red with the error underline.
     */
    void updateConfirmState(boolean valid) {
        confirmInput.setTextColor(getColorCompat(valid ? R.color.common_label_title : R.color.red));
        ((TextView) findViewById(R.id.tvTitle)).setText(valid ? R.string.tips_remove_bind_lovers : R.string.sweet_word_confirm_input_error);
        ((TextView) findViewById(R.id.tvTitle)).setTextColor(getColorCompat(valid ? R.color.common_label_title : R.color.red));
        findViewById(R.id.viewInputLine).setBackgroundResource(valid ? R.drawable.input_line_normal : R.drawable.input_line_error);
    }

    private void showLoverInfo() {
        findViewById(R.id.rlPartnerInfo).setVisibility(View.VISIBLE);
        findViewById(R.id.rlCloseDialog).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.tips_are_you_sure_to_remove_lovers);
        ((TextView) findViewById(R.id.tvTitleChange)).setText(R.string.tips_the_operation_cannot_be_back);
        PictureManager.displayImage(loverInfo.headImage, (CircleImageView) findViewById(R.id.ivPartnerHeading));
        String nick = loverInfo.nick;
        if (TextUtils.isEmpty(loverInfo.nick) && !TextUtils.isEmpty(loverInfo.phoneId)) {
            if (loverInfo.phoneId.contains("+") || loverInfo.phoneId.length() < 11) {
                nick = loverInfo.phoneId;
            } else {
                // For example 13812345678 is shown as 138****5678; a 12-character number without
                // "+" keeps only its first 11 characters.
                nick = loverInfo.phoneId.substring(0, 3) + "****" + loverInfo.phoneId.substring(7, 11);
            }
        }
        ((TextView) findViewById(R.id.tvPartnerName)).setText(nick);
        findViewById(R.id.rlCloseDialog).setOnClickListener(this);
        findViewById(R.id.tvDenyRemove).setOnClickListener(this);
        findViewById(R.id.tvConfirmRemove).setOnClickListener(this);
        // Replaces loadingDialog with a ConfirmDialog, so tvDenyRemove reconfigures this dialog
        // and not a progress dialog.
        loadingDialog = new ConfirmDialog(this, false);
        loadingDialog.setOnClickListener2(new LoverRemoveClickListener(this));
    }

    private void showConfirmInput() {
        findViewById(R.id.rlTipsConfirmLoversConfirm).setVisibility(View.VISIBLE);
        findViewById(R.id.ivRemoveBack).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.tips_remove_bind_lovers);
        ((TextView) findViewById(R.id.tvTitleChange)).setText(R.string.tips_remove_bind_lovers_title_title);
        // confirmInput is assigned only in this mode; ivReSet and tvConfirmReBindLoversConfirm,
        // which dereference it, are also bound only here.
        confirmInput = (EditText) findViewById(R.id.etTipsConfirmLoversConfirmInput);
        confirmInput.addTextChangedListener(inputWatcher);
        findViewById(R.id.ivRemoveBack).setOnClickListener(this);
        findViewById(R.id.tvConfirmReBindLoversConfirm).setOnClickListener(this);
        findViewById(R.id.ivReSet).setOnClickListener(this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean fromCache) {
        if (result instanceof Throwable) {
            showTextAndDismiss(((Throwable) result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_ConfirmeBindLovers:
                // With recId below 0 no request is sent, so the TASK_TYPE_DealPushInfo branch,
                // which exits, is never reached.
                dealPushInfo(recId);
                // The message includes the name shown in tvPartnerName, which showLoverInfo filled
                // with the nickname or masked phone number.
                showTextAndDismiss(getString((isConfirmed ? R.string.tips_lover_has_confirm_remove : R.string.tips_lover_has_denied_remove), ((TextView) findViewById(R.id.tvPartnerName)).getText()));
                Intent intent = new Intent();
                intent.putExtra("m_rec_id", recId);
                setResult(Activity.RESULT_OK, intent);
                // Only a denial (isConfirmed false) overwrites the cached lovers here.
                if (!isConfirmed) {
                    AppDataCache.saveUserLovers(this, "");
                }
                break;
            case TASK_TYPE_BindLovers:
                // Posts the breakup event, shows the success message and clears the cached lovers
                // before posting the lover event.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_REQUEST_BREAKUP_BIND));
                showErrorAndDismiss(R.string.tips_removed_success);
                AppDataCache.saveUserLovers(this, "");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
                Intent mainIntent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity to the top and closes the activities
                // above it; this one is then finished and the partner screen is opened.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
                MyPartnerActivity.Companion.start(context);
                break;
            case TASK_TYPE_DealPushInfo:
                exitWithTransition();
                break;
        }
    }

    /**
     * Sends one push entry holding recId with state 2 under operType 2; its reply triggers
     * exitWithTransition in onTaskResult.
     */
    private void dealPushInfo(int recId) {
        if (recId < 0) {
            return;
        }
        List<Map> requestList = new ArrayList();
        Map<String, Integer> pushInfo = new HashMap<String, Integer>();
        pushInfo.put("recId", recId);
        pushInfo.put("state", 2);
        requestList.add((Map) pushInfo);
        if (requestList.size() > 0) {
            CommonParams params = new CommonParams();
            params.put("operType", 2);
            params.put("pushInfoList", requestList);
            sendRequest(TaskType.TASK_TYPE_DealPushInfo, params, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the partner-info mode posts EVENT_TYPE_ADDSUCCESS when leaving; both modes exit
        // with the transition.
        if (removeType != 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        }
        super.exitWithTransition();
    }
}
