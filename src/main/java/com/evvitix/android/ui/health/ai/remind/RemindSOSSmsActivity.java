/*
 * Lets the user edit the SOS message text and save it to the server. The screen opens with the
 * text from the sos_msg intent extra, wires the back area, a character-count watcher and a clear
 * button, and puts the cursor at the end. submitExtInfo sends the text as one user extension
 * attribute with operType 1. The reply comes back in onTaskResult, which shows a Throwable's
 * message or finishes with RESULT_OK.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

import timberlykid.app.R;

public class RemindSOSSmsActivity extends BaseActivity {

    /**
     * Holds the text from the sos_msg extra. It is null when the extra is absent or reading it
     * throws, and setText(null) then leaves the edit box empty.
     */
    private String smsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_remind_send_sms, R.string.sms_content_title);
        try {
            this.smsContent = getIntent().getStringExtra("sos_msg");
        } catch (Exception e) {
            this.smsContent = null;
        }
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.right_tv)).setText(R.string.save);
        ((TextView) findViewById(R.id.right_tv)).setTextColor(getResources().getColor(R.color.apptheme_primary_color));
        findViewById(R.id.left_layout).setOnClickListener(new SosSmsClickListener(this));
        EditText editText = (EditText) findViewById(R.id.edit_sms_content);
        TextView textView = (TextView) findViewById(R.id.label_char_number);
        // The watcher is added before setText below, so it also sees the initial text and the
        // character label starts in step with it.
        editText.addTextChangedListener(new SosSmsTextWatcher(this, textView));
        // The activity itself listens to the clear button, and the clear_img id is handled in
        // onSingleClick below.
        findViewById(R.id.clear_img).setOnClickListener(this);
        editText.setText(this.smsContent);
        // The cursor goes after the last character of the loaded text, so typing continues from
        // there.
        editText.setSelection(((EditText) findViewById(R.id.edit_sms_content)).length());
    }

    final void submitExtInfo() {
        CommonParams requestParams = new CommonParams();
        requestParams.put("operType", 1);
        List<UserExtInfo> extInfoList = new ArrayList<>();
        // The list always holds exactly this one UserExtInfo, with attrCode 11, carrying the whole
        // edited text.
        UserExtInfo extInfo = new UserExtInfo();
        extInfo.attrCode = 11;
        extInfo.attrValue = ((EditText) findViewById(R.id.edit_sms_content)).getText().toString();
        extInfoList.add(extInfo);
        requestParams.put("extInfoList", extInfoList);
        // The progress dialog is shown before sending, and onTaskResult dismisses it first on
        // every outcome.
        showProgressDialog(R.string.commiting);
        sendRequest(TaskType.TASK_TYPE_DealUserExt, requestParams, this);

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (view.getId() == R.id.clear_img) {
            ((EditText) findViewById(R.id.edit_sms_content)).setText(null);
        }
    }

    @Override
    public void onTaskResult(TaskType requestType, Object data, boolean isSucess) {
        dismissProgress();
        // A Throwable passed as data marks a failed request. Its message is shown, and the method
        // returns without setting a result or finishing.
        if (data instanceof Throwable) {
            showTextAndDismiss(((Throwable) data).getMessage());
            return;
        }
        switch (requestType) {
            case TASK_TYPE_DealUserExt:
                // On success the sos_msg_tips message is shown through showErrorAndDismiss.
                // RESULT_OK is then set before finish so the calling screen receives it.
                showErrorAndDismiss(R.string.sos_msg_tips);
                setResult(Activity.RESULT_OK);
                finish();
                return;
            // Replies for any other task type are ignored, apart from the progress dismissal
            // above.
            default:
                return;
        }
    }
}
