/*
 * Lets the user enter a custom SOS Morse pattern, play it back, reset it and save it to the
 * server, then move on to practice. The saved pattern from AppDataCache is shown in one
 * MorseLayout while the user edits another. Saving copies the edited pattern into userMorseCode
 * and sends it as a single user ext entry. Only when the result is not an error is the same value
 * written to the local cache. Bluetooth events arrive through EventBus and go to a listener built
 * from this activity, and a main-looper handler receives the play and reset messages.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.view.MorseLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.manager.ManagerListener;

public class RemindSOSCustomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.ai_remind_sos_custom, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        initViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        LogUtils.d("RemindSOSCustomActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(message, bluetoothCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Action group analysis is off only while this screen is in the foreground. onPause turns
        // it back on, so every way of leaving, including finish, restores it.
        ActionGroupAnalysis.getInstance().setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActionGroupAnalysis.getInstance().setEnabled(true);
    }

    /**
     * Built at field initialisation with a reference to this activity, so it already exists when
     * the first event reaches onEventMainThread.
     */
    private ManagerListener bluetoothCallback = new SosCustomEventListener(RemindSOSCustomActivity.this);


    private void initViews() {

        playButton = findViewById(R.id.ai_remind_custom_play);
        hintText = findViewById(R.id.ai_remind_custom_hint_text);
        saveButton = findViewById(R.id.ai_remind_custom_save);

        playButton.setOnClickListener(this);
        findViewById(R.id.ai_remind_skip).setOnClickListener(this);
        findViewById(R.id.ai_remind_custom_reset).setOnClickListener(this);
        saveButton.setOnClickListener(this);

        morseDisplayLayout = findViewById(R.id.ai_remind_custom_morse_display);
        // The white display layout shows the saved code. The input layout in the muted colour
        // below holds the pattern the user edits, and it is what the save click reads.
        morseDisplayLayout.setMorseColor(new MorseLayout.MorseColor(Color.WHITE, Color.WHITE));
        morseInputLayout = findViewById(R.id.ai_remind_custom_morse_input);
        morseInputLayout.setMorseColor(new MorseLayout.MorseColor(Color.parseColor("#5F6484"), Color.parseColor("#5F6484")));
        confirmDialog = new ConfirmDialog(this, false);
        confirmDialog.setOnClickListener2(this);
        // Not cancelable, so the dialog can only be left through one of its two buttons, whose
        // clicks come back to onSingleClick through setOnClickListener2.
        confirmDialog.setCancelable(false);

        // Created on the main looper, so play and reset messages are handled on the UI thread
        // alongside the views they touch.
        morseHandler = new RemindSosCustomHandler(this, getMainLooper());

        morseDisplayLayout.setMorseCode(AppDataCache.getSosMorseCode(this));
    }

    /**
     * Wraps userMorseCode in a one-element extInfoList and sends it as a DealUserExt task with
     * this activity as receiver. The progress dialog stays up until onTaskResult dismisses it.
     * userMorseCode must be set before the call, as the save click does.
     */
    private void saveSosCode() {
        CommonParams param = new CommonParams();
        List<UserExtInfo> list = new ArrayList<>();
        UserExtInfo userExtInfo = new UserExtInfo();
        // attribute code of the SOS signal
        userExtInfo.attrCode = 17;
        userExtInfo.attrValue = userMorseCode;
        list.add(userExtInfo);
        param.put("extInfoList", list);
        showProgressDialog(R.string.loading);
        sendRequest(TaskType.TASK_TYPE_DealUserExt, param, this);
    }

    @Override
    public void onTaskResult(TaskType type, Object result, boolean isOk) {
        dismissProgress();
        if (result instanceof Throwable) {
            showToast(((Throwable) result).getMessage());
        } else {
            AppDataCache.saveSosMorseCode(this, userMorseCode);
            // Fills the dialog with the saved message and two choices, whose buttons lead to the
            // button_1 and button_2 cases below.
            confirmDialog.setAllTexts("", getString(R.string.save_success), getString(R.string.config_remind), getString(R.string.look_after));
        }
    }

    /**
     * Package-private, unlike the fields further down, so classes in this package can reach them.
     */
    TextView saveButton;
    View playButton;
    MorseLayout morseInputLayout;
    TextView hintText;
    Handler morseHandler;
    String lastMorseText;
    private MorseLayout morseDisplayLayout;
    private String userMorseCode;


    private ConfirmDialog confirmDialog;

    @Override
    protected void onSingleClick(View v) {

        switch (v.getId()) {
            // button_1 and button_2 are the ids of the dialog's buttons, which share this click
            // handler.
            case R.id.button_1:
                onBackPressed();
                break;
            case R.id.button_2:
                startActivity(new Intent(this, RemindSOSPracticeActivity.class));
                // Finishes after starting practice, so this screen is not left underneath it.
                finish();
                break;
            case R.id.ai_remind_skip:
                onBackPressed();
                break;
            case R.id.ai_remind_custom_play:
                morseHandler.sendEmptyMessage(5);
                break;
            case R.id.ai_remind_custom_reset:
                morseInputLayout.setMorseCode("111222111");
                morseHandler.sendEmptyMessage(-1);
                break;
            case R.id.ai_remind_custom_save:
                // The pattern is read at click time, so edits made after this click are not part
                // of the save in flight.
                userMorseCode = morseInputLayout.getMorseCode();
                saveSosCode();
                break;
        }
    }

}
