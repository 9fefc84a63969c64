/*
 * Lets the user practise the saved SOS Morse pattern and choose where to go next. initViews shows
 * the pattern from AppDataCache in a MorseLayout with a practice listener and registers the
 * buttons. It also builds the menu and a main-looper handler. Bluetooth events arrive through
 * EventBus and go to a listener built from this activity. Action group analysis is off only while
 * this screen is in the foreground and is restored in onPause.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.ActionMenu;
import com.evvitix.android.widget.custom.view.MorseLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bluetooth.manager.ManagerListener;

public class RemindSOSPracticeActivity extends BaseActivity {

    /**
     * Both listeners are created at field initialisation with this activity, so they exist before
     * onCreate wires them up.
     */
    private MorseLayout.OnMorsePracticeListener practiceListener = new SosPracticeMorseListener(this);

    private ManagerListener bluetoothCallback = new SosPracticeCallback(RemindSOSPracticeActivity.this);

    private void initViews() {
        morseLayout = findViewById(R.id.ai_remind_practice_morse_layout);
        morseLayout.setOnMorsePracticeListener(practiceListener);
        morseLayout.setMorseColor(new MorseLayout.MorseColor(Color.WHITE, Color.WHITE));


        // Loads the code that the custom screen writes to the cache after a save, so a saved
        // pattern is what this screen practises when it opens.
        morseLayout.setMorseCode(AppDataCache.getSosMorseCode(this));
        findViewById(R.id.ai_remind_practice_test).setOnClickListener(this);
        findViewById(R.id.ai_remind_practice_import).setOnClickListener(this);
        findViewById(R.id.ai_remind_continue).setOnClickListener(this);
        findViewById(R.id.ai_remind_start_pair).setOnClickListener(this);
        statusImage = findViewById(R.id.iv_symbol);

        practiceDialog = new ActionMenu(this);

        morseHandler = new SosPracticeHandler(this, getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.ai_remind_sos_practice, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);

        initViews();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        LogUtils.d("RemindSOSPracticeActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(message, bluetoothCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionGroupAnalysis.getInstance().setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActionGroupAnalysis.getInstance().setEnabled(true);
    }

    /**
     * Package-private so classes in this package can reach them.
     */
    MorseLayout morseLayout;
    ImageView statusImage;

    String practiceText;

    Handler morseHandler;

    private ActionMenu practiceDialog;

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ai_remind_practice_test:
                // Starts a practice round on the layout, against the pattern set in initViews.
                morseLayout.startPractice();
                break;
            case R.id.ai_remind_start_pair:
                practiceDialog.show2();
                break;
            case R.id.ai_remind_continue:
                // Each of the two Morse screens finishes itself after starting the other, so
                // moving back and forth between them does not stack them up.
                startActivity(new Intent(this, RemindSOSCustomActivity.class));
                finish();
                break;
            case R.id.ai_remind_practice_import:
                onBackPressed();
                break;
        }
    }

}
