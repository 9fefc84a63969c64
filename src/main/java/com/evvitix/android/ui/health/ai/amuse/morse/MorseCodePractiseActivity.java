/*
 * Runs a Morse practice screen for one code string: it shows the code as a row of coloured
 * characters plus an animated view, replays it on request, and reacts when the shared input
 * tracker flushes a burst of device presses. A state field with the values idle, playing, waiting
 * and done decides when a replay may start and when a flush counts as the end of an attempt.
 * Bluetooth callbacks arrive over the event bus and go to a dedicated listener, and playback steps
 * reach the screen as messages to a main-looper handler. For entries that carry a password bean it
 * also edits the code through a separate screen. It can delete the code through a server request
 * and then prune the local password and template caches to match.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.MorseCodeData;
import com.evvitix.android.model.UserEvvitixPasswordBean;
import com.evvitix.android.model.EvvitixPasswordTempateBean;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.ui.health.ai.remind.BaseRemindActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ActionMenu;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.MorseCodeView;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.manager.ManagerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MorseCodePractiseActivity extends BaseRemindActivity implements MorseInputTracker.FlushListener {

    MorseCodeView morseView;

    /**
     * Code string being practised. It is replaced from the intent in initViews and again after a
     * successful edit.
     */
    String morseText = "SOS";

    private int errorColor;
    private int defaultColor;
    private int highlightColor;
    /**
     * Stays null when the practised entry carries no password bean. Delete and edit are then
     * hidden, because both click handlers read this field.
     */
    UserEvvitixPasswordBean passwordBean;

    private ConfirmDialog confirmDialog;

    private final int requestCodeEdit = 11;
    /**
     * Set after an edit returns OK, so that leaving through the back button or the back key
     * reports RESULT_OK to the opener.
     */
    private boolean resultPending = false;

    /**
     * Only idle and done allow a replay, and only waiting is advanced by a flush.
     */
    private final int stateIdle = 0;        //空闲状态，可以播放摩斯码
    private final int statePlaying = 1;     //自动播放中
    private final int stateWaiting = 2;     //等待用户输入摩斯码
    private final int stateDone = 3;        //输入完成

    /**
     * Package-visible, so other classes in this package can read and change it.
     */
    int state = stateIdle;                  //当前状态

    private WenBluetoothManager deviceManager;

    private final int stateStart = 0;
    private final int stateStop = 1;


    PowerManager powerManager = null;  //定义Power对象
    /**
     * Created in initViews and held only between onResume and onPause.
     */
    PowerManager.WakeLock wakeLock = null;   //定义WakeLock对象

    long startTime=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_evvitix_morse_practice, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);

        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // The device manager is fetched before the views are built, and the bluetooth status
        // callback runs last, once the views, handler and wake lock exist.
        initDeviceManager();
        initViews();
        onBluetoothStatusChanged();
    }

    /**
     * Entry received from the launching intent.
     */
    private MorseCodeData morseData;

    /**
     * 初始化
     */
    private void initViews() {

        findViewById(R.id.viewDeviceListContainer).setBackgroundColor(Color.parseColor("#FF4D5063"));

        ((ImageView) findViewById(R.id.imgDeviceList)).setImageResource(R.mipmap.evvitix_morse_webtn);
        ((TextView) findViewById(R.id.txtDevice)).setTextColor(Color.parseColor("#FF8187B1"));


        state = stateIdle;

         // The launching intent must carry a MorseCodeData extra under this key; the list click
         // handler supplies it for every entry whose type is not 0.
         morseData = (MorseCodeData) getIntent().getExtras().getSerializable("MorseCodeData");

        // Entries without a password bean keep passwordBean null and lose the delete and edit
        // buttons.
        if (morseData.userEvvitixPasswordBean != null) {
            passwordBean = morseData.userEvvitixPasswordBean;
        } else {
            findViewById(R.id.imgDelete).setVisibility(View.GONE);
            findViewById(R.id.imgEdit).setVisibility(View.GONE);
        }

        morseText = morseData.moreseStr;

        ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.evvitix_password_morse_title, morseText));
        ((TextView) findViewById(R.id.txtDesc)).setText(morseData.moreseDetail);

        // Colours for the character states 0, 1 and 2 used by showMorseCode.
        defaultColor = getResources().getColor(R.color.morse_code_normal);
        highlightColor = getResources().getColor(R.color.morse_code_correct);
        errorColor = getResources().getColor(R.color.morse_code_error);

        RelativeLayout codeView = findViewById(R.id.codeView);

        // 中间的动画view
        morseView = new MorseCodeView(this, 3, 22, 4, 6, 16, morseText);
        codeView.addView(morseView);

        findViewById(R.id.imgMore).setOnClickListener(this);
        findViewById(R.id.imgNext).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);

        codeContainer = findViewById(R.id.codeContainer);

        // Draws the code row with every character in the default colour.
        showMorseCode(morseText, null);

        findViewById(R.id.imgDelete).setOnClickListener(this);
        findViewById(R.id.imgEdit).setOnClickListener(this);

        confirmDialog = new ConfirmDialog(this, false, 270, 192);
        confirmDialog.setOnClickListener2(new MorsePractiseClickListener(this));

        // The tracker is a singleton with a single listener slot, so this registration replaces
        // any listener set before.
        MorseInputTracker.getInstance().setFlushListener(this);

        // Bound to the main looper, so postUiMessage can be called from any thread while the
        // messages are handled on the main thread.
        uiHandler = new MorsePlaybackHandler(this, this.getMainLooper());

        optionsMenu = new ActionMenu(this);

        findViewById(R.id.viewDeviceListContainer).setOnClickListener(new DeviceSearchClickListener(this));

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);                       //获取Power实例化对象
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "practiseapp:My Lock");    //创建一个WakeLock对象
    }

    private void initDeviceManager() {
        deviceManager = WenBluetoothManager.getInstance();
    }

    /**
     * Plays the start sound and registers MorseSoundCompletionListener to run when playback ends.
     */
    public void initAppState() {

        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.morse_practise_start); //指定音频文件的路径
            mediaPlayer.setVolume(200, 200);
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnCompletionListener(new MorseSoundCompletionListener(this));
    }

    /**
     * Plays the completion sound and registers MorsePlayerCompletionListener to run when playback
     * ends.
     */
    public void backWithAnimation() {

        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.morse_practise_complete); //指定音频文件的路径
            mediaPlayer.setVolume(200, 200);
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnCompletionListener(new MorsePlayerCompletionListener(this));

    }

    /**
     * Slides in the next-button background and moves the operation icon to sit right of the code
     * view with a 10 dp left margin. The layout params are edited in place and then reassigned, so
     * the new rule is applied.
     */
    public void showNextButton() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_wenwenmorse_next_slid);
        findViewById(R.id.imgNextBG).startAnimation(animation);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.imgOperation).getLayoutParams();
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.codeView);
        layoutParams.setMargins(AppUtils.dpToPx(MorseCodePractiseActivity.this, 10), AppUtils.dpToPx(MorseCodePractiseActivity.this, 0), 0, 0);
        findViewById(R.id.imgOperation).setLayoutParams(layoutParams);
    }


    /**
     * Sends one password bean to the server as a one-element dealList with the given operation
     * type, and stops with a toast when there is no network. The progress dialog shown here is
     * dismissed at the start of onTaskResult, which handles the reply.
     */
    public void submitPasswordOperation(UserEvvitixPasswordBean userEvvitixPasswordBean, int type) {
        if (!AppUtils.isNetworkConnected()) {
            showToastRes(R.string.network_error);
            return;
        }


        showProgressDialog(R.string.dealing);

        CommonParams params = new CommonParams();

        ArrayList<UserEvvitixPasswordBean> dealList = new ArrayList<>();
        dealList.add(userEvvitixPasswordBean);

        params.put("dealList", dealList);
        params.put("operType", type);

        sendRequest(TaskType.TASK_TYPE_MorseWenwnePasswordDeal, params, this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object object, boolean status) {
        dismissProgress();
        if (object instanceof Throwable) {
            Throwable error = (Throwable) object;
            showTextAndDismiss(error.getMessage());
        } else {
            switch (taskType) {
                case TASK_TYPE_MorseWenwnePasswordDeal: {

                    List<Number> successIdList;

                    JSONObject jsonObject = (JSONObject) object;

                    // The id list arrives as a JSON string field. A missing, empty or unparsable
                    // value becomes an empty list, which ends the handling without closing the
                    // screen.
                    String successIdListString = jsonObject.optString("successIdList");

                    if (TextUtils.isEmpty(successIdListString)) {
                        successIdList = new ArrayList<>();
                    } else {
                        try {
                            successIdList = GsonUtils.fromJsonType(successIdListString, new NumberListTypeToken(this).getType());
                        } catch (Exception e) {
                            successIdList = new ArrayList<>();
                        }
                    }


                    // Only the first successful id is used. An empty list ends the handling here.
                    if (successIdList == null || successIdList.isEmpty()) {
                        break;
                    }
                    // Example: a successIdList of [17, 23] gives a passwordId of 17.
                    int passwordId = successIdList.get(0).intValue();

                    // Cached password list; empty or unparsable JSON counts as no entries.
                    String morsePasswordData = AppDataCache.getMorsePassword(MorseCodePractiseActivity.this);

                    ArrayList<UserEvvitixPasswordBean> userEvvitixPasswordBeanResult;
                    if (TextUtils.isEmpty(morsePasswordData)) {
                        userEvvitixPasswordBeanResult = new ArrayList<>();
                    } else {
                        try {
                            userEvvitixPasswordBeanResult = GsonUtils.fromJsonType(morsePasswordData, new PasswordBeanListTypeToken(this).getType());
                        } catch (Exception e) {
                            userEvvitixPasswordBeanResult = new ArrayList<>();
                        }
                    }

                    String _eid = "";
                    int index = -1;
                    boolean _success = false;

                    // The loop does not stop at a match. If several cached entries share the id,
                    // index and _eid come from the last one, and only that entry is removed.
                    for (int i = 0; i < userEvvitixPasswordBeanResult.size(); i++) {
                        if (userEvvitixPasswordBeanResult.get(i).id == passwordId) {
                            _success = true;
                            _eid = userEvvitixPasswordBeanResult.get(i).evvitixPassword;
                            index = i;
                        }
                    }

                    if (index >= 0) {
                        userEvvitixPasswordBeanResult.remove(index);
                    }

                    // The cache is rewritten even when no entry matched.
                    AppDataCache.saveMorsePassword(MorseCodePractiseActivity.this, GsonUtils.toJson(userEvvitixPasswordBeanResult));

                    // Templates are updated only when an entry was removed: every template whose
                    // password equals the removed password is marked as not set.
                    if (_success) {
                        String morseTemplateJSON = AppDataCache.getMorseTemplate(MorseCodePractiseActivity.this);

                        ArrayList<EvvitixPasswordTempateBean> morseTemplateList;
                        if (TextUtils.isEmpty(morseTemplateJSON)) {
                            morseTemplateList = new ArrayList<>();
                        } else {
                            try {
                                morseTemplateList = GsonUtils.fromJsonType(morseTemplateJSON, new PasswordTemplateListTypeToken(this).getType());
                            } catch (Exception e) {
                                morseTemplateList = new ArrayList<>();
                            }
                        }

                        for (int i = 0; i < morseTemplateList.size(); i++) {
                            if (morseTemplateList.get(i).evvitixPassword.equals(_eid)) {
                                morseTemplateList.get(i).ifSetted = false;
                            }
                        }

                        AppDataCache.saveMorseTemplate(MorseCodePractiseActivity.this, GsonUtils.toJson(morseTemplateList));
                    }

                    // Returns RESULT_OK to the opener and closes the screen, whether or not a
                    // cached entry matched.
                    setResult(RESULT_OK);

                    showToastRes(R.string.delete_success);

                    finish();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Row of per-character TextViews rebuilt by showMorseCode. It is assigned in initViews before
     * its first use.
     */
    private LinearLayout codeContainer;

    /**
     * Rebuilds the code row with one TextView per character. codeState gives a status per
     * character index: a null list, an index past its end or the value 0 gives the default colour,
     * 1 gives the highlight colour and 2 the error colour, and any other value leaves the
     * TextView's own colour.
     */
    public void showMorseCode(String codeStr, ArrayList<Integer> codeState) {

        codeContainer.removeAllViews();

        int _padding = 3;

        if (codeStr.length() > 0) {
            // Walks from the last character to the first and inserts each view at position 0, so
            // the row ends up in string order. For "SOS" the views are added as S, then O in front
            // of it, then S in front of that.
            for (int i = codeStr.length() - 1; i >= 0; i--) {
                Character charString = codeStr.charAt(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, AppUtils.dpToPx(MorseCodePractiseActivity.this, _padding), 0);

                TextView tv = new TextView(this);
                tv.setText(charString.toString());

                if (codeState == null || i >= codeState.size() || codeState.get(i) == 0) {
                    tv.setTextColor(defaultColor);
                } else if (codeState.get(i) == 1) {
                    tv.setTextColor(highlightColor);
                } else if (codeState.get(i) == 2) {
                    tv.setTextColor(errorColor);
                }

                TextPaint tp = tv.getPaint();
                DisplayMetrics dm = new DisplayMetrics();
                dm = getResources().getDisplayMetrics();
                float size = 0;
                // Screens at or below 320 dpi get fake-bold 17 dp text, and denser screens get
                // plain 14 dp text. The dp size is converted to pixels and applied in px units.
                if (dm.densityDpi <= 320) {
                    //如果手机密度低于或等于320，就采用粗体
                    tp.setFakeBoldText(true);
                    size = 17;
                } else {
                    size = 14;
                }

                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(MorseCodePractiseActivity.this, size));
                codeContainer.addView(tv, 0, params);
            }
        }
    }

    @Override
    public void onFlush(int[] codes) {

        if (state == stateWaiting) {
            state = stateDone;
            findViewById(R.id.imgNext).setAlpha(1);
            findViewById(R.id.txtNext).setAlpha(1);
            ((TextView) findViewById(R.id.txtNext)).setText(R.string.next);

            // 3: 摩斯码完全正确
            if (morseView != null && morseView.getMorseMatchStatus() == 3) {
                showNextButton();
                ((ImageView) findViewById(R.id.imgOperation)).setImageResource(R.mipmap.evvitix_morse_home_sel);
                findViewById(R.id.imgOperation).setVisibility(View.VISIBLE);
                showToastRes(R.string.morse_send_right);
            }
        }

        ActionGroupAnalysis.getInstance().setEnabled(true);
    }

    /**
     * Options menu opened by the more button.
     */
    private ActionMenu optionsMenu;

    //////////////////////////////// 摩斯码发送 //////////////////////////////////

    private Handler uiHandler = null;

    /**
     * Posts a message whose what field is the given value. Does nothing before initViews has
     * created the handler.
     */
    public void postUiMessage(int text) {
        if (uiHandler != null) {
            Message message = Message.obtain(uiHandler, text);
            uiHandler.sendMessage(message);
        }
    }

    /**
     * Receives the device callbacks that onEventMainThread unpacks from event-bus messages.
     */
    private ManagerListener bluetoothListener = new MorseInputListener(this);

    DeviceInfo eventBusHelper;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // The base class handles the event first, then any bluetooth callback event is dispatched
        // to bluetoothListener.
        super.onEventMainThread(event);
        com.blankj.utilcode.util.LogUtils.d("MorseCodePractiseActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11 is requestCodeEdit. On OK, data must carry the edited bean, which replaces the title,
        // the description, the morse view and the code row.
        if (requestCode == 11 && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();

            passwordBean = (UserEvvitixPasswordBean) bundle.getSerializable("userEvvitixPasswordBean");

            morseText = passwordBean.evvitixPassword;

            ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.evvitix_password_morse_title, morseText));
            ((TextView) findViewById(R.id.txtDesc)).setText(passwordBean.content);

            RelativeLayout codeView = findViewById(R.id.codeView);

            // The old morse view is removed before the new one is added, so the container holds
            // just the new view.
            codeView.removeAllViews();
            // 中间的动画view
            morseView = new MorseCodeView(this, 3, 22, 4, 6, 16, morseText);
            codeView.addView(morseView);

            showMorseCode(morseText, null);

            resultPending = true;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With a pending edit result, the back key sets RESULT_OK and goes back here;
        // super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && resultPending) {
            setResult(RESULT_OK);
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the acquire in onResume. Resume always comes before pause, so each release
        // follows an acquire.
        wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire(); //获取PowerManager.WakeLock对象，
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        switch (view.getId()) {


            case R.id.imgMore:
                optionsMenu.show2();
                break;
            // 重播
            case R.id.imgNext:

                // Replay is allowed only from idle or done. It disables gesture analysis until the
                // next flush, dims the next button, hides the operation icon, and restarts the
                // morse view animation with cleared clicks and an uncoloured code row.
                if (state == stateDone || state == stateIdle) {
                    state = statePlaying;
                    ActionGroupAnalysis.getInstance().setEnabled(false);
                    ((TextView) findViewById(R.id.txtNext)).setText(R.string.evvitix_morse_sending);

                    findViewById(R.id.imgNext).setAlpha(0.5f);
                    findViewById(R.id.txtNext).setAlpha(0.5f);

                    findViewById(R.id.imgOperation).setVisibility(View.GONE);

                    // 调用animation
                    morseView.setFling(true);
                    morseView.clearClicks();
                    showMorseCode(morseText, null);
                }
                break;

            // Only fills in the confirm dialog's title, content and button texts, with the delete
            // string and then the cancel string passed as the two button labels. The dialog's
            // buttons are handled by MorsePractiseClickListener.
            case R.id.imgDelete:
                String title = null;
                String content = getString(R.string.evvitix_morse_delete_dialog_content, passwordBean.evvitixPassword);
                String cancelText = getString(R.string.delete);
                String confirmButton = getString(R.string.cancel);
                confirmDialog.setAllTexts(title, content, cancelText, confirmButton);
                break;

            case R.id.imgEdit:
                // Edit opens MorseCodeAddActivity with the current bean. Its result returns to
                // onActivityResult under requestCodeEdit.
                Intent intent = new Intent(MorseCodePractiseActivity.this, MorseCodeAddActivity.class);

                Bundle bundle = new Bundle();
                // 米字密码
                bundle.putSerializable("userEvvitixPasswordBean", passwordBean);

                intent.putExtras(bundle);
                startActivityForResult(intent, requestCodeEdit);
                break;

            case R.id.imgBack:
                // Same pending-result rule as the back key.
                if (resultPending) {
                    setResult(RESULT_OK);
                }
                onBackPressed();
                break;

            default:
                break;
        }

    }

}
