/*
 * Runs the prayer screen: one toggle button starts and stops a prayer session. A session drives
 * the hand animations, scripture and chant playback through MusicService, and elapsed-time
 * bookkeeping in a PrayerRecordBean. On creation it renders the day's text in vertical columns,
 * checks that a bound Bluetooth device is connected, shows cached scripture data from
 * LanguageUtils, and then queries the server with requestPrayerBeads. onTaskResult writes the
 * server's record, scripture list and typeface list back into LanguageUtils, and falls back to
 * that cache when a request fails. Stopping a session folds the session time into the record and
 * uploads it after saving a local copy, while lifecycle callbacks manage a wake lock, foreground
 * resumption and the music binding.
 */
package com.evvitix.android.ui.home.amuse.buddha;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.BuddhistScripturesBean;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.PrayerRecordBean;
import com.evvitix.android.model.TypefaceBean;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.home.amuse.AmuseActivity;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.TypefaceDownloadTask;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.LoadingView;
import com.evvitix.android.widget.custom.PromptDialog;

import device.link.ble.core.CameraEventListener;
import device.link.ble.core.CaptureCallback;
import device.link.ble.core.ConfigManager;
import device.link.ble.entity.ConnectedDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Overrides onClick and onTaskResult, so the activity itself is passed as the click listener of
 * its buttons and as the receiver of requestTask results.
 */
public class PrayToBuddhaStartActivity extends BaseActivity {
    FrameLayout containerLayout;
    FrameLayout bottomLayout;

    /**
     * Created last in onCreate; until then postHandlerMessage drops every message.
     */
    private Handler uiHandler;   //UI handler.
    PromptDialog promptDialog;
    private boolean showScriptureTitle = false;
    LoadingView loadingView;

    /**
     * prayState moves between these two values only in the button_start branch of onClick, and
     * onStart reads it to decide whether to resume playback.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_PRAYING = 1;
    int prayState = STATE_IDLE;
    /**
     * True until the first session start; that start picks and plays a scripture, and later starts
     * only restart the main player.
     */
    private boolean firstPlay = true;
    /**
     * Each click on a popup button builds a new popup, so these fields hold only the most recent
     * instance of each kind.
     */
    private PrayPopup wishPopup;
    private PrayPopup sharePopup;
    private PrayPopup recordPopup;
    /**
     * Request code used when PrayToBuddhaRecordActivity is opened for a result.
     */
    public final int REQUEST_RECORD = 11;
    private PowerManager powerManager = null;
    /**
     * Created without reference counting in onCreate, acquired in onResume and released in
     * onDestroy, both only when the keep-screen-on flag is 1.
     */
    PowerManager.WakeLock wakeLock = null;
    /**
     * Replaced wholesale by the cached copy after a successful query; on a failed request only its
     * count, target and duration are overwritten.
     */
    PrayerRecordBean prayerRecord = new PrayerRecordBean();    //拜佛记录
    /**
     * 0 means no session is running; uploadPrayerRecord adds elapsed time only while it is above
     * 0.
     */
    private long sessionStartTime = 0;      //本次拜佛开始时刻的时间戳
    /**
     * Set at each session start; while it is still 0, uploadPrayerRecord stamps the upload with
     * the current time instead.
     */
    private long recordDate = 0;        //最近一次记录拜佛情况的日期
    /**
     * Recomputed from each successful query as target greater than count.
     */
    boolean targetPending = true;   //尚未达到目标次数
    /**
     * Cleared when a session stops; a Bluetooth status event raises the lost-connection tip only
     * while it is set.
     */
    ConnectedDevice connectedDevice;
    //音频服务组件
    MusicService musicService;
    /**
     * The same instance must be passed to bindService and unbindService for the unbind to match.
     */
    private ServiceConnection musicConnection = new MusicConnection(this);  //音频服务连接
    /**
     * Written in onStop from isAppInForeground and read in onStart.
     */
    private boolean inForeground = true;    //判断前后台切换

    //蓝牙回调
    private CameraEventListener bluetoothCallback = new MotionWindowHelper(this);
    /**
     * One dialog instance serves both the bind-device guide and the disconnection tips.
     */
    private ConfirmDialog tipDialog;

    /**
     * Starting the service before binding keeps it running as a started service, so it is not torn
     * down merely by the unbindService call in onDestroy.
     */
    private void bindMusicService() {//连接音频服务

        Intent intent = new Intent(this, MusicService.class);

        startService(intent);

        bindService(intent, musicConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Slides the left image in from 131 dip to its left and the right image in from 131 dip to its
     * right, each over 500 ms; fillAfter holds them at their laid-out position when the animation
     * ends.
     */
    private void playFlyInAnimation() {
        {
            AnimationSet animSet = new AnimationSet(true);
            animSet.setFillAfter(true);
            animSet.setDuration(500);

            TranslateAnimation animationLeft = new TranslateAnimation(
                    DensityUtils.dip2px(this, -131f), 0, 0, 0);
            animSet.addAnimation(animationLeft);

            findViewById(R.id.withText_leftShandian_imageView).startAnimation(
                    animSet);
        }

        {
            AnimationSet animSet = new AnimationSet(true);
            animSet.setFillAfter(true);
            animSet.setDuration(500);

            TranslateAnimation animationRight = new TranslateAnimation(
                    DensityUtils.dip2px(this, 131f), 0, 0, 0);
            animSet.addAnimation(animationRight);

            findViewById(R.id.withText_rightShandian_imageView)
                    .startAnimation(animSet);
        }
    }

    //show vertical characters, columns separated by '|'
    private void showVerticalText(String str) {
        // Null input leaves the previously shown text in place.
        if (str != null) {
            containerLayout.removeAllViews();//remove old one
            char[] chars = str.toCharArray();
            // Holds at most 10 columns of 10 characters; a longer column or an eleventh column
            // throws ArrayIndexOutOfBoundsException, and unfilled cells keep the default char
            // value.
            char[][] sha = new char[10][10];
            int rowLen = 0;//actual row content
            int columnLen = 0;//actual column content
            int realRowMax = 0;
            int realRowMin = 9999;
            char columnKey = '|';//the key of new column
            //traverse the chars one by one
            for (int i = 0; i < chars.length; i++) {
                // A separator closes the current column: its length updates the maxima and the
                // following characters go into a fresh column, so two separators in a row yield an
                // empty column.
                if (Character.toString(chars[i]).equalsIgnoreCase("" + columnKey + "")) {
                    //reset flags
                    if (rowLen > realRowMax) {
                        realRowMax = rowLen;
                    }
                    if (rowLen < realRowMin) {
                        realRowMin = rowLen;
                    }
                    columnLen++;//move on to new col
                    rowLen = 0;
                } else {
                    sha[columnLen][rowLen++] = chars[i];
                    // The last character closes the final column because no separator follows it.
                    // Example: "ab|cde" gives columnLen 2, with column 0 holding a,b and column 1
                    // holding c,d,e, and realRowMax 3.
                    if (i == chars.length - 1) {
                        columnLen += 1;
                        if (rowLen > realRowMax) {
                            realRowMax = rowLen;
                        }
                        if (rowLen < realRowMin) {
                            realRowMin = rowLen;
                        }
                    }
                }
            }
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            // Every column gets the height of the tallest one, at 22 dip per character, plus a 17
            // dip right margin.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            DensityUtils.dip2px(this, 20f), DensityUtils.dip2px(this, realRowMax * 22));
            layoutParams.setMargins(0, 0, DensityUtils.dip2px(this, 17f), 0);
            LinearLayout.LayoutParams textLayoutParams =
                    new LinearLayout.LayoutParams(
                            DensityUtils.dip2px(this, 20f), DensityUtils.dip2px(this, 22f));
            for (int i = 0; i < columnLen; i++) {
                LinearLayout col = new LinearLayout(this);
                col.setOrientation(LinearLayout.VERTICAL);
                col.setLayoutParams(layoutParams);
                // Walks all 10 cells of the column, not only the filled ones.
                for (int j = 0; j < sha[i].length; j++) {
                    if (!Character.toString(sha[i][j]).isEmpty()) {
                        TextView textView = new TextView(this);
                        textView.setLayoutParams(textLayoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextColor(0xFF00857C);
                        textView.setText(Character.toString(sha[i][j]));
                        // With the static typeface from AmuseActivity set, the text uses it at
                        // size 20; otherwise it uses the default face at size 19.
                        if (AmuseActivity.typeface != null) {
                            textView.setTypeface(AmuseActivity.typeface);
                            textView.setTextSize(20);
                        } else {
                            textView.setTextSize(19);
                        }

                        col.addView(textView);
                    }
                }

                // Inserting at index 0 places each later column to the left of the earlier ones,
                // so the first column of the string ends up rightmost.
                row.addView(col, 0);
            }
            containerLayout.addView(row);
        }
    }

    /**
     * Sends one user attribute with code 14 and operation type 1, and shows the loading dialog;
     * onTaskResult dismisses that dialog for any result and acts on this task type only when it
     * fails.
     */
    private void uploadUserAttr(String url) {
        RequestParams params = new RequestParams();

        int modifyType = 1;
        params.put("operType", modifyType);

        List<UserExtInfo> userExtInfo = new ArrayList<UserExtInfo>();

        UserExtInfo userAttr = new UserExtInfo();
        userAttr.attrCode = 14;
        userAttr.attrValue = url;
        userExtInfo.add(userAttr);

        params.put("extInfoList", userExtInfo);

        showLoadingDialog(R.string.dialog_loading_title);
        requestTask(TaskType.TASK_TYPE_DealUserExt, params, this);
    }

    /**
     * Returns true only if some running process with foreground importance has this app's process
     * name, so it reflects the whole app rather than this activity.
     */
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The reply arrives in onTaskResult under TASK_TYPE_PrayerBeadsQry.
     */
    public void requestPrayerBeads() {
        //查询拜佛记录
        RequestParams params = new RequestParams();
        params.put("evvitixId", UserInfo2.evvitixId);
        requestTask(TaskType.TASK_TYPE_PrayerBeadsQry, params, this);
    }

    public void uploadPrayerRecord() {
        //上传最近一次的拜佛记录
        RequestParams params = new RequestParams();
        params.put("evvitixId", UserInfo2.evvitixId);

        // A separate bean is sent so its recDate can come from recordDate; the count and target
        // are copied from the live record.
        PrayerRecordBean uploadRecord = new PrayerRecordBean();
        uploadRecord.recDate = recordDate > 0 ? recordDate : System.currentTimeMillis();   //绑定记录的时间点
        uploadRecord.readTimes = prayerRecord.readTimes;   //累计拜佛次数
        uploadRecord.targetTimes = prayerRecord.targetTimes;   //拜佛目标次数
        // Folds elapsed whole seconds into the live record. The stop branch of onClick has already
        // added them and reset sessionStartTime to 0, so they are not counted twice; for example,
        // 90,500 ms elapsed adds 90.
        if (sessionStartTime > 0) {
            prayerRecord.totalDuration += (System.currentTimeMillis() - sessionStartTime) / 1000;
        }
        uploadRecord.totalDuration = prayerRecord.totalDuration;
        params.put("prayerRecord", uploadRecord);

        // Saved locally before the request so that a failed request can restore count, target and
        // duration in onTaskResult.
        LanguageUtils.savePrayerRecord(this, JsonUtils.toJson(uploadRecord));
        requestTask(TaskType.TASK_TYPE_PrayerRecordUpdate, params, this);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object response,
                             boolean isCachedResponse) {
        // Runs for every task type, so the loading dialog opened by uploadUserAttr is closed here
        // as well.
        dismissLoadingDialog();

        // A Throwable means the request failed. For any task type, the live record is rebuilt from
        // the local cache, the counter is refreshed and the error message is shown as a toast.
        if (response instanceof Throwable) {
            PrayerRecordBean cacheRecord = LanguageUtils.getPrayerRecord(this);
            prayerRecord.readTimes = cacheRecord.readTimes;
            // A cached target of 0 or below becomes 108.
            prayerRecord.targetTimes = cacheRecord.targetTimes > 0 ? cacheRecord.targetTimes : 108;
            // 86,400,000 ms is 24 hours; an older cached record leaves the current totalDuration
            // unchanged.
            if (System.currentTimeMillis() - cacheRecord.recDate < 86400000) {  //只搜取最近一天计算持续拜佛时间
                prayerRecord.totalDuration = cacheRecord.totalDuration;
            }
            ((TextView) findViewById(R.id.textView1_accumulative)).setText(Integer.toString(prayerRecord.readTimes));

            String error = ((Throwable) response).getMessage();
            showToast(error);
            return;
        }

        // Successful replies are acted on only for the beads query; other task types need nothing
        // beyond closing the dialog.
        switch (taskType) {
            case TASK_TYPE_PrayerBeadsQry:
                JSONObject json = (JSONObject) response;

                //更新拜佛累计次数
                if (json.has("prayerRecord") && !TextUtils.isEmpty(json.optString("prayerRecord"))) {
                    // Saving and then reloading through LanguageUtils makes prayerRecord follow
                    // the server copy when one is sent, and the cached copy otherwise.
                    LanguageUtils.savePrayerRecord(this, json.optString("prayerRecord"));
                }
                prayerRecord = LanguageUtils.getPrayerRecord(this);
                // optInt returns 0 when the key is absent, and a target of 0 makes targetPending
                // false for any non-negative count.
                prayerRecord.targetTimes = json.optInt("userTargetTimes");  //拜佛目标累计次数
                // Example: target 108 with 50 readings gives true; target 108 with 108 readings
                // gives false.
                targetPending = prayerRecord.targetTimes > prayerRecord.readTimes ? true : false;
                ((TextView) findViewById(R.id.textView1_accumulative)).setText(Integer.toString(prayerRecord.readTimes));


                String listString = json.optString("buddhistScripturesList");
                ArrayList<BuddhistScripturesBean> modelList = null;
                // An empty or unparsable list is stored as a serialized empty list, so the cached
                // string never holds the rejected text.
                if (TextUtils.isEmpty(listString)) {
                    modelList = new ArrayList();
                } else {
                    try {
                        modelList = (ArrayList) JsonUtils.fromJson(listString, new ScripturesListToken(PrayToBuddhaStartActivity.this).getType());
                    } catch (Exception e) {

                        modelList = new ArrayList();
                    }
                }
                LanguageUtils.saveScripturesList(this, JsonUtils.toJson(modelList));

                listString = json.optString("typefaceList");
                ArrayList<TypefaceBean> typefaceList = null;
                if (TextUtils.isEmpty(listString)) {
                    typefaceList = new ArrayList();
                } else {
                    try {
                        typefaceList = (ArrayList) JsonUtils.fromJson(listString, new TypefaceListToken(PrayToBuddhaStartActivity.this).getType());
                    } catch (Exception e) {

                        typefaceList = new ArrayList();
                    }
                }
                LanguageUtils.saveTypefaceList(this, JsonUtils.toJson(typefaceList));

                // Set in onCreate when no cached list existed, so the title waits for this reply.
                // An index past the end leaves the title blank here, whereas onCreate falls back
                // to index 0.
                if (showScriptureTitle) {      //请求成功后更新当前播放音频名字
                    int focusIndex = LanguageUtils.getScriptureIndex(this);
                    if (modelList != null && focusIndex < modelList.size()) {
                        ((TextView) findViewById(R.id.whiteView3_currentPlaying)).setText(modelList.get(focusIndex).mediaName);
                    }
                }

                //下载字体
                for (int i = 0; i < typefaceList.size(); i++) {
                    // Only the typeface titled "minitiejin" is downloaded, and only when its .ttf
                    // file is not already under /Evvitix/ on external storage. onCreate loads this
                    // same path.
                    if (typefaceList.get(i).title.equalsIgnoreCase("minitiejin")) {
                        String titleName = typefaceList.get(i).title + ".ttf";
                        String fileNamePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Evvitix/" + titleName;
                        boolean flag = false;
                        // A failed existence check counts as a missing file and leads to a
                        // download.
                        try {
                            flag = new File(fileNamePath).exists();
                        } catch (Exception e) {
                        }
                        if (!flag) {
                            // The download is started with execute and not awaited.
                            new TypefaceDownloadTask(titleName).execute(typefaceList.get(i).url);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Messages go to UiHandler; calls made before onCreate finishes are dropped because uiHandler
     * is still null.
     */
    public void postHandlerMessage(int messageWhat) {
        //send handler message here.
        if (uiHandler != null) {
            Message msg = Message.obtain(uiHandler, messageWhat);
            uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through BaseActivity.goBack instead of the framework's default
        // handling.
        super.goBack();
    }

    @Override
    public void onClick(View view) {
        // Set only by the popup cases and shown once after the switch.
        BaseDialog mDialog = null;
        switch (view.getId()) {
            case R.id.buttonBack:
                onBackPressed();
                break;
            case R.id.button_record: {
                // The record travels as a Serializable extra, and the result comes back under
                // REQUEST_RECORD.
                Intent intent = new Intent(this, PrayToBuddhaRecordActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("prayerRecordBean", prayerRecord);
                intent.putExtras(b);
                startActivityForResult(intent, REQUEST_RECORD);
            }
            break;
            case R.id.button_letters: {
                // A new popup is built on every click; the int argument selects the popup variant,
                // and the listener receives its actions.
                mDialog = wishPopup = new PrayPopup(this, 2, null);
                wishPopup.setPopupListener(new WishPopupListener(PrayToBuddhaStartActivity.this));
            }
            break;
            case R.id.button_media: {
                mDialog = sharePopup = new PrayPopup(this, 3, null);
                sharePopup.setPopupListener(new SharePopupListener(PrayToBuddhaStartActivity.this));
            }
            break;
            case R.id.button_sound: {
                // Only this popup is given the live prayerRecord.
                mDialog = recordPopup = new PrayPopup(this, 1, prayerRecord);
                recordPopup.setPopupListener(new RecordPopupListener(this));
            }
            break;
            case R.id.button_start: {
                // The same button toggles: when idle it starts a session, and when praying it
                // stops it.
                if (prayState == STATE_IDLE) {
                    prayState = STATE_PRAYING;
                    Animation am = AnimationUtils.loadAnimation(this, R.anim.anim_pray_hand_rule);
                    am.setInterpolator(new LinearInterpolator());
                    am.setAnimationListener(new PrayStartAnimationListener(this));
                    if (am != null) {
                        findViewById(R.id.imageView1_pray_hands_action).startAnimation(am);
                    }
                    Button btn = (Button) findViewById(R.id.button_start);
                    btn.setText(R.string.pray_button_starting_4to);

                    // Both timestamps are taken at start: sessionStartTime drives the duration,
                    // and recordDate becomes the upload's recDate.
                    sessionStartTime = System.currentTimeMillis();
                    recordDate = System.currentTimeMillis();
                    // Only the first start picks a scripture from the cached list, using index 0
                    // when the stored index is out of range. With an empty cache nothing plays,
                    // yet firstPlay is still cleared, so later starts only restart the main
                    // player.
                    if (firstPlay) {    //尚未播放过
                        String songString = LanguageUtils.getScripturesList(this);
                        ArrayList<BuddhistScripturesBean> modelList = null;
                        if (TextUtils.isEmpty(songString)) {
                            modelList = new ArrayList();
                        } else {
                            try {
                                modelList = (ArrayList) JsonUtils.fromJson(songString, new ScripturesSelectionToken(PrayToBuddhaStartActivity.this).getType());
                            } catch (Exception e) {

                                modelList = new ArrayList();
                            }
                        }

                        if (modelList.size() > 0) {
                            int focusIndex = LanguageUtils.getScriptureIndex(this);
                            if (focusIndex >= modelList.size()) {
                                focusIndex = 0;
                            }
                            ((TextView) findViewById(R.id.whiteView3_currentPlaying)).setText(modelList.get(focusIndex).mediaName);

                            musicService.playScripture(focusIndex, true);
                        }
                        firstPlay = false;
                    } else {
                        musicService.restartMainPlayer();
                    }
                    // The chant restarts on every start, whether it is the first or not.
                    musicService.restartChant();
                    playFlyInAnimation();
                } else {
                    Animation am = AnimationUtils.loadAnimation(this, R.anim.anim_pray_hand_rule);
                    am.setInterpolator(new LinearInterpolator());
                    am.setAnimationListener(new PrayStopAnimationListener(this));
                    if (am != null) {
                        // Stopping animates a different hands image from the one used at start.
                        findViewById(R.id.imageView4_pray_finish_hands).startAnimation(am);
                    }
                    prayState = STATE_IDLE;
                    connectedDevice = null;
                    ((Button) findViewById(R.id.button_start)).setText(R.string.pray_button_start);
                    musicService.pauseMainPlayer();
                    // Adds this session's whole seconds before sessionStartTime is zeroed, which
                    // keeps uploadPrayerRecord from adding them a second time.
                    prayerRecord.totalDuration += (System.currentTimeMillis() - sessionStartTime) / 1000;
                    sessionStartTime = 0;
                    uploadPrayerRecord();
                    musicService.pauseChant();
                }
            }
            break;
        }

        if (mDialog != null) {
            mDialog.showDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up right after the layout is set, and every later step depends on
        // them.
        initContentView(R.layout.activity_pray_to_buddha, -1, false);

        containerLayout = (FrameLayout) findViewById(R.id.container_layout);
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);
        loadingView = new LoadingView(this);
        promptDialog = new PromptDialog(this);
        StringBuilder csb = new StringBuilder();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        char[] yearC = Integer.toString(year).toCharArray();
        for (int i = 0; i < yearC.length; i++) {
            String numString = Character.toString(yearC[i]);
            int num = Integer.parseInt(numString);
            csb.append(Constant.shuzuChinese[num]);
        }
        csb.append("年");
        int month = calendar.get(Calendar.MONTH) + 1;   //calendar的月份从0开始，因此要加1
        csb.append(Constant.shuzuChinese[month]);
        csb.append("月");
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        csb.append(Constant.shuzuChinese[date]);
        csb.append("日");

        // The day of the month, from 1 to 31, indexes Constant.jingwen, so the vertical text
        // changes from day to day.
        showVerticalText(Constant.jingwen[date]);
        List<UserProd> mDevice = LanguageUtils.getUserProds(this);
        tipDialog = new ConfirmDialog(this, false);
        // With no bound product, the bind-device guide is shown with a confirm listener. Otherwise
        // the disconnection tip appears only if no bound MAC address maps to a connected device in
        // ConfigManager.
        if (mDevice == null || mDevice.size() == 0) {
            tipDialog.setConfirmListener(new ConfirmListener(this));
            tipDialog.showConfirm("", getString(R.string.bind_device_guide),
                    getString(R.string.yes_txt), getString(R.string.cancel_txt));
        } else {
            ConfigManager manager = ConfigManager.getInstance();
            boolean hasConnected = false;
            for (UserProd d : mDevice) {
                CaptureCallback miniBleDevice = manager.findDevice(d.macAddress);
                if (miniBleDevice != null) {
                    if (miniBleDevice.isConnected()) {
                        hasConnected = true;
                        break;
                    }
                }
            }
            if (!hasConnected) {
                tipDialog.showTip(getString(R.string.bluetooth_device_disconnected));
            }
        }

        // Clearing the flag before showing makes the loading view appear on one creation only.
        if (LanguageUtils.getPrayFirstFlag(this) == 1) {
            LanguageUtils.setPrayFirstFlag(this, 0);
            if (loadingView != null) {
                loadingView.showDialog();
            }
        }

        {
            // These animations start at creation regardless of prayer state, each with a linear
            // interpolator.
            Animation am = AnimationUtils.loadAnimation(this, R.anim.anim_prayer_turnwheel_rule);
            am.setInterpolator(new LinearInterpolator());
            if (am != null) {
                findViewById(R.id.imageView1_pure_dial).startAnimation(am);
            }
        }

        {
            Animation am = AnimationUtils.loadAnimation(this, R.anim.anim_hour_hand_rule);
            am.setInterpolator(new LinearInterpolator());
            if (am != null) {
                findViewById(R.id.imageView3_matte).startAnimation(am);
            }
        }

        findViewById(R.id.button_record).setOnClickListener(this);
        findViewById(R.id.button_media).setOnClickListener(this);
        findViewById(R.id.button_letters).setOnClickListener(this);
        findViewById(R.id.button_sound).setOnClickListener(this);
        findViewById(R.id.button_start).setOnClickListener(this);

        findViewById(R.id.buttonBack).setOnClickListener(this);

        // Shows the cached title of the selected scripture before the server reply arrives.
        String songString = LanguageUtils.getScripturesList(this);
        ArrayList<BuddhistScripturesBean> modelList = null;
        if (TextUtils.isEmpty(songString)) {
            modelList = new ArrayList();
        } else {
            try {
                modelList = (ArrayList) JsonUtils.fromJson(songString, new ScripturesStartupToken(PrayToBuddhaStartActivity.this).getType());
            } catch (Exception e) {

                modelList = new ArrayList();
            }
        }
        // focusIndex falls back to 0 when it exceeds the stored list.
        if (modelList.size() > 0) {
            int focusIndex = LanguageUtils.getScriptureIndex(this);
            if (focusIndex >= modelList.size()) {
                focusIndex = 0;
            }
            ((TextView) findViewById(R.id.whiteView3_currentPlaying)).setText(modelList.get(focusIndex).mediaName);
        } else {    //字符串为空时隐藏背景音频名字，待请求服务器返回后，里面会更新名字
            ((TextView) findViewById(R.id.whiteView3_currentPlaying)).setText("");
            // Lets onTaskResult fill in the title once the query succeeds.
            showScriptureTitle = true;
        }

        //按钮是否显示
        if (LanguageUtils.getButtonShowFlag(this) == 0) {
            // Flag 0 hides the sound button and 1 shows it; any other value keeps the visibility
            // set by the layout.
            findViewById(R.id.button_sound).setVisibility(View.GONE);
        } else if (LanguageUtils.getButtonShowFlag(this) == 1) {
            findViewById(R.id.button_sound).setVisibility(View.VISIBLE);
        }
        // Must exist before any session starts, because onClick, onStart and onDestroy call it
        // without a null check.
        musicService = new MusicService(this, new MotionShareHelper(this));

        bindMusicService();                     //加载音频服务

        // The query is sent after the cached state is on screen, and its reply may replace the
        // title, the record and the cached lists.
        requestPrayerBeads();

        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen at full brightness while it is held.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "evvitix:My Lock");
        wakeLock.setReferenceCounted(false);

        // Loads the shared typeface only when none is set and the file exists. showVerticalText
        // ran earlier in this method, so today's text uses the face only if it was already loaded.
        if (AmuseActivity.typeface == null) {
            String fileNamePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Evvitix/minitiejin" + ".ttf";
            try {
                boolean flag = new File(fileNamePath).exists();
                if (flag) {
                    AmuseActivity.typeface = Typeface.createFromFile(fileNamePath);
                }
            } catch (Exception e) {
            }
        }

        // Created last, so handler messages posted while onCreate runs are discarded.
        uiHandler = new UiHandler(this);
    }

    @Override
    public void onDestroy() {

        // Every player is paused before the service is unbound.
        musicService.pauseMainPlayer();
        musicService.pauseBackground();
        musicService.pauseChant();
        unbindService(musicConnection);
        // The wake lock is released only when the keep-screen-on flag is 1, mirroring onResume.
        // onResume acquires it on every resume without a matching release in onPause; the lock is
        // not reference-counted, so one release frees it.
        if (LanguageUtils.getKeepScreenOnFlag(this) == 1) {
            wakeLock.release();
        }

        super.onDestroy();

        // Detaches bluetoothCallback from ConfigManager so it stops receiving device events after
        // destruction.
        ConfigManager.getInstance().removeCallback(bluetoothCallback);
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        Log.i("Rowan", "PrayToBuddhaStartActivity.java onEventMainThread");
        switch (event.type) {
            case EVENT_TYPE_WENBLUETOOTH_STATUS: {
                // The tip is raised only while a device is recorded and ConfigManager reports it
                // as known but disconnected.
                if (connectedDevice != null) {
                    CaptureCallback device = ConfigManager.getInstance().getDevice(connectedDevice);
                    if (device != null && !device.isConnected()) {
                        tipDialog.showTip(getString(R.string.bluetooth_connection_lost));
                    }
                }
            }
            break;
            case EVENT_TYPE_WENBLUETOOTH_ReceivedAction: {
                // Incoming device data is handed to bluetoothCallback for handling.
                BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Acquired before super.onResume whenever the keep-screen-on flag is 1.
        if (LanguageUtils.getKeepScreenOnFlag(this) == 1) {
            wakeLock.acquire();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // inForeground is false only when the last onStop found the whole app in the background;
        // in that case, during a session, togglePlay is called if the main player is not playing.
        if (!inForeground) {
            Logger.log("WenAppTAG", (Object) ">>>>>>>>>>>>>>>>>>>切到前台 activity process");
            if (prayState == STATE_PRAYING) {//拜佛状态下播放器恢复播放
                if (!musicService.mainPlayer.isPlaying()) {
                    musicService.togglePlay();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The check covers the whole app, so switching to another of its activities keeps
        // inForeground true.
        inForeground = isAppInForeground();
        if (!inForeground) {
            Logger.log("WenAppTAG", (Object) ">>>>>>>>>>>>>>>>>>>切到后台 activity process");
        }
    }
}
