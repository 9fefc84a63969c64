/*
 * Runs a drinking-game wheel: a rotating turntable image above a horizontal player strip.
 * initViews registers for EventBus, publishes the static instance, records the start time and
 * builds the views. It then loads players, either from the BarturnModel kept in MyApp or from a
 * QryDefaultPlayer request whose result fills defaultPlayers and playerList. spin starts a
 * rotation animation, and onSpinStopped turns a stop angle into cup-count changes and a device
 * light command. playerList, selectedPosition and cupNumber are shared with other screens through
 * instance and the getters; onPause stores them in MyApp and onDestroy uploads a play record.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bluetooth.command.ConfigCommand;

import com.tencent.imsdk.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.adapter.BarturnRecyclerAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.AbstractCustomRecyclerBinding;
import com.evvitix.android.model.BarturnItem;
import com.evvitix.android.model.BarturnModel;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThrowableUtils;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.widget.custom.CustomRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BarturnActivity extends AndiosBaseActivity<AbstractCustomRecyclerBinding> implements View.OnClickListener, UMShareListener, TaskCallback {
    /**
     * Set in initViews so that other screens, such as BarturnCountActivity, can read the live
     * player list.
     */
    public static BarturnActivity instance;
    ImageView turntableView;
    CustomRecyclerView recyclerView;
    BarturnRecyclerAdapter adapter;
    private String beginTime;
    /**
     * Final angle of the latest spin in degrees: randomAngle plus spinCount full turns, where
     * spinCount is 3, 4 or 5.
     */
    private int targetRotation;
    private int randomAngle;
    private int spinCount;
    private AnimationSet animationSet;
    // 转盘停止之前的角度
    private int currentRotation = 0;
    private ShareDialog shareWindow;
    int totalRotation = 0;
    ScrollSpeedLinearLayoutManger layoutManager;
    private MediaPlayer mediaPlayer;
    private PlayerSelectDialog clickHandler;

    /**
     * Upper bound on how many default players setPlayers and getPlayerList copy; loadData replaces
     * it with the value from the saved model.
     */
    private int playerNum = 8;
    /**
     * Position of the current player in the strip; lookups reduce it modulo playerList.size(), so
     * it may be larger than the list size.
     */
    int selectedPosition = 0;
    private int cupNumber = 0;

    private boolean soundEnabled = true;
    /**
     * Read in onPause, which cancels the wheel animation when it is true.
     */
    boolean isAnimating = false;
    List<PlayerInfo> playerList = new ArrayList<>();
    boolean needRefresh = true;

    /**
     * 接口返回的默认玩家
     */
    private List<PlayerInfo> defaultPlayers;

    private RecyclerView.OnItemTouchListener recyclerTouchListener = new BarturnInterceptListener(this);

    private RecyclerView.OnScrollListener scrollListener = new BarturnScrollListener(this);

    /**
     * Shows the sound-on or sound-off icon and switches the hint text and its colour to offer the
     * opposite action; called at setup and after every toggle.
     */
    private void refreshSoundIcon() {
        findViewById(R.id.sound_icon).setBackgroundResource(soundEnabled ? R.drawable.sound_on : R.drawable.sound_off);
        ((TextView)findViewById(R.id.sound_toggle_hint)).setTextColor(Color.parseColor(soundEnabled ? "#995F6484" : "#FF73768A"));
        ((TextView)findViewById(R.id.sound_toggle_hint)).setText(soundEnabled ? R.string.sound_turn_off : R.string.sound_turn_on);
    }

    private synchronized void setInstance() {
        instance = this;
    }

    /**
     * Reads the player JSON cached by onTaskResult; an empty cache leaves defaultPlayers as it
     * was, which can still be null.
     */
    private void loadCachedPlayers() {
        String playerData = AppDataCache.getMineData(this);
        if (!TextUtils.isEmpty(playerData)) {
            try {
                // 获取缓存的玩家集合
                defaultPlayers = (List<PlayerInfo>) GsonUtils.fromJsonType(playerData, new PlayerListTypeToken(this).getType());
            } catch (Exception e) {
                // A cache that fails to parse yields an empty list, so setPlayers can still call
                // size() on it.
                defaultPlayers = new ArrayList<>();
            }
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new BarturnItemClickListener(this);

    // 动画监听器
    private Animation.AnimationListener animationListener = new BarturnAnimationListener(this);

    private void scrollToCenter() {
        // Centres the strip at half of size times 20 positions and overwrites any earlier
        // selectedPosition; with 8 players that is 80, and the list scrolls so position 78 sits
        // 0.8 dp from the start edge.
        selectedPosition = playerList.size() * 20 / 2;
        layoutManager.scrollToPositionWithOffset(selectedPosition - 2, AppUtils.dpToPx(this, 0.8f));
    }

    private void initAnimation() {
        // A fresh set on each call keeps every spin to a single rotation; reusing one set would
        // stack every earlier RotateAnimation.
        animationSet = new AnimationSet(true);
        // 补间动画执行完停在哪
        animationSet.setFillAfter(true);
        // 设置动画监听器
        animationSet.setAnimationListener(animationListener);
    }

    private void setupViews() {
        turntableView = findViewById(R.id.turntableView);
        turntableView.setImageResource(AppUtils.getLocalizedDrawableId(this, "turntable", R.drawable.turntable));
        refreshSoundIcon();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setflingScale(0.1);
        layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollSpeed(0.5f);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnItemTouchListener(recyclerTouchListener);
        recyclerView.setOnTouchListener(new BarturnTouchListener(this));
        adapter = new BarturnRecyclerAdapter(this);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        clickHandler = new PlayerSelectDialog(this, this);

        String language = AppDataCache.getLanguage(this);

        // barturn工具
        findViewById(R.id.iv_right_one).setOnClickListener(this);
        findViewById(R.id.iv_right_two).setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.sound_toggle).setOnClickListener(this);
        findViewById(R.id.btn_spin).setOnClickListener(this);
        findViewById(R.id.turntableView).setOnClickListener(this);
        // Only the ru_RU language shows the ad label row; the comparison ignores case.
        if ("ru_RU".equalsIgnoreCase(language)) {
            findViewById(R.id.rl_ad_labels).setVisibility(View.VISIBLE);
        }

        // 按语言选择转盘图片
        if (language.startsWith("zh_")) {
            // Languages starting with zh_ pass the default wheel drawable as the fallback and all
            // others pass the English one; this replaces the image set at the top of setupViews.
            turntableView.setImageResource(AppUtils.getLocalizedDrawableId(this, "turntable", R.drawable.turntable));
        } else {
            turntableView.setImageResource(AppUtils.getLocalizedDrawableId(this, "turntable", R.drawable.turntable_en));
        }
    }

    private void spin() {//生成随机角度，每次转动的角度为(3~5)*360° + 随机角度
        randomAngle = (int) (Math.random() * 360);
        // Math.random()*10 lies in [0,10) and its remainder by 3 in [0,3), so spinCount truncates
        // to 3, 4 or 5; for example, randomAngle 100 and spinCount 4 give targetRotation 1540 and
        // a 2000 ms animation.
        spinCount = (int) (3 + (Math.random() * 10) % 3);
        targetRotation = randomAngle + spinCount * 360;
        // The rotation starts at currentRotation, the angle where the previous spin left the wheel
        // because of fillAfter, and pivots on the image centre.
        RotateAnimation rotateAnimation = new RotateAnimation(currentRotation, targetRotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 规定时间
        rotateAnimation.setDuration(spinCount * 500);
        initAnimation();
        // 把补间动画添加到动画集合中
        animationSet.addAnimation(rotateAnimation);
        // 开启动画
        turntableView.startAnimation(animationSet);

        // Stored as soon as the spin starts, not when the animation ends, so the next spin begins
        // from this angle: 1540 % 360 = 100.
        currentRotation = targetRotation % 360;
        totalRotation = (totalRotation + targetRotation) % 360;
    }

    final void playMusic() {
        // Each call creates a new looping player from bt_bg; nothing plays while sound is muted.
        if (!soundEnabled) return;
        mediaPlayer = MediaPlayer.create(this, R.raw.bt_bg);
        mediaPlayer.setLooping(true);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        mediaPlayer.start();
    }

    final void stopMusic() {
        if (null == mediaPlayer) {
            return;
        }
        // Only a player that is still playing is reset and dropped; a stopped one stays in
        // mediaPlayer.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer = null;
        }
    }

    /**
     * Uploads one AddBarTurn record listing each player's seat number, avatar, cup count and name,
     * together with the session's begin and end times; does nothing without a logged-in user.
     */
    private void saveRecord() {
        if (null == userInfo) {
            return;
        }
        CommonParams params = new CommonParams();
        params.put("evvitixId", userInfo.evvitixId);
        // 必传，保存玩法
        params.put("playName", getString(R.string.barturn));
        // 开始时间
        params.put("beginTime", beginTime);
        // 结束时间
        params.put("endTime", new DateUtils().formatNow());
        // 处理成服务器要的字段
        ArrayList<BarturnItem> barturnList = new ArrayList();
        ArrayList<BarturnItem.BarImageItem> imageList = new ArrayList();
        for (int i = 0; i < playerList.size(); i++) {
            PlayerInfo result = playerList.get(i);
            BarturnItem mine = new BarturnItem();
            mine.seq = i + 1;
            mine.imageId = result.imageId;
            mine.cupNum = result.getPlayerCount();
            mine.playTime = new DateUtils().formatNow();
            barturnList.add(mine);
            BarturnItem.BarImageItem imageItem = new BarturnItem.BarImageItem();
            imageItem.imageId = result.imageId;//头像Id
            imageItem.name = result.name;
            imageList.add(imageItem);
        }
        params.put("barTurnList", barturnList);
        params.put("barImageList", imageList);
        HashMap<String, Object> temp = new HashMap();
        temp.put("barTurnList", barturnList);
        temp.put("barImageList", imageList);
        // Hashes the whole request as JSON and compares it with the hash stored under BAR_MD5, so
        // an identical payload is not sent twice.
        String md5 = Md5Utils.md5(GsonUtils.toJson(params));
        // 本地缓存
        String pla = AppDataCache.getRawValue(this, "BAR_MD5");
        // 如果没有改变就不存储
        if (!TextUtils.isEmpty(pla) && pla.equals(md5)) {
            return;
        }
        // The new hash is cached before the request is made, and the null callback means the
        // response is not handled here.
        AppDataCache.setCachedValueAlias(this, "BAR_MD5", md5);
        requestWith(TaskType.TASK_TYPE_AddBarTurn, params, null);
    }

    /**
     * 设置玩家集合
     *
     * @param data 更新后的新集合
     */
    private void setPlayers(List<PlayerInfo> data) {
        // Refills the existing list object, so anyone holding getPlayerList sees the change. A
        // null argument takes the first playerNum default players and resets the selection; for
        // example, playerNum 8 with 5 defaults gives 5 players. defaultPlayers must be non-null in
        // that case.
        playerList.clear();
        if (data != null) {
            playerList.addAll(data);
        } else {
            for (int i = 0; i < playerNum && i < defaultPlayers.size(); i++) {
                playerList.add(defaultPlayers.get(i));
            }
            selectedPosition = 0;
        }
        needRefresh = true;
        adapter.notifyDataSetChanged();
    }

    // 转盘停止时，发送设备控制命令
    final void onSpinStopped(int orientation) {
        // Maps the wheel's stop angle to one of eight 45-degree sectors, each with its own cup
        // rule and light index. An empty list returns at once, which also keeps the modulo lookups
        // below from dividing by zero. An angle of 0 or above 360 matches no sector.
        if (playerList.size() == 0) return;
        int index = -1;
        // The (0,45] sector sets index 0, which the check below treats like no match, so it
        // changes no counts and sends no light command.
        if (orientation > 0 && orientation <= 45) {
            index = 0;
        } else if (orientation > 45 && orientation <= 90) {
            index = 7;
            PlayerInfo result = playerList.get(selectedPosition % playerList.size());
            result.setPlayerCount(result.getPlayerCount() + 1);
        } else if (orientation > 90 && orientation <= 135) {
            index = 3;
            clickHandler.show3(getString(R.string.choose_two_players_to_drink), true, findViewById(R.id.btn_center));
        } else if (orientation > 135 && orientation <= 180) {
            index = 2;
            clickHandler.show3(getString(R.string.choose_two_players_not_to_drink), false, findViewById(R.id.btn_center));
        } else if (orientation > 180 && orientation <= 225) {
            index = 4;
            for (PlayerInfo player : playerList) {
                player.setPlayerCount(player.getPlayerCount() + 1);
            }
        } else if (orientation > 225 && orientation <= 270) {
            index = 1;
            // The next player gets a cup. At strip position size times 20 it wraps to player 0;
            // otherwise the player is (selectedPosition + 1) % size, so 81 with 8 players gives
            // player 2.
            if (selectedPosition == playerList.size() * 20 && playerList.size() > 0) {
                playerList.get(0).setPlayerCount(playerList.get(0).getPlayerCount() + 1);
            } else {
                playerList.get((selectedPosition + 1) % playerList.size()).setPlayerCount(playerList.get((selectedPosition + 1) % playerList.size()).getPlayerCount() + 1);
            }
        } else if (orientation > 270 && orientation <= 315) {
            index = 6;
            // The previous player gets a cup. At position 0 it wraps to the last player; otherwise
            // the player is (selectedPosition - 1) % size, so 80 with 8 players gives player 7.
            if (selectedPosition == 0 && playerList.size() * 20 > 0) {
                playerList.get(playerList.size() - 1).setPlayerCount(playerList.get(playerList.size() - 1).getPlayerCount() + 1);
            } else {
                playerList.get((selectedPosition - 1) % playerList.size()).setPlayerCount(playerList.get((selectedPosition - 1) % playerList.size()).getPlayerCount() + 1);
            }
        } else if (orientation > 315 && orientation <= 360) {
            index = 5;
            playerList.get(selectedPosition % playerList.size()).setPlayerCount(playerList.get(selectedPosition % playerList.size()).getPlayerCount() + 2);
        } else {
            index = -1;
        }
        // Only a positive index sends a command: the sector's LightColor is broadcast to devices
        // as RGB with a threshold of 5. For example, an angle of 200 falls in (180,225], so every
        // player gets a cup and light index 4 is sent.
        if (index > 0) {
            LightColor color = LightColor.ofIndex(index);
            ConfigCommand.Builder builder = new ConfigCommand.Builder();
            builder.setValues(color.getRed(), color.getGreen(), color.getBlue());
            builder.setThreshold(5);
            DeviceCommandSender.broadcast(builder.build());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abstract_custom_recycler;
    }

    @Override
    protected void initViews() {
        setupImmersiveLayout();
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        EventBus.getDefault().register(this);
        setInstance();
        beginTime = new DateUtils().formatNow();
        // The views and the adapter must exist before loadData, because setPlayers notifies the
        // adapter and scrollToCenter uses layoutManager.
        setupViews();
        initAnimation();
        loadData();
    }

    public List<PlayerInfo> getDefaultPlayers() {
        return defaultPlayers;
    }

    /**
     * 本地获取的玩家集合
     */
    public List<PlayerInfo> getPlayerList() {
        // Returns the live list, not a copy, so changes made by callers change the wheel's
        // players; the null branch rebuilds the list from the defaults.
        if (null == playerList) {
            playerList = new ArrayList<>();
            for (int i = 0; i < playerNum && i < defaultPlayers.size(); i++) {
                playerList.add(defaultPlayers.get(i));
            }
        }
        return playerList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getCupNumber() {
        return cupNumber;
    }

    public void loadData() {
        // A model saved by onPause takes priority and avoids a network request; without one, and
        // without a logged-in user, nothing is loaded.
        BarturnModel model = MyApp.instance.getBarturn();
        if (model != null) {
            selectedPosition = model.getSelectid();
            playerNum = model.getPlayernum();
            cupNumber = model.getCupNumber();
            loadCachedPlayers();
            setPlayers(model.getInfoList());
            scrollToCenter();
            return;
        }
        if (userInfo == null) {
            return;
        }
        CommonParams params = new CommonParams();
        params.put("evvitixId", userInfo.evvitixId);
        showProgressDialog(R.string.common_progressing);
        // The reply arrives in onTaskResult, with this activity as the callback, while a progress
        // dialog is shown.
        requestWith(TaskType.TASK_TYPE_QryDefaultPlayer, params, this, 5);
    }

    @Override
    public void onTaskStart(TaskType taskType) {
    }

    /**
     * Hides the progress dialog first, then shows a Throwable's message and stops. Only
     * QryDefaultPlayer is handled.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean fromServer) {
        dismissLoading();
        if (result instanceof Throwable) {
            showMessage(((Throwable) result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_QryDefaultPlayer:
                if (((JSONObject) result).has("barPlayerList")) {
                    // The raw player JSON is cached before parsing, so loadCachedPlayers can
                    // restore it later.
                    AppDataCache.saveMineData(this, ((JSONObject) result).optString("barPlayerList"));
                    try {
                        defaultPlayers = (List<PlayerInfo>) GsonUtils.fromJsonType(((JSONObject) result).optString("barPlayerList"), new PlayerListTypeHolder(this).getType());
                    } catch (Exception ignored) {
                        // A parse failure keeps the earlier defaults and substitutes an empty list
                        // only when there were none.
                        if (null == defaultPlayers) {
                            defaultPlayers = new ArrayList<>();
                        }
                    }
                    // Passing null makes setPlayers take the first playerNum defaults and reset
                    // the selection before the strip is centred.
                    setPlayers(null);
                    scrollToCenter();
                } else {
                    // Without barPlayerList, only defaultPlayers is refreshed from the cache; the
                    // player list on screen is left unchanged.
                    loadCachedPlayers();
                }
                break;
        }
    }

    public void setCupNumber(int p_cupNumber) {
        cupNumber = p_cupNumber;
    }

    /**
     * For result code 4098, cupNumber becomes the highest cup count among the players, so counts
     * 2, 5 and 3 give 5; the adapter is refreshed after any result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4098) {
            if (null != adapter) {
                cupNumber = 0;
                for (PlayerInfo playerInfo : playerList) {
                    if (playerInfo.getPlayerCount() > cupNumber) {
                        cupNumber = playerInfo.getPlayerCount();
                    }
                }
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.finishSlideOut();
    }

    @Override
    public void onCancel(SHARE_MEDIA medium) {
        dismissLoading();
        showToast(R.string.pay_psw_cancel);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:// 返回

                onBackPressed();
                break;
            case R.id.iv_right_one:// 大转盘设定
                intent = new Intent(this, BarturnSetInfoActivity.class);
                // Both child screens are started with request code 1, and their return is handled
                // in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_right_two:// 统计

                intent = new Intent(this, BarturnCountActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.sound_toggle:
                soundEnabled = !soundEnabled;
                refreshSoundIcon();
                break;
            // The spin button and a tap on the wheel itself both start a spin.
            case R.id.btn_spin:
            case R.id.turntableView:
                spin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // saveRecord runs before the list is cleared, because it builds the upload from
        // playerList.
        saveRecord();
        playerList.clear();
        selectedPosition = 0;
        cupNumber = 0;
        ImageEncoder.release();
    }

    @Override
    public void onError(SHARE_MEDIA medium, Throwable throwable) {
        dismissLoading();
        com.blankj.utilcode.util.LogUtils.e(ThrowableUtils.getStackTraceText(throwable));
        showToast(R.string.share_failed);
    }

    /**
     * CHANGE_SUCCESS has no break, so it scrolls, then falls through to refresh the adapter and
     * scroll again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        switch (msg.type) {
            case EVENT_TYPE_CHANGE_SUCCESS:
                scrollToCenter();
            case EVENT_TYPE_CHANGE_PLAYER:
                adapter.notifyDataSetChanged();
                scrollToCenter();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A spin cut short by pausing is cleared, and the selection moves back one place, with 0
        // wrapping to playerList.size().
        if (isAnimating) {
            turntableView.clearAnimation();
            // 如果第一个就让他在最后一个上默认停下
            if (selectedPosition == 0) {
                selectedPosition = playerList.size();
            } else {
                selectedPosition = selectedPosition - 1;
            }
        }
        stopMusic();
        // Saving the state into MyApp lets loadData restore the players, selection, player count
        // and cups without a request; an empty list is not saved.
        if (playerList.size() > 0) {
            MyApp.instance.setBarturn(new BarturnModel(playerList, selectedPosition, playerNum, cupNumber));
        }
    }

    @Override
    public void onResult(SHARE_MEDIA medium) {
        dismissLoading();
        showToast(R.string.share_success);
    }

    /**
     * Share callbacks: onStart shows a progress dialog, and onResult, onError and onCancel each
     * dismiss it and show a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA medium) {
        showProgressDialog(R.string.home_summary_time_jump_in);
    }

    public void showSharedWindows(View parentView) {
        // The share dialog is created on first use and reused afterwards.
        if (shareWindow == null) {
            shareWindow = new ShareDialog(this, 1);
        }
        shareWindow.shareWithTitle(
                getResources().getString(R.string.app_name),
                getResources().getString(R.string.home_sign_desc11), null,
                null, this);
    }

}
