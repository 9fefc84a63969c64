/*
 * Lets the user edit the SOS text message and submit it to the server. onCreate reads an optional
 * "sos_msg" extra, and initViews places it in the edit field with the cursor at the end, attaches
 * a SmsTextWatcher that feeds the count label, and wires the submit and delete controls.
 * submitSosContact wraps the text in a DealUserExt request and shows a loading indicator.
 * onTaskResult always hides that indicator. On success it shows a toast, returns RESULT_OK and
 * finishes, and when the response is a Throwable it shows that error's message instead.
 */
package com.evvitix.android.ui.home.remind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.utils.http.TaskType;

import java.util.ArrayList;
import java.util.List;

public class RemindSOSSmsActivity extends BaseActivity {

    private String message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initContentView(R.layout.remind_sos_sms, R.string.remind_help_sms);

        // An absent extra yields null. The catch also maps any exception raised while reading the
        // extras to null, so the screen still opens with an empty field.
        try {
            message = getIntent().getStringExtra("sos_msg");
        } catch (Exception e) {
            message = null;
        }

        initViews();
    }


    private void initViews() {
        ((TextView)findViewById(R.id.save)).setText(R.string.members_submit);
        ((TextView)findViewById(R.id.save)).setTextColor(getResources().getColor(R.color.white));

        findViewById(R.id.save_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSosContact();
            }
        });

        EditText editText = (EditText) findViewById(R.id.edit_text_phone);
        TextView countText = (TextView) findViewById(R.id.edit_text_count);
        // The watcher gets the count label at creation and is attached before setText, so the
        // initial message already updates the count.
        editText.addTextChangedListener(new SmsTextWatcher(this, countText));

        (findViewById(R.id.delete)).setOnClickListener(this);

        editText.setText(message);
        // Places the cursor after the last character of the preset text. With no message, the
        // length is 0 and the cursor sits at the start.
        editText.setSelection(((EditText) findViewById(R.id.edit_text_phone)).length());
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        // Clears the field, which the attached watcher also sees as a text change.
        if(v.getId() == R.id.delete){
            ((EditText) findViewById(R.id.edit_text_phone)).setText(null);
        }
    }

    @Override
    public void onTaskResult(TaskType fromAction, Object response, boolean cache) {
        dismissLoading();
        if (response instanceof Throwable) {
            showErrorToast(((Throwable) response).getMessage());
        } else {
            // Only the DealUserExt result is acted on. Any other successful task type just ends
            // the loading state.
            switch (fromAction) {
                case TASK_TYPE_DealUserExt:
                    showToast(((R.string.remind_help_rescurer_tip)));
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    final void submitSosContact(){
        // The body holds operType 1 and a list with one UserExtInfo whose attrCode is 11 and whose
        // value is the current field text. An empty field is sent as an empty string.
        RequestParams body = new RequestParams();
        body.put("operType", 1);
        List<UserExtInfo> extInfoList = new ArrayList<>();
        UserExtInfo info = new UserExtInfo();
        info.attrCode = 11;
        info.attrValue = ((EditText)findViewById(R.id.edit_text_phone)).getText().toString();
        extInfoList.add(info);
        body.put("extInfoList", extInfoList);
        showLoading(R.string.registered_regist_pendding);
        // The screen passes itself as the result receiver, so the outcome arrives in onTaskResult
        // above.
        executeTask(TaskType.TASK_TYPE_DealUserExt, body, this);
    }

}
