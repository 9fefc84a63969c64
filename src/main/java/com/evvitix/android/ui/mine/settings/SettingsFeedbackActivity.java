/*
 * Feedback screen where four tag checkboxes, found from TAG_IDS in onCreate, and a text field
 * build one message. submit sends that message as a single UserAdvice with operType 1. The text
 * watcher enables the submit button when there is text or a checked tag. onTaskResult closes the
 * progress dialog and then either shows the error or thanks the user and finishes. A separate log
 * upload button has its own listener.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserAdvice;
import com.evvitix.android.server.manager.LogManager;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：勾选问题类型、填写内容后提交到 api/user/dealUserAdvice；另可手动上传设备日志。
 */
public class SettingsFeedbackActivity extends BaseActivity {

    /**
     * checkBoxes is sized from this array and every loop runs over it, so an id added here adds a
     * tag box, provided the layout has that view.
     */
    private static final int[] TAG_IDS = {R.id.feedback_tag_0, R.id.feedback_tag_1, R.id.feedback_tag_2, R.id.feedback_tag_3};

    CheckBox[] checkBoxes = new CheckBox[TAG_IDS.length];
    Button submitButton;
    EditText contentInput;

    /**
     * 是否勾选了至少一个问题类型
     */
    boolean backWithAnimation() {
        // Returns on the first checked box; when no box is checked the result is false.
        for (CheckBox box : checkBoxes) {
            if (box.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 主动上传日志
     */
    void initAppState() {
        LogManager logManager = LogManager.getInstance(getApplicationContext());
        // The manual flag is set before checkAndUpload is called, so that call already sees it.
        // The toast only says the upload started, not that it finished.
        logManager.setManualUpload(true);
        logManager.checkAndUpload();
        showToastRes(R.string.feedback_log_uploading);
    }

    private void submit() {
        StringBuilder info = new StringBuilder();
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                // Each checked tag becomes its label in brackets, in TAG_IDS order, ahead of the
                // typed text. For example, tags 0 and 2 checked with the text "slow" give
                // "[label0][label2]slow".
                info.append('[').append(checkBoxes[i].getText()).append(']');
            }
        }
        info.append(contentInput.getText().toString().trim());
        // Empty only when no tag is checked and the text is blank after trim. Whitespace-only text
        // is refused here, even though its length alone enables the button.
        if (info.length() == 0) {
            showToastRes(R.string.feedback_empty);
            return;
        }
        UserAdvice advice = new UserAdvice();
        advice.evvitixId = userInfo.evvitixId;
        advice.adviceTime = AppUtils.getUniqueDeviceId();
        advice.adviceInfo = info.toString();
        // Device model and app version name joined by a slash.
        advice.clientType = Build.MODEL + "/" + AppUtils.getVersionName(this);
        advice.advicePicList = new ArrayList<>();
        List<UserAdvice> userAdviceList = new ArrayList<>();
        userAdviceList.add(advice);
        // The request carries a list, here holding exactly one advice.
        CommonParams params = new CommonParams();
        params.put("userAdviceList", userAdviceList);
        params.put("operType", 1);
        // This activity is passed as the listener, so the result arrives in onTaskResult, which
        // closes this dialog.
        showProgressDialog(R.string.feedback_submitting);
        sendRequest(TaskType.TASK_TYPE_DealUserAdvice, params, this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object data, boolean success) {
        // Dismissed before any branch, so neither error nor success leaves the dialog open.
        dismissProgress();
        // A Throwable delivered as data counts as failure whatever the success flag says, and its
        // message is shown.
        if (data instanceof Throwable) {
            showTextAndDismiss(((Throwable) data).getMessage());
        } else if (taskType == TaskType.TASK_TYPE_DealUserAdvice) {
            showToastRes(R.string.feedback_thanks);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // submit reads userInfo.evvitixId, so this screen is marked as needing a logged-in user
        // before the base setup runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_settings_feedback, R.string.feedback_title);
        contentInput = findViewById(R.id.feedback_content);
        submitButton = findViewById(R.id.feedback_submit);
        for (int i = 0; i < TAG_IDS.length; i++) {
            checkBoxes[i] = findViewById(TAG_IDS[i]);
            // the tag row takes the tap and toggles its (not clickable) box
            ((View) checkBoxes[i].getParent()).setOnClickListener(new FeedbackTagClickListener(this, i));
        }
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text or a checked tag enables the button. This check runs only when the text
                // changes.
                submitButton.setEnabled(s.length() > 0 || backWithAnimation());
            }
        });
        // Starts disabled until the first text change re-evaluates it.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.feedback_log_upload).setOnClickListener(new LogUploadClickListener(this));
    }
}
