/*
 * Runs the turntable game screen: a tap on the wheel starts a random rotation, and onSpinResult
 * turns a landing angle into cup-count changes for players, an on-screen tip, and for seven of the
 * eight sectors a light command. Players come either from a BarturnModel that onPause stores in
 * MyApp, or from a server request whose reply is cached locally and parsed into playerList, from
 * which the first playerNum entries fill players. selectIndex marks the current player and can
 * exceed the player count, so it is reduced modulo players.size() when a player is picked. On
 * destroy the round is uploaded unless its hash matches the last one sent.
 */
package com.evvitix.android.ui.home.amuse.barturn;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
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

import ble.device.api.command.light.LightCommand;
import com.evvitix.android.R;
import com.evvitix.android.adapter.BarturnAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BarturnItem;
import com.evvitix.android.model.BarturnModel;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.server.JewelLightColor;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Md5Utils;
import com.evvitix.android.utils.SleepState;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.utils.quote.photoalbum.PhotoAlbumHelper;
import com.evvitix.android.widget.custom.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *  点灯转盘主界面
 */
public class BarturnActivity extends BaseActivity {

    /**
     * Set in onCreate; BarturnCountActivity reads it to reach this screen's players.
     */
    public static BarturnActivity instance;
    ImageView turntableImg;//转盘
    CustomRecyclerView recyclerView;//自定义列表

    BarturnAdapter adapter;
    ScrollSpeedLinearLayoutManger layoutManager;//自定义线性布局管理

    /**
     * Kept in 0..359 after each spin, so the next animation starts from the angle the last one
     * ended at.
     */
    private int currentAngle = 0;//转盘旋转开始的位置 ,用于记录每次开始旋转的角度
    private int startAngle;//每次转动的角度
    /**
     * Sum of all spin targets, reduced modulo 360 after each spin.
     */
    int totalAngle = 0;//转盘的总角度
    private int targetAngle;//转盘最终角度
    /**
     * 3, 4 or 5 full turns; it also sets the animation length to 1500, 2000 or 2500 ms.
     */
    private int spinCount;// 停下转的圈数
    private int playerNum = 8;//人数
    /**
     * A list position rather than an index into players; e.g. with 8 players scrollToCenter sets
     * 80, and 80 % 8 = 0 picks the first player.
     */
    int selectIndex = 0;//点灯玩家索引
    /**
     * Highest cup count among players; recomputed in onActivityResult.
     */
    private int cupNumber = 0;//最多杯数
    private boolean isSoundOn = true;// 判断是否开启音乐
    private String beginTime;
    private MediaPlayer mediaPlayer;
    private AnimationSet animationSet;//旋转动画
    List<PlayerInfo> players = new ArrayList<>();//点灯列表
    private List<PlayerInfo> playerList;//全部点灯列表
    private TipHelper animationHelper;//状态提示
    private MotionShareHelper shareWindow;//分享
    boolean needsRefresh = true;//是否刷新
    boolean isSpinning = false;//判断转盘是否在旋转
    public int getSelectIndex() {
        return selectIndex;
    }

    public int getCupNumber() {
        return cupNumber;
    }

    private synchronized void setInstance() { instance = this; }

    private RecyclerView.OnItemTouchListener scrollListener = new ItemTouchListener(this);
    private RecyclerView.OnScrollListener recyclerScrollListener = new MotionStepCallback(this);
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private Animation.AnimationListener animationListener = new AnimationEndListener(this);

    private void initViews() {
        turntableImg = (ImageView) findViewById(R.id.turntable_img);
        // This first image is replaced by the language check at the end of this method.
        int resId = DensityUtils.getResourceId(this, "turntable", R.drawable.turntable_zhcn);
        turntableImg.setImageResource(resId);//设置转盘图片

        updateSoundIcon();//设置声音状态
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycleview);
        // CustomRecyclerView配置滑动摩擦力
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setflingScale(0.1);

        //线性布局（水平方向）可设置滑动速度
        layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollSpeed(0.5f);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(recyclerScrollListener);
        recyclerView.addOnItemTouchListener(scrollListener);
        recyclerView.setOnTouchListener(new ViewTouchListener(this));

        adapter = new BarturnAdapter(this);
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        animationHelper = new TipHelper(this, this);

        String language = LanguageUtils.getLanguage(this);
        // All these views route to onClick below; there, the view with numeric id 2131296495
        // toggles sound.
        findViewById(R.id.rule_img).setOnClickListener(this);
        findViewById(R.id.count_img).setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(2131296495).setOnClickListener(this);
        findViewById(R.id.line1_img).setOnClickListener(this);
        findViewById(R.id.turntable_img).setOnClickListener(this);

        // Only a Russian locale shows the extra view 2131296488; the comparison ignores case.
        if ("ru_RU".equalsIgnoreCase(language)) {
            View view = findViewById(2131296488);
            view.setVisibility(View.VISIBLE);
        }

        // Language strings starting with zh_ get the zhcn turntable art, and every other language
        // gets turntable_other.
        if (language.startsWith("zh_")) {
            turntableImg.setImageResource(DensityUtils.getResourceId(BarturnActivity.this, "turntable", R.drawable.turntable_zhcn));
        } else {
            turntableImg.setImageResource(DensityUtils.getResourceId(BarturnActivity.this, "turntable", R.drawable.turntable_other));
        }
    }

    // 设置声音状态icon
    private void updateSoundIcon() {
        View image = findViewById(R.id.voice_img);
        image.setBackgroundResource(isSoundOn ? R.drawable.voice_icon : R.drawable.voice_icon_off);
        TextView tv = (TextView) findViewById(R.id.sound_tv);
        tv.setTextColor(Color.parseColor(isSoundOn ? "#995F6484" : "#FF73768A"));
        tv.setText(isSoundOn ? R.string.on : R.string.off);
    }

    /**
     * Gives the screen a listener-equipped set before the first spin; spin builds a new set each
     * time.
     */
    private void initAnimation() {
        animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(animationListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            // A tap on either the wheel or line1_img starts a spin.
            case R.id.turntable_img:
            case R.id.line1_img:
                spin();
                break;
            // Both child screens use request code 1, so onActivityResult tells their results apart
            // only by resultCode.
            case R.id.count_img:
                startActivityForResult(new Intent(this, BarturnCountActivity.class), 1);
                break;
            case R.id.rule_img:
                Intent intent = new Intent(this, BarturnSetInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case 2131296495: {
                isSoundOn = !isSoundOn;
                updateSoundIcon();
                break;
            }
        }
    }

    // 转动
    private void spin() {
        // Every spin starts a fresh set holding only its own rotation.
        trackClick(R.id.line1_img);
        // 随机生成转盘的起始位置
        startAngle = (int) (Math.random() * 360);
        //  随机生成停下转的圈数，范围是3-5
        spinCount = (int) (Math.random() * 10.0 % 3) + 3;
        //  实际转动角度(在起始位置基础上加上圈数乘以360)
        targetAngle = startAngle + spinCount * 360;
        //  转盘转动动画效果
        RotateAnimation ra = new RotateAnimation(currentAngle, targetAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // spinCount is (int)(random*10 % 3) + 3; e.g. random 0.75 gives 7.5 % 3 = 1.5, so 4 turns,
        // and with startAngle 100 the target is 100 + 4*360 = 1540 degrees over 2000 ms.
        ra.setDuration(spinCount * 500);

        animationSet = new AnimationSet(true);
        // setFillAfter keeps the wheel drawn at its end angle instead of snapping back once the
        // animation ends.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(animationListener);
        animationSet.addAnimation(ra);

        // 启动动画
        turntableImg.startAnimation(animationSet);
        //  设置最新角度
        currentAngle = targetAngle % 360;
        // In the example above currentAngle becomes 1540 % 360 = 100, matching where the wheel was
        // left; totalAngle grows the same way, e.g. 300 + 1540 = 1840 is kept as 40.
        totalAngle = (totalAngle + targetAngle) % 360;
    }

    // 播放声音
    final void playSound() {
        // With sound off no MediaPlayer is created at all.
        if (!isSoundOn) {
            return;
        }
        // A new MediaPlayer is created on every call and loops until stopSound resets it.
        mediaPlayer = MediaPlayer.create(this, R.raw.roulette_song);
        mediaPlayer.setLooping(true);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        mediaPlayer.start();
    }

    // 停止声音
    final void stopSound() {
        if (null == mediaPlayer) {
            return;
        }

        // Only a playing player is reset and dropped; one that is not playing stays referenced.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveMode = true;
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_barturn, -1, false);
        setStatusBarColor(Color.parseColor("#FF343642"));
        // Published before loadData, so screens opened from here can reach this instance.
        setInstance();
        // Start time of the round, sent later with the saved result.
        beginTime = new DateUtils().now();
        initViews();
        initAnimation();
        // loadData must follow initViews, because setPlayers and scrollToCenter use adapter and
        // layoutManager.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4098 recomputes cupNumber as the highest getPlayerCount; e.g. counts 2,
        // 5, 3 give 5, and an empty players list gives 0.
        if (resultCode == 4098 && null != adapter) {
            cupNumber = 0;
            for (PlayerInfo item : players) {
                if (item.getPlayerCount() > cupNumber) {
                    cupNumber = item.getPlayerCount();
                }
            }
        }
        // The list is redrawn after any returning screen, whatever the result code.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** 初始化数据 */
    public void loadData() {
        // A model that onPause stored in MyApp restores the previous round without a network
        // request.
        BarturnModel model = MyApp.instance.getBarturnModel();
        if (null != model) {
            selectIndex = model.getSelectid();
            playerNum = model.getPlayernum();
            cupNumber = model.getCupNumber();
            // playerList is refreshed from the cached JSON, while players itself comes from the
            // saved model.
            loadLocalPlayers();
            setPlayers(model.getInfoList());
            scrollToCenter();
        } else {
            // With a null userInfo nothing loads, so players stays empty.
            if (null == userInfo) {
                return;
            }
            RequestParams params = new RequestParams();
            params.put("evvitixId", userInfo.evvitixId);
            showLoading(R.string.barturn_load);
            // The reply arrives in onTaskResult, which also hides this loading indicator.
            startTask(TaskType.TASK_TYPE_QryDefaultPlayer, params, this, 5);
        }
    }

    private void loadLocalPlayers() {
        String json = LanguageUtils.getLocalPlayers(this);
        // An empty or missing cache leaves playerList as it was; unparseable JSON replaces it with
        // an empty list.
        if (!TextUtils.isEmpty(json)) {
            try {
                playerList = (List<PlayerInfo>) JsonUtils.fromJson(json, new LocalPlayerTypeToken(this).getType());
            } catch (Exception e) {
                playerList = new ArrayList<PlayerInfo>();
            }
        }
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean isSuccess) {
        // Loading is hidden before anything else, so it also closes on errors.
        hideLoading();

        // A Throwable result shows only its message and leaves all player data unchanged.
        if (result instanceof Throwable) {
            showToast(((Throwable) result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_QryDefaultPlayer: {
                JSONObject response = (JSONObject) result;
                if (response.has("barPlayerList")) {
                    String playerString = response.optString("barPlayerList");
                    // The raw list string is cached before parsing, so loadLocalPlayers can parse
                    // the same data later.
                    LanguageUtils.saveLocalPlayers(this, playerString);

                    try {
                        // A parse failure keeps the previous playerList, or an empty list if there
                        // was none; setPlayers(null) then reads it.
                        playerList = (List<PlayerInfo>) JsonUtils.fromJson(((JSONObject) result).optString("barPlayerList"), new ServerPlayerTypeToken(this).getType());
                    } catch (Exception e) {
                        if (null == playerList) {
                            playerList = new ArrayList<PlayerInfo>();
                        }
                    }
                    setPlayers(null);
                    // scrollToCenter replaces the 0 that setPlayers just set with
                    // players.size()*20/2.
                    scrollToCenter();
                } else {
                    // Without a barPlayerList key, playerList comes from the locally cached JSON
                    // instead.
                    loadLocalPlayers();
                }
                break;
            }

            default:
                break;
        }
    }

    // 保存转盘信息
    private void saveBarturnResult() {
        // Nothing is uploaded for a null userInfo.
        if (null == userInfo) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("evvitixId", userInfo.evvitixId);
        params.put("playName", getString(R.string.barturn));
        params.put("beginTime", beginTime);
        params.put("endTime", new DateUtils().now());

        List<BarturnItem> paramsList = new ArrayList<>();
        List<BarturnItem.BarImageItem> imageList = new ArrayList<>();

        // seq is 1-based while players is read 0-based, e.g. the third player gets seq 3; each
        // player adds one entry to both lists with the same imageId.
        for (int i = 1; i <= players.size(); i++) {
            PlayerInfo item = players.get(i - 1);

            BarturnItem barturnItem = new BarturnItem();
            barturnItem.seq = i;
            barturnItem.imageId = item.imageId;
            barturnItem.cupNum = item.getPlayerCount();
            barturnItem.playTime = new DateUtils().now();
            paramsList.add(barturnItem);

            BarturnItem.BarImageItem imageItem = new BarturnItem.BarImageItem();
            imageItem.imageId = item.imageId;
            imageItem.name = item.name;
            imageList.add(imageItem);
        }
        params.put("barTurnList", paramsList);
        params.put("barImageList", imageList);

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("barTurnList", paramsList);
        hashMap.put("barImageList", imageList);

        // The whole request, including its times, is hashed; if the hash equals the one cached
        // under BAR_MD5, the upload is skipped.
        String json = JsonUtils.toJson(params);
        String md5 = Md5Utils.md5(json);

        String oldMD5 = LanguageUtils.getCache(this, "BAR_MD5");
        if (!TextUtils.isEmpty(oldMD5) && oldMD5.equals(md5)) {
            return;
        }
        // The hash is stored before the task is submitted, not after a reply.
        LanguageUtils.putCache(this, "BAR_MD5", md5);
        submitTask(TaskType.TASK_TYPE_AddBarTurn, params, null);
    }

    public void setCupNumber(int cupNumber) {
        this.cupNumber = cupNumber;
    }

    // 设置点灯列表
    private void setPlayers(List<PlayerInfo> modelInfoList) {
        // players is cleared in place rather than replaced, so anyone holding the list from
        // getPlayers sees the new contents.
        players.clear();
        if (null != modelInfoList) {
            players.addAll(modelInfoList);
        } else {
            // With null input, players takes at most playerNum entries from playerList, e.g.
            // playerNum 8 with 12 stored gives the first 8, and 5 stored gives 5; playerList must
            // be non-null here.
            for (int index = 0; index < playerNum && index < playerList.size(); index++) {
                players.add(playerList.get(index));
            }
            selectIndex = 0;
        }

        needsRefresh = true;
        adapter.notifyDataSetChanged();
    }

    // 中奖结果处理,更新点灯状态
    final void onSpinResult(int turntablePosition) {
        // With no players nobody is scored and no light is sent.
        if (players.size() == 0) {
            return;
        }
        PlayerInfo item;
        // turntablePosition is read in 45-degree sectors over (0, 360]; 0 or any value outside
        // that range leaves lightCount at -1, so nothing changes and no light is sent.
        int lightCount = -1;

        if (turntablePosition > 0 && turntablePosition <= 45) {
            // The first sector sets lightCount to 0, which changes no counts and sends no light.
            lightCount = 0;
        } else if (turntablePosition > 45 && turntablePosition <= 90) {
            // The selected player gains one cup; e.g. 8 players with selectIndex 80 pick
            // players[80 % 8] = players[0].
            lightCount = 7;
            item = players.get(selectIndex % players.size());
            item.setPlayerCount(players.get(selectIndex % players.size()).getPlayerCount() + 1);
        } else if (turntablePosition > 90 && turntablePosition <= 135) {
            lightCount = 3;
            // Sectors above 90 and up to 180 only show a tip over view 2131296337, with true or
            // false as the second argument, and change no counts.
            animationHelper.show(getString(R.string.bar_free), true, findViewById(2131296337));
        } else if (turntablePosition > 135 && turntablePosition <= 180) {
            animationHelper.show(getString(R.string.bar_ban), false, findViewById(2131296337));
            lightCount = 2;
        } else if (turntablePosition > 180 && turntablePosition <= 225) {
            lightCount = 4;
            // Every player gains one cup.
            for (PlayerInfo player : players) {
                player.setPlayerCount(player.getPlayerCount() + 1);
            }
        } else if (turntablePosition > 225 && turntablePosition <= 270) {
            lightCount = 1;
            if (selectIndex == players.size() * 20 && players.size() > 0) {
                players.get(0).setPlayerCount(players.get(0).getPlayerCount() + 1);
            } else {
                // The next player gains a cup, e.g. selectIndex 80 with 8 players gives (80 + 1) %
                // 8 = 1.
                players.get((selectIndex + 1) % players.size())
                        .setPlayerCount(players.get((selectIndex + 1) % players.size()).getPlayerCount() + 1);
            }
        } else if (turntablePosition > 270 && turntablePosition <= 315) {
            lightCount = 6;
            // Java's % keeps the sign, so selectIndex 0 would give index -1; that case takes the
            // last player instead. Otherwise the previous player gains a cup, e.g. (80 - 1) % 8 =
            // 7.
            if (selectIndex == 0 && players.size() * 20 > 0) {
                players.get(players.size() - 1).setPlayerCount(players.get(players.size() - 1).getPlayerCount() + 1);
            } else {
                players.get((selectIndex - 1) % players.size())
                        .setPlayerCount(players.get((selectIndex - 1) % players.size()).getPlayerCount() + 1);
            }
        } else if (turntablePosition > 315 && turntablePosition <= 360) {
            // The selected player gains two cups.
            players.get(selectIndex % players.size()).setPlayerCount(
                    players.get(selectIndex % players.size()).getPlayerCount() + 2);
            lightCount = 5;
        }
        // lightCount 1..7 picks three colors by type, and the built command, set to repeat 5
        // times, is passed to SleepState.sleepMonitoring.
        if (lightCount > 0) {
            JewelLightColor jewelLight = JewelLightColor.getByType(lightCount);
            LightCommand lightSet = new LightCommand();
            lightSet.setColors(jewelLight.getColor1(), jewelLight.getColor2(), jewelLight.getColor3());
            lightSet.setRepeatCount(5);
            SleepState.sleepMonitoring(lightSet.build());
        }
    }

    private void scrollToCenter() {
        // e.g. 8 players give selectIndex 80, and the strip is scrolled so that position 78 sits
        // 0.8 dp from its start edge.
        selectIndex = players.size() * 20 / 2;
        layoutManager.scrollToPositionWithOffset(selectIndex - 2, DensityUtils.dp2px(this, 0.8F));
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up on this screen.
     */
    public List<PlayerInfo> getPlayers() {
        if (null == players) {
            players = new ArrayList<>();
            for (int index = 0; index < playerNum && index < playerList.size(); index++) {
                players.add(playerList.get(index));
            }
        }
        return players;
    }

    public List<PlayerInfo> getPlayerList() {
        return playerList;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A spin cut short stops the wheel and steps selectIndex back by one, wrapping 0 to
        // players.size().
        if (isSpinning) {
            turntableImg.clearAnimation();
            if (selectIndex == 0) {
                selectIndex = players.size();
            } else {
                selectIndex--;
            }
        }

        stopSound();
        // The round is kept in MyApp only when there are players, so loadData can restore it
        // later; with none, any earlier model is left in place.
        if (players.size() > 0) {
            BarturnModel item = new BarturnModel(players, selectIndex, playerNum, cupNumber);
            MyApp.instance.setBarturnModel(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving must come before players.clear(), since the upload is built from players.
        saveBarturnResult();
        players.clear();
        selectIndex = 0;
        cupNumber = 0;
        PhotoAlbumHelper.clear();
    }

    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        switch (eventMessage.type) {
            // This case has no break, so it falls into the next one: the list is redrawn and
            // scrolled to center a second time.
            case EVENT_TYPE_CHANGE_SUCCESS: {
                scrollToCenter();
            }
            case EVENT_TYPE_CHANGE_PLAYER: {
                adapter.notifyDataSetChanged();
                scrollToCenter();
                break;
            }
            default:
                break;
        }
    }

    public void showSharedWindows(View view) {
        trackClick(R.id.share_img);
        // The share helper is created on the first tap and reused on later ones.
        if (null == shareWindow) {
            shareWindow = new MotionShareHelper(this, 1);
        }
        shareWindow.show(getString(com.tencent.imsdk.R.string.app_name), getString(R.string.copy_exp_desc_three), null, null, this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through closePage instead of the default back handling.
        super.closePage();
    }
}
