/*
 * Runs the SOS Morse-code practice screen. initViews loads the localized SOS Morse code into a
 * MorseLayout, wires the play, back, tip and custom controls, and creates a tip dialog and a
 * MorseHandler bound to the main looper. Event-bus messages that reach onEventMainThread are
 * passed, together with this screen's Bluetooth callback, to BluetoothCallbackEventBusTransmit for
 * handling. onPause and onResume set the paused flag on the MorseManager singleton, so the flag is
 * true whenever this screen is not in the foreground.
 */
package com.evvitix.android.ui.home.remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import ble.sdk.api.core.BluetoothCallback;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.widget.custom.view.MorseLayout;

public class RemindSOSPracticeActivity extends BaseActivity {

    private com.evvitix.android.widget.custom.MorseTipDialog mTipDialog;

    Handler mHandler;

    MorseLayout mMorseLayout;

    ImageView indicatorImage;//摩斯电码设备

    String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initContentView(R.layout.remind_sos_practice, -1,false);
        setStatusBarColor(Color.parseColor("#181D30"));

        initViews();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);

        Log.i("Jin","RemindSOSPracticeActivity.java onEventMainThread");

        // Hands every event to the shared dispatcher with this screen's callback, so the Bluetooth
        // reactions live in MorseBluetoothCallback rather than here.
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.evvitix.android.server.manager.MorseManager.getInstance().setPaused(true);//摩斯电码
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.evvitix.android.server.manager.MorseManager.getInstance().setPaused(false);//摩斯电码
    }

    private void initViews(){
        mMorseLayout = (MorseLayout) findViewById(R.id.message_layout);
        // practiceListener is a field initializer, so it already exists when onCreate reaches this
        // line.
        mMorseLayout.setOnMorsePracticeListener(practiceListener);
        mMorseLayout.setMorseColor(new MorseLayout.MorseColor(0xFFFFFFFF, 0xFFFFFFFF));
        // The code comes from LanguageUtils using this context, so the pattern shown can differ
        // with the app language.
        mMorseLayout.setMorseCode(LanguageUtils.getSosMorseCode(this));

        findViewById(R.id.stop).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.custom).setOnClickListener(this);
        findViewById(R.id.question).setOnClickListener(this);

        indicatorImage = (ImageView) findViewById(R.id.indicator_image);


        mTipDialog = new com.evvitix.android.widget.custom.MorseTipDialog(this);
        // Built on the main looper, so messages posted to it are handled on the UI thread.
        mHandler = new MorseHandler(this, getMainLooper());
    }

    private MorseLayout.OnMorsePracticeListener practiceListener = new MorsePracticeListener(this);

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back :
                onBackPressed();
                break;

            case R.id.stop : //播放
                mMorseLayout.play();
                break;

            case R.id.question : //提示
                mTipDialog.show();
                break;

            case R.id.custom : //自定义
                // finish() removes the practice screen from the back stack, so leaving the custom
                // screen does not return here.
                startActivity(new Intent(this, RemindSOSCustomActivity.class));
                finish();
                break;
        }
    }

    /**
     * Like practiceListener, this is created with the activity object, so onEventMainThread never
     * passes a null callback.
     */
    private BluetoothCallback bluetoothCallback = new MorseBluetoothCallback(this);

}
