/*
 * Lets the user pick a light mode and a colour, and sends matching light commands to Bluetooth
 * devices. The chosen mode and colour live in AppDataCache rather than in fields. onCreate resets
 * them to flash mode with colour off, and every click, header refresh and timer tick reads them
 * back from there. Colour and mode clicks broadcast a bright, flash or default command at once,
 * while cycle mode is driven by a once-a-second timer that sends each client either the next
 * colour of a rotation or the chosen colour in its dim form. Two bottom panels, one for colours
 * and one for modes, slide in and out with flags tracking which is open, and leaving the screen
 * cancels the timer and restores the default pattern.
 */
package com.evvitix.android.ui.health.ai.amuse.colorfulLights;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;

import bluetooth.command.Command;
import bluetooth.command.ConfigCommand;

import com.evvitix.android.R;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.LightPresets;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.ui.health.ai.remind.BaseRemindActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.TaskType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Colour values 1 to 7 name the seven colours and 8 means off; mode values 1 to 4 are static,
 * colour, flash and cycle. Both index the lookup arrays below directly, and slot 0 of those arrays
 * is never picked by any button.
 */
public class AmuseColorfulLightsActivity extends BaseRemindActivity {


    /**
     * Indexed by colour value: slot 0 is the shared default pattern and slots 1 to 7 are the seven
     * colours with threshold and repeat at 255. With eight slots there is no entry for colour 8
     * (off), so every reader checks for mColorOffIndex before indexing.
     */
    private final Command[] brightColorStates;
    /**
     * The same seven colours with threshold 10 and repeat 1; cycle mode sends these when a fixed
     * colour is chosen instead of off.
     */
    private final Command[] dimColorStates;
    /**
     * The same colours with threshold 10, repeat 255 and duration 10, broadcast while flash mode
     * is active; like the other two arrays it has no slot for colour 8.
     */
    private final Command[] flashColorStates;
    /**
     * Seven colours in rotation order, indexed by cycleIndex rather than by colour value; sent in
     * cycle mode while the colour is off.
     */
    final Command[] cycleColorStates;


    public boolean isBusy = false;
    public int count = 0;
    /**
     * Must equal cycleColorStates.length, since cycleIndex is reduced modulo this value before it
     * indexes that array.
     */
    public final int colorCount = 7;//预设闪烁颜色数目
    /**
     * Next slot of cycleColorStates to send; it starts at 0 and returns to 0 after slot 6.
     */
    public int cycleIndex = 0;

   /**
    * Time of the last cycle send. The timer task restores the value from before the tick for each
    * device, so every device in one tick is checked against the previous tick.
    */
   private long lastClickTime2 = 0;

    /**
     * The command arrays are built per instance, so each screen gets its own command objects; only
     * the default pattern in slot 0 is shared.
     */
    public AmuseColorfulLightsActivity() {
        this.brightColorStates = new Command[] {
                LightPresets.defaultPattern, new ConfigCommand.Builder().setValues(0, 238, 255).setThreshold(255)
                .setRepeat(255).build(), /*C#00EEFF*/
                new ConfigCommand.Builder().setValues(0, 255, 0).setThreshold(255).setRepeat(255).build(), /*C#00FF00*/
                new ConfigCommand.Builder().setValues(238, 0, 238).setThreshold(255).setRepeat(255).build(), /*C#EE00EE*/
                new ConfigCommand.Builder().setValues(255, 0, 0).setThreshold(255).setRepeat(255).build(), /*C#FF0000*/
                new ConfigCommand.Builder().setValues(0, 0, 255).setThreshold(255).setRepeat(255).build(), /*C#0000FF*/
                new ConfigCommand.Builder().setValues(255, 255, 255).setThreshold(255).setRepeat(255).build(), /*C#FFFFFF*/
                new ConfigCommand.Builder().setValues(238, 238, 0).setThreshold(255).setRepeat(255).build(), /*C#EEEE00*/
        };
        this.dimColorStates = new Command[] {
                LightPresets.defaultPattern, new ConfigCommand.Builder().setValues(0, 238, 255).setThreshold(10)
                .setRepeat(1).build(), /*C#00EEFF*/
                new ConfigCommand.Builder().setValues(0, 255, 0).setThreshold(10).setRepeat(1).build(), /*C#00FF00*/
                new ConfigCommand.Builder().setValues(238, 0, 238).setThreshold(10).setRepeat(1).build(), /*C#EE00EE*/
                new ConfigCommand.Builder().setValues(255, 0, 0).setThreshold(10).setRepeat(1).build(), /*C#FF0000*/
                new ConfigCommand.Builder().setValues(0, 0, 255).setThreshold(10).setRepeat(1).build(), /*C#0000FF*/
                new ConfigCommand.Builder().setValues(255, 255, 255).setThreshold(10).setRepeat(1).build(), /*C#FFFFFF*/
                new ConfigCommand.Builder().setValues(238, 238, 0).setThreshold(10).setRepeat(1).build(), /*C#EEEE00*/
        };
        this.flashColorStates = new Command[] {
                LightPresets.defaultPattern,new ConfigCommand.Builder().setValues(0, 238, 255).setThreshold(10)
                .setRepeat(255).setDuration(10).build(),
                new ConfigCommand.Builder().setValues(0, 255, 0).setThreshold(10)
                        .setRepeat(255).setDuration(10).build(),
                new ConfigCommand.Builder().setValues(238, 0, 238).setThreshold(10)
                        .setRepeat(255).setDuration(10).build(),
                new ConfigCommand.Builder().setValues(255, 0, 0).setThreshold(10)
                        .setRepeat(255).setDuration(10).build(),
                new ConfigCommand.Builder().setValues(0, 0, 255).setThreshold(10)
                        .setRepeat(255).setDuration(10).build(),
                new ConfigCommand.Builder().setValues(255, 255, 255).setThreshold(10)
                        .setRepeat(255).setDuration(10).build(),
                new ConfigCommand.Builder().setValues(238, 238, 0).setThreshold(10)
                        .setRepeat(255).setDuration(10).build(),
        };
        this.cycleColorStates = new Command[] {
                new ConfigCommand.Builder().setValues(0, 238, 255).setThreshold(10)
                        .setRepeat(1).build(),
                new ConfigCommand.Builder().setValues(255, 255, 255).setThreshold(10)
                        .setRepeat(1).build(),
                new ConfigCommand.Builder().setValues(0, 0, 255).setThreshold(10)
                        .setRepeat(1).build(),
                new ConfigCommand.Builder().setValues(238, 0, 238).setThreshold(10)
                        .setRepeat(1).build(),
                new ConfigCommand.Builder().setValues(238, 238, 0).setThreshold(10)
                        .setRepeat(1).build(),
                new ConfigCommand.Builder().setValues(0, 255, 0).setThreshold(10)
                        .setRepeat(1).build(),
                new ConfigCommand.Builder().setValues(255, 0, 0).setThreshold(10)
                        .setRepeat(1).build(),
        };
    }

    private Handler handler = null;



    int animCloseStyle = 0;
    private int animDefaultStyle = 1;
    int animOpenStyle = 2;


    private AnimationSet animationSet;
    private TranslateAnimation translateAnimation;

    /**
     * Runs timerTask on the Timer's own background thread, not the main thread; backWithAnimation
     * cancels and clears it, and a cancelled Timer cannot take new tasks.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run()
        {
            // Only cycle mode sends anything. The mode is read fresh on each tick, so a mode
            // change takes effect on the next tick.
            if (AppDataCache.getColorfulLightModeType(AmuseColorfulLightsActivity.this) == mModeCycle) {
                if (deviceManager != null) {
                    // Example: with two clients and the last send at 5000 ms, a tick at 6001 ms
                    // lets the first client through and sets the time to 6001. Restoring 5000 lets
                    // the second client through as well, instead of it being held back for coming
                    // a few ms later.
                    long previousSendTime = lastClickTime2;
                    for (BleDeviceClient client : deviceManager.getClients()) {
                        lastClickTime2 = previousSendTime;
                        // Each call also advances cycleIndex while the colour is off, so two
                        // clients in the same tick receive neighbouring colours of the rotation.
                        sendColorCommand(client.getDevice());
                    }
                }
            }
        }
    };

    /**
     * Shows the hint banner unless at least one saved product's device has a connected client.
     * With no saved products the text is the disconnect error; with products but none connected it
     * is the reconnect hint. It relies on deviceManager, which is why onCreate calls
     * initDeviceManager first.
     */
    private void updateConnectionHint() {
        List<UserProd> userProdList = AppDataCache.getUserProdList(context);
        if (userProdList.size() == 0) {
            findViewById(R.id.hintLayout).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.hintTitle);
            textView.setText(R.string.device_detail_disconnect_error);
        } else {
            for (int i = 0; i < userProdList.size(); i++) {
                UserProd prod = userProdList.get(i);
                BleDeviceClient client = deviceManager.getClientByAddress(prod.macAddress);
                // The first connected client is enough to hide the banner and end the search.
                if (client != null && client.isConnected()) {
                    findViewById(R.id.hintLayout).setVisibility(View.GONE);
                    return;
                }
            }
            findViewById(R.id.hintLayout).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.hintTitle);
            textView.setText(R.string.revive_reconnect_hint);
        }
    }

    /**
     * Wires up click handling, starts the cycle timer, and fills colorIndexMap and the text colour
     * lists. It must run only once, because scheduling the same TimerTask twice throws
     * IllegalStateException.
     */
    private void initViews() {


        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#FF4D5063"));
        ((ImageView)findViewById(R.id.title_left)).setImageResource(R.drawable.btn_back2);
        ((TextView)findViewById(R.id.text_title)).setTextColor(Color.parseColor("#FF8187B1"));

        // Buttons are found by building the ids color_btn_1 to color_btn_8 at run time, so the
        // layout has to keep that naming; getIdentifier returns 0 for a name it cannot find.
        for(int i = 1; i <= 8; i++)
        {
            View rl = findViewById(getResources().getIdentifier("color_btn_" + i, "id", getPackageName()));
            rl.setOnClickListener(this);
        }
        for(int i = 1; i <= 4; i++)
        {
            View ll = findViewById(getResources().getIdentifier("mode_color_btn_" + i, "id", getPackageName()));
            ll.setOnClickListener(this);
        }

        findViewById(R.id.light_mode_color_btn_close).setOnClickListener(this);
        findViewById(R.id.color_btn_close).setOnClickListener(this);
        findViewById(R.id.layout_bottombar_cancel).setOnClickListener(this);
        findViewById(R.id.light_color_layout).setOnClickListener(this);
        findViewById(R.id.light_mode_layout).setOnClickListener(this);
        findViewById(R.id.title_left).setOnClickListener(this);
        // An empty listener still makes the title bar clickable, so taps on it are consumed there
        // and never reach onTouchEvent, where they could close open panels.
        findViewById(R.id.layout_title).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });

        // The header and hint show the stored values, which onCreate has just reset.
        initAppState();

        // The first tick comes after one second, then one every second.
        timer.schedule(timerTask, 1000, 1000);

        // Pushes the stored colour at once in colour mode; colour 8 has no slot in
        // brightColorStates, hence the check.
        if (AppDataCache.getColorfulLightModeType(this) == mModeColor) {
            int nSelect = AppDataCache.getColorfulLightType(this);
            if(nSelect != mColorOffIndex)
                DeviceCommandSender.broadcast(brightColorStates[nSelect]);
        }

        // button position -> color index
        colorIndexMap.put(1, 1);
        // Layout order differs from value order: button 2 stores colour 6 and button 4 stores
        // colour 3, and only button 1 and button 8, the off button, keep their own number.
        colorIndexMap.put(2, 6);
        colorIndexMap.put(3, 5);
        colorIndexMap.put(4, 3);
        colorIndexMap.put(5, 7);
        colorIndexMap.put(6, 2);
        colorIndexMap.put(7, 4);
        colorIndexMap.put(8, 8);

        colorStateDefault = getResources().getColorStateList(R.color.colorful_text_normal);
        colorStateBtnA = getResources().getColorStateList(R.color.colorful_text_3);
        colorStateBtnB = getResources().getColorStateList(R.color.colorful_text_4);
        colorStateBtnC = getResources().getColorStateList(R.color.colorful_text_5);
        colorStateBtnD = getResources().getColorStateList(R.color.colorful_text_1);
        colorStateBtnE = getResources().getColorStateList(R.color.colorful_text_7);
        colorStateBtnF = getResources().getColorStateList(R.color.colorful_text_6);
        colorStateBtnG = getResources().getColorStateList(R.color.colorful_text_8);
        colorStateBtnH = getResources().getColorStateList(R.color.colorful_text_2);
        // Indexed by button position, not by colour value: slot i holds colorful_text_i for button
        // i, and slot 0 holds the normal colour used for unselected buttons.
        colorStateList = new ColorStateList[9];
        colorStateList[0] = colorStateDefault;
        colorStateList[1] = colorStateBtnD;
        colorStateList[2] = colorStateBtnH;
        colorStateList[3] = colorStateBtnA;
        colorStateList[4] = colorStateBtnB;
        colorStateList[5] = colorStateBtnC;
        colorStateList[6] = colorStateBtnF;
        colorStateList[7] = colorStateBtnE;
        colorStateList[8] = colorStateBtnG;
        // Mode buttons use only two text colours, one for the selected button and one for the
        // rest.
        colorStateModeOn = getResources().getColorStateList(R.color.colorful_text_selected);
        colorStateModeOff = getResources().getColorStateList(R.color.colorful_text_normal);
    }

    /**
     * Must run before updateConnectionHint and before any Bluetooth event reaches
     * bluetoothCallback, since both go through deviceManager.
     */
    private void initDeviceManager() {
        deviceManager = WenBluetoothManager.getInstance();
    }

    /**
     * Slides a panel over 150 ms by panelHeight dp. With setClickableOnEnd false the panel moves
     * down from its place by that height, and SlideAnimationListener then hides it; with true it
     * starts that far below and rises into place. Fill-after keeps the view at its end position,
     * and the set and translation are kept in fields until the animation ends.
     */
    private void animatePanel(int panelId, float panelHeight, int direction, boolean setClickableOnEnd) {
        animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(150);

        if (!setClickableOnEnd) {
            translateAnimation = new TranslateAnimation(0, 0, 0, AppUtils.dpToPx(this, panelHeight));
        } else {
            translateAnimation = new TranslateAnimation(0, 0, AppUtils.dpToPx(this, panelHeight), 0);
        }

        // The listener gets the activity and the panel id so it can hide that panel when a
        // slide-out ends.
        AnimationSet.AnimationListener animationListener = new SlideAnimationListener(this, setClickableOnEnd, panelId, direction, panelHeight);

        animationSet.setAnimationListener(animationListener);
        animationSet.addAnimation(translateAnimation);
        findViewById(panelId).startAnimation(animationSet);
    }

    /**
     * Sends one command to one device, only in cycle mode and at most once per 1000 ms window kept
     * in lastClickTime2. With colour 8 (off) it sends the next rotation colour and advances
     * cycleIndex. With any other colour it sends that colour's dim command, so the device gets the
     * same colour on every tick.
     */
    void sendColorCommand(DeviceInfo deviceInfo) {
            if (AppDataCache.getColorfulLightModeType(this) == mModeCycle) {
                long currentTime = System.currentTimeMillis();

                // The comparison is strict, so a call exactly 1000 ms after the last send is
                // skipped and waits for a later one.
                if (currentTime - lastClickTime2 > 1000) {
                    lastClickTime2 = currentTime;
                    int nSelect = AppDataCache.getColorfulLightType(this);
                    // The client is looked up again from the device info through the manager
                    // singleton.
                    BleDeviceClient bleDeviceClient = WenBluetoothManager.getInstance().getClient(deviceInfo);
                    if (nSelect == mColorOffIndex) {
                        DeviceCommandSender.send(bleDeviceClient, new Command[]{cycleColorStates[cycleIndex]});
                        // Example: after slot 6 is sent, (6 + 1) % 7 gives 0, so the next send
                        // uses slot 0 again.
                        cycleIndex++;
                        cycleIndex %= colorCount;
                    } else {
                        DeviceCommandSender.send(bleDeviceClient, new Command[]{dimColorStates[nSelect]});
                    }
                }
            }
    }

    /**
     * Mode values as stored in AppDataCache; mode button i selects mode i.
     */
    private int mModeStatic = 1;
    private int mModeColor = 2;

    int mModeFlash = 3;
    int mModeCycle = 4;

    /**
     * Colour value of the off choice; it is also the position of the off button and has no command
     * in the colour state arrays.
     */
    int mColorOffIndex = 8;

    /**
     * Refreshes the header's mode icon and name, the hint line, and the colour image and name from
     * the stored values. Both values index arrays directly, so a mode above 4 or a colour above 8
     * would throw. Flash, cycle and colour modes each show their own hint text, and any other mode
     * hides the hint but keeps its space. Right after onCreate the mode is 3 and the colour 8, so
     * the flash hint shows and the colour name comes from colorNameIds[8].
     */
    public void initAppState(){
        int nModeSelect = AppDataCache.getColorfulLightModeType(this);

        ImageView ivSelect = (ImageView) findViewById(R.id.light_mode);
        ivSelect.setImageResource(modeIconIds[nModeSelect]);
        TextView text = (TextView)findViewById(R.id.light_mode_name);
        text.setText(modeNameIds[nModeSelect]);

        if(nModeSelect == mModeFlash){
            findViewById(R.id.light_color_layout_hint).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.light_color_layout_hint)).setText(R.string.colorful_light_status_2_hint);
        }
        else if(nModeSelect == mModeCycle){
            findViewById(R.id.light_color_layout_hint).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.light_color_layout_hint)).setText(R.string.light_cycle_desc);
        }
        else {
            if (nModeSelect != mModeColor)
            {
                findViewById(R.id.light_color_layout_hint).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.light_color_layout_hint).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.light_color_layout_hint)).setText(R.string.colorful_light_status_1_hint);
            }
        }

        int nSelect = AppDataCache.getColorfulLightType(this);

        ivSelect = (ImageView) findViewById(R.id.light_color);
        ivSelect.setImageResource(colorImageIds[nSelect]);
        text = (TextView)findViewById(R.id.light_color_name);
        text.setText(colorNameIds[nSelect]);
    }

    /**
     * Stops the cycle timer, turns ActionGroupAnalysis back on and broadcasts the default pattern,
     * so the lights leave this screen's state. The null checks allow repeated calls: the cancel
     * button, onBackPressed and onDestroy can each call it, and later calls only repeat the last
     * two steps. A tick already running may still finish after cancel.
     */
    public void backWithAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Undoes the disabling that picking cycle mode performs.
        ActionGroupAnalysis.getInstance().setEnabled(true);
        DeviceCommandSender.broadcast(LightPresets.defaultPattern);
    }

    /**
     * Every connect or disconnect event refreshes the connection hint. The events reach this
     * listener through onEventMainThread, so the refresh runs on the main thread.
     */
    private ManagerListener bluetoothCallback = new ColorfulActionCallback(this) {
        @Override
        public void onClientConnected(BleDeviceClient client, DeviceInfo deviceInfo) {
            updateConnectionHint();
        }

        @Override
        public void onClientDisconnected(BleDeviceClient client, DeviceInfo deviceInfo) {
            updateConnectionHint();
        }

        @Override
        public void onDeviceDisconnected(DeviceInfo deviceInfo) {
            updateConnectionHint();
        }
    };

    /**
     * Every task result first closes the progress dialog; a Throwable result has its message
     * passed to showTextAndDismiss.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean isTimeout) {
        dismissProgress();
        if(result instanceof Throwable) {
            Throwable e = (Throwable)result;
            showTextAndDismiss(e.getMessage());
        }else {
            switch (type) {

            }
        }
    }

    /**
     * Restores the lights and stops the timer before calling exitWithTransition.
     */
    @Override
    public void onBackPressed() {
        backWithAnimation();
        exitWithTransition();
    }

    /**
     * The Bluetooth manager singleton; it is null until initDeviceManager runs, and the timer task
     * checks for that.
     */
    WenBluetoothManager deviceManager;

    /**
     * Each visit opens in the same state whatever was stored before. The order below matters:
     * deviceManager is set before initViews starts the timer and before updateConnectionHint uses
     * it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // Mode and colour are reset to flash and off before super.onCreate, so the reset is in
        // place before the base class setup runs.
        AppDataCache.saveColorfulLightModeType(this, mModeFlash);
        AppDataCache.saveColorfulLightType(this, mColorOffIndex);
        super.onCreate(bundle);
        setLayoutWithVisibility(R.layout.amuse_colorful_lights_act, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        initDeviceManager();
        initViews();
        updateConnectionHint();

        onBluetoothStatusChanged();
    }

    /**
     * Covers destruction without a back press; otherwise the timer would keep firing after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        backWithAnimation();
        super.onDestroy();
    }

    /**
     * EventBus delivers on the main thread. After the base handling, the message is passed to
     * handleBluetoothCallbackEvent together with bluetoothCallback.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        com.blankj.utilcode.util.LogUtils.d("AmuseColorfulLightsActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(message, bluetoothCallback);
    }

    /**
     * Indexed by colour value 1 to 8: the icon the popup animation shows after a colour click.
     */
    private int[] colorIconIds = {0,
            R.drawable.col_icon_choose_1,
            R.drawable.col_icon_choose_7,
            R.drawable.col_icon_choose_5,
            R.drawable.col_icon_choose_4,
            R.drawable.col_icon_choose_2,
            R.drawable.col_icon_choose_6,
            R.drawable.col_icon_choose_3,
            R.drawable.col_icon_choose_8};
    /**
     * Indexed by colour value: the colour image shown in the header row.
     */
    private int[] colorImageIds = {0,
            R.drawable.col_icon_sel_1,
            R.drawable.col_icon_sel_7,
            R.drawable.col_icon_sel_5,
            R.drawable.col_icon_sel_4,
            R.drawable.col_icon_sel_2,
            R.drawable.col_icon_sel_6,
            R.drawable.col_icon_sel_3,
            R.drawable.col_icon_sel_8};
    /**
     * Indexed by colour value: the colour name shown in the header row, with slot 8 for off.
     */
    private int[] colorNameIds = {0,
            R.string.color_light_blue,
            R.string.color_green,
            R.string.color_purple,
            R.string.color_red,
            R.string.color_deep_blue,
            R.string.color_white,
            R.string.color_yellow,
            R.string.color_off};
    /**
     * Indexed by stored mode value 1 to 4 for the header's mode icon.
     */
    private int[] modeIconIds = {0,
            R.drawable.light_always,
            R.drawable.light_flash,
            R.drawable.light_cycle,
            R.drawable.light_color};
    /**
     * Indexed by stored mode value 1 to 4 for the header's mode name.
     */
    private int[] modeNameIds = {0,
        R.string.amuse_mode_static,
            R.string.amuse_mode_flash,
            R.string.amuse_mode_cycle,
            R.string.amuse_mode_color};
    private ColorStateList colorStateBtnA;
    private ColorStateList colorStateBtnB;
    private ColorStateList colorStateBtnC;
    private ColorStateList colorStateBtnD;
    private ColorStateList colorStateBtnE;
    private ColorStateList colorStateBtnF;
    private ColorStateList colorStateBtnH;
    private ColorStateList colorStateBtnG;
    private ColorStateList colorStateDefault;
    private ColorStateList[] colorStateList;
    private ColorStateList colorStateModeOn;
    private ColorStateList colorStateModeOff;

    /**
     * Handles the colour buttons, mode buttons, back and cancel, the two header rows that open
     * panels, and the panel close buttons. Choices are written to AppDataCache first, and device
     * commands are then built from the values read back.
     */
    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);


        switch (v.getId()) {

            case R.id.color_btn_1:
            case R.id.color_btn_2:
            case R.id.color_btn_3:
            case R.id.color_btn_4:
            case R.id.color_btn_5:
            case R.id.color_btn_6:
            case R.id.color_btn_7:
            case R.id.color_btn_8: {
                int nSelect = -1;
                // Walks from 8 down, so the off button is reached first; breaking there in colour
                // mode leaves every button's text colour as it was.
                for (int i = 8; i >= 1; i--) {
                    int btnId = getResources().getIdentifier("color_btn_" + i, "id", getPackageName());
                    int imgId = getResources().getIdentifier("color_icon_" + i, "id", getPackageName());
                    int txId = getResources().getIdentifier("color_tx_" + i, "id", getPackageName());
                    // The clicked button gets its own text colour and supplies its colour value
                    // through colorIndexMap, while all others go back to the normal colour. For
                    // example, clicking button 4 selects colour 3.
                    if (btnId == v.getId()) {
                        if (i == mColorOffIndex && AppDataCache.getColorfulLightModeType(this) == mModeColor) {
                            nSelect = colorIndexMap.get(i);
                            break;
                        }
                        ((TextView) findViewById(txId)).setTextColor(colorStateList[i]);
                        nSelect = colorIndexMap.get(i);
                    } else {
                        ((TextView) findViewById(txId)).setTextColor(colorStateList[0]);

                    }
                }

                // Off is refused in colour mode, which has no command for it, and nothing is
                // saved.
                if (nSelect == mColorOffIndex && AppDataCache.getColorfulLightModeType(this) == mModeColor) {
                    showToastRes(R.string.colorful_light_cannot_set);
                    return;
                }

                // Saved before the header refresh and the broadcast, which both read this value
                // back.
                AppDataCache.saveColorfulLightType(this, nSelect);
                ImageView ivSelect = (ImageView) findViewById(R.id.light_color);
                ivSelect.setImageResource(colorImageIds[nSelect]);
                TextView text = (TextView) findViewById(R.id.light_color_name);
                text.setText(colorNameIds[nSelect]);

                ((ImageView) findViewById(R.id.light_color_icon)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.light_color_icon)).setImageResource(colorIconIds[nSelect]);
                // The popup icon shows only while the animation plays and is hidden again when it
                // ends.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_dialog_showing);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ((ImageView) findViewById(R.id.light_color_icon)).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                ((ImageView) findViewById(R.id.light_color_icon)).startAnimation(animation);

                // Static and cycle modes send nothing here; in cycle mode the timer picks up the
                // new colour on its next tick.
                int nSelect2 = AppDataCache.getColorfulLightType(this);
                int nModeSelect = AppDataCache.getColorfulLightModeType(this);
                if (nModeSelect == mModeColor) {
                    if(nSelect2 != mColorOffIndex)
                        DeviceCommandSender.broadcast(brightColorStates[nSelect2]);
                } else if (nModeSelect == mModeFlash) {
                    if(nSelect2 != mColorOffIndex)
                        DeviceCommandSender.broadcast(flashColorStates[nSelect2]);
                }
            }
            break;

            case R.id.mode_color_btn_1:
            case R.id.mode_color_btn_2:
            case R.id.mode_color_btn_3:
            case R.id.mode_color_btn_4: {
                // Re-enabled on every mode click and disabled again only when cycle is chosen, so
                // leaving cycle mode turns it back on.
                ActionGroupAnalysis.getInstance().setEnabled(true);
                // Button 2 is colour mode, which cannot run with the colour off; the refusal comes
                // before any stored value changes.
                if (getResources().getIdentifier("mode_color_btn_2", "id", getPackageName()) == v.getId()) {
                    if (AppDataCache.getColorfulLightType(this) == mColorOffIndex) {
                        showToastRes(R.string.colorful_light_mode_cannot_set);
                        return;
                    }
                }
                int nSelect = -1;

                for (int i = 1; i <= 4; i++) {
                    int btnId = getResources().getIdentifier("mode_color_btn_" + i, "id", getPackageName());
                    int txId = getResources().getIdentifier("mode_color_tx_" + i, "id", getPackageName());
                    int imgId = getResources().getIdentifier("mode_color_icon_" + i, "id", getPackageName());
                    if (btnId == v.getId()) {
                        ((TextView) findViewById(txId)).setTextColor(colorStateModeOn);
                        ((ImageView) findViewById(imgId)).setImageResource(modeIconSelected[i]);
                        // The button number is the mode value that gets stored.
                        nSelect = i;
                        if(i == mModeCycle)
                            ActionGroupAnalysis.getInstance().setEnabled(false);
                    } else {
                        ((TextView) findViewById(txId)).setTextColor(colorStateModeOff);
                        ((ImageView) findViewById(imgId)).setImageResource(modeIconUnselected[i]);
                    }
                }

                // Stored before the header refresh and the broadcast below, which read it back.
                AppDataCache.saveColorfulLightModeType(this, nSelect);

                ImageView ivSelect = (ImageView) findViewById(R.id.light_mode);
                ivSelect.setImageResource(modeIconIds[nSelect]);
                TextView text = (TextView)findViewById(R.id.light_mode_name);
                text.setText(modeNameIds[nSelect]);

                if(nSelect == mModeColor){
                    findViewById(R.id.light_color_layout_hint).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.light_color_layout_hint)).setText(R.string.colorful_light_status_1_hint);
                }
                else{
                    if(nSelect == mModeFlash) {
                        findViewById(R.id.light_color_layout_hint).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(R.id.light_color_layout_hint)).setText(R.string.colorful_light_status_2_hint);
                    }
                    else if(nSelect == mModeCycle){
                        findViewById(R.id.light_color_layout_hint).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(R.id.light_color_layout_hint)).setText(R.string.light_cycle_desc);
                    }
                    else
                        findViewById(R.id.light_color_layout_hint).setVisibility(View.INVISIBLE);
                }

                // For example, picking flash with colour 4 broadcasts flashColorStates[4], while
                // picking static or cycle broadcasts the default pattern and leaves cycle colours
                // to the timer.
                int nSelect2 = AppDataCache.getColorfulLightType(this);
                int nModeSelect = AppDataCache.getColorfulLightModeType(this);
                if (nModeSelect == mModeColor) {
                    if(nSelect2 != mColorOffIndex)
                        DeviceCommandSender.broadcast(brightColorStates[nSelect2]);
                }
                else if(nModeSelect == mModeStatic ||nModeSelect == mModeCycle){
                    DeviceCommandSender.broadcast(LightPresets.defaultPattern);
                }
                else if (nModeSelect == mModeFlash) {
                    if(nSelect2 != mColorOffIndex)
                        DeviceCommandSender.broadcast(flashColorStates[nSelect2]);
                }


            }
            break;

            case R.id.title_left:
                onBackPressed();
                break;

            // backWithAnimation runs here and again inside onBackPressed; the second call finds
            // the timer cleared and only re-enables ActionGroupAnalysis and rebroadcasts the
            // default pattern.
            case R.id.layout_bottombar_cancel: {
                backWithAnimation();
                onBackPressed();
            }
            break;


            // Static mode has no colour to change, so only a notice is shown. Otherwise the mode
            // panel is hidden and the colour panel shown with the stored colour highlighted. In
            // colour mode the off button is faded to half, because it cannot be picked there.
            case R.id.light_color_layout:{
                if(AppDataCache.getColorfulLightModeType(this) == mModeStatic){
                    showToastRes(R.string.colorful_light_status_0_cannot_change);
                }
                else {
                    findViewById(R.id.light_mode_color_layout).setVisibility(View.GONE);

                    findViewById(R.id.cutoff_color_layout).setVisibility(View.VISIBLE);
                    for (int i = 1; i <= 8; i++) {
                        int btnId = getResources().getIdentifier("color_btn_" + i, "id", getPackageName());
                        int imgId = getResources().getIdentifier("color_icon_" + i, "id", getPackageName());
                        int txId = getResources().getIdentifier("color_tx_" + i, "id", getPackageName());
                        // Compares the button's colour type with the stored colour type, so the
                        // highlighted button is the one for that colour.
                        if (colorIndexMap.get(i) == AppDataCache.getColorfulLightType(this)) {
                            ((TextView) findViewById(txId)).setTextColor(colorStateList[i]);
                        } else {
                            ((TextView) findViewById(txId)).setTextColor(colorStateList[0]);
                        }
                        if(i == mColorOffIndex){
                            if(AppDataCache.getColorfulLightModeType(this) == mModeColor) {
                                findViewById(btnId).setAlpha(0.5f);
                                findViewById(imgId).setAlpha(0.5f);
                                findViewById(txId).setAlpha(0.5f);
                            }
                            else{
                                findViewById(btnId).setAlpha(1.0f);
                                findViewById(imgId).setAlpha(1.0f);
                                findViewById(txId).setAlpha(1.0f);
                            }

                        }
                    }

                    // Opens only when the colour panel is not already open. If the mode panel was
                    // open, its flag is cleared and slide_mode_layout is animated by 75 dp instead
                    // of the colour panel rising by 110.5 dp.
                    if (!isColorPanelOpen) {

                        if (!isModePanelOpen) {
                            animatePanel(R.id.cutoff_color_layout, 110.5f, animOpenStyle, true);
                        } else {
                            isModePanelOpen = false;
                            animatePanel(R.id.slide_mode_layout, 75.0f, animCloseStyle, true);
                        }

                        isColorPanelOpen = true;
                    }
                }
            }
            break;
            // Hides the colour panel at once, with no slide.
            case R.id.color_btn_close:
                findViewById(R.id.cutoff_color_layout).setVisibility(View.GONE);

                isModePanelOpen = false;
                break;

            // Mirrors the colour row: it hides the colour panel and shows the mode panel with the
            // stored mode highlighted. Mode 2 (colour) is faded to half while the colour is off,
            // since that mode is refused then.
            case R.id.light_mode_layout:
                findViewById(R.id.cutoff_color_layout).setVisibility(View.GONE);
                findViewById(R.id.light_mode_color_layout).setVisibility(View.VISIBLE);
                for (int i = 1; i <= 4; i++) {
                    int btnId = getResources().getIdentifier("mode_color_btn_" + i, "id", getPackageName());
                    int txId = getResources().getIdentifier("mode_color_tx_" + i, "id", getPackageName());
                    int imgId = getResources().getIdentifier("mode_color_icon_" + i, "id", getPackageName());
                    if (i == AppDataCache.getColorfulLightModeType(this)) {
                        ((TextView) findViewById(txId)).setTextColor(colorStateModeOn);
                        ((ImageView) findViewById(imgId)).setImageResource(modeIconSelected[i]);
                    } else {
                        ((TextView) findViewById(txId)).setTextColor(colorStateModeOff);
                        ((ImageView) findViewById(imgId)).setImageResource(modeIconUnselected[i]);
                    }
                    if(i == mModeColor){
                        if(AppDataCache.getColorfulLightType(this) == mColorOffIndex){
                            ((RelativeLayout)findViewById(btnId)).setAlpha(0.5f);
                            ((ImageView) findViewById(imgId)).setAlpha(0.5f);
                            ((TextView) findViewById(txId)).setAlpha(0.5f);
                        }
                        else{
                            ((RelativeLayout)findViewById(btnId)).setAlpha(1.0f);
                            ((ImageView) findViewById(imgId)).setAlpha(1.0f);
                            ((TextView) findViewById(txId)).setAlpha(1.0f);
                        }
                    }
                }

                // Same open logic as the colour panel, with light_mode_color_slide as the 75 dp
                // target when the other panel was open.
                if (!isModePanelOpen) {
                    if (!isColorPanelOpen) {
                        animatePanel(R.id.light_mode_color_layout, 110.5f, animOpenStyle, true);
                    } else {
                        isColorPanelOpen = false;
                        animatePanel(R.id.light_mode_color_slide, 75.0f, animCloseStyle, true);
                    }

                    isModePanelOpen = true;
                }
                break;
            // Hides the mode panel at once, with no slide.
            case R.id.light_mode_color_btn_close:
                findViewById(R.id.light_mode_color_layout).setVisibility(View.GONE);

                isColorPanelOpen = false;
                break;
        }
    }

    /**
     * Indexed by mode button number 1 to 4: the panel icons for unselected and selected buttons.
     */
    private int[] modeIconUnselected = {0, R.drawable.light_always_unselected, R.drawable.light_flash_unselected, R.drawable.light_cycle_unselected, R.drawable.light_color_unselected};
    private int[] modeIconSelected = {0, R.drawable.light_always_selected, R.drawable.light_flash_selected, R.drawable.light_cycle_selected, R.drawable.light_color_selected};

    /**
     * Mark which bottom panel is up; the row clicks, the close buttons and onTouchEvent set and
     * clear them.
     */
    private boolean isModePanelOpen = false;
    private boolean isColorPanelOpen = false;

    /**
     * Maps colour button position to colour value and is filled in initViews; its Integer values
     * are unboxed when compared with the stored int.
     */
    private HashMap<Integer, Integer> colorIndexMap = new HashMap<>();

    /**
     * Receives only touches that no view consumed. A touch above the top edge of the colour panel
     * slides any open panel down and then hides it. Example: with a display 1920 px high and a
     * panel 600 px high, y 1200 is above 1320 and closes the panels, while y 1500 is left alone.
     * Both panels use the colour panel's height as the boundary.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if(y < getWindowManager().getDefaultDisplay().getHeight() - ((LinearLayout)findViewById(R.id.cutoff_color_layout)).getHeight()){
            if(isModePanelOpen){
                animatePanel(R.id.light_mode_color_layout, 110.5f, animOpenStyle, false);
                isModePanelOpen = false;
            }
            if(isColorPanelOpen){
                animatePanel(R.id.cutoff_color_layout, 110.5f, animOpenStyle, false);
                isColorPanelOpen = false;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Finishes a slide: it clears the activity's animation fields and, for a slide-out, sets the
     * panel GONE so it stops taking layout space and touches.
     */
    private class SlideAnimationListener implements AnimationSet.AnimationListener {

        private boolean setClickableOnEnd = false;
        private int panelId = 0;
        private int direction = 0;
        private float panelHeight = 0;
        AmuseColorfulLightsActivity activity;

        public SlideAnimationListener(AmuseColorfulLightsActivity activity, boolean setClickableOnEnd, int panelId, int direction, float panelHeight) {
            this.activity = activity;
            this.setClickableOnEnd = setClickableOnEnd;
            this.panelId = panelId;
            this.direction = direction;
            this.panelHeight = panelHeight;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Releases the activity's references to the finished animation.
            translateAnimation = null;
            animationSet = null;
            // a panel that slid out of view is hidden afterwards
            if (!setClickableOnEnd) {
                activity.findViewById(panelId).setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
