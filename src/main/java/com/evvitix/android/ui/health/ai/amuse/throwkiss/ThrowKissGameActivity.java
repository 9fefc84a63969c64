/*
 * Runs the kiss-throwing game screen. Choosing a mode fades the start menu, AnimationStateListener
 * then slides in three panels and shows the controller and mode tip, and a tap on the start
 * control runs ToggleTipTask, whose listener starts kissController. From then on the controller
 * reports through the GameEventListener methods: onPointUp adds to totalScore, onPointDown
 * subtracts from it, and each onGameOver call takes a life. Losing the last life stops play and
 * submits the score and hit rate, and the server's reply fills the result panel. lives,
 * totalScore, gameType, isReady, isShowing and isGameOver are package-visible so the helper
 * listener and task classes can read and write them directly.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.ThrowKissModel;
import com.evvitix.android.model.ThrowKissScoreModel;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.GameEventListener;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.timer.ElapsedTimer;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.BloodView;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.KissItemConfig;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.KissNumView;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.LaunchView;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.TipPlateView;
import com.evvitix.android.ui.love.sweetword.QryLoversScoreDialog;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;

import java.util.ArrayList;
import java.util.List;

public class ThrowKissGameActivity extends BaseActivity implements GameEventListener {

    /**
     * Grow-and-fade set built by setAnimZoomToSmall; AnimationStateListener shows ivBoom when it
     * starts and hides ivBoom when it ends.
     */
    AnimationSet scaleAlphaAnimation;
    private Bitmap boomBmp;
    private TipPlateView kissTipView;
    ImageView ivBoom;
    ThrowKissController kissController;
    private ElapsedTimer gameTimer;

    /**
     * Lives a round starts with; resetGame and returnToMenu restore from this value, and initViews
     * gives it to bloodView as the maximum.
     */
    private int maxLives = 3;//生命值
    private GameMenuDialog menuDialog;
    LaunchView ivLaunch;
    BloodView bloodView; //控制血量
    private WenBluetoothManager mDeviceCommunication;
    TextView scoreTv;
    private KissNumView kissNumView;
    /**
     * All four share listener. animatorAlpha fades the start buttons, and its end starts the left,
     * center and right slides through startAnim.
     */
    Animation animatorAlpha, animatorLeft, animatorRight, animatorCenter;
    List<KissItemConfig> sources;
    int totalScore = 0;
    private int hitCount = 0; //命中的个数
    private int threwCount = 0; //发射次数
    private ThrowKissModel deviceInfoModel;
    private ThrowKissScoreModel kissScoreModel;
    Handler handler;
    //模式提示动画进行中
    boolean isShowing = false;
    /**
     * One instance is reused for every tap on the start control and run on the UI thread from
     * onSingleClick.
     */
    Runnable task = new ToggleTipTask(this);
    QryLoversScoreDialog expressionPopup;
    int gameType = -1; //游戏模式，1  模式一， 2 模式二
    private int currentMode = -1;
    /**
     * Field initializers run in textual order, so maxLives is already 3 here; onGameOver
     * decrements this value and ends the round once it falls below 1.
     */
    int lives = maxLives; //当前生命值
    //游戏结束标志
    boolean isGameOver;
    //游戏准备好了
    boolean isReady = false;
    /**
     * Passed unchanged to kissController.setDebug in initViews.
     */
    private boolean isDebug = false;
    // 1 未开始，2 进行中，3 已结束
    private int gameState = 1;
    /**
     * Points added per hit in onPointUp and taken away in onPointDown. Both mode buttons set it to
     * 10, so it stays 0 until a mode is chosen.
     */
    private int hitScore;
    /**
     * These listeners receive this before onCreate runs; their constructors only store the
     * reference and read views and the handler later, when their callbacks fire.
     */
    private LaunchView.ClickListener clickListener = new LaunchViewListener(this);

    /**
     * 设置结束动画
     */
    private Animation.AnimationListener listener = new AnimationStateListener(this);

    /**
     * Used only in onEventMainThread, which passes it the device callbacks carried by each event.
     */
    private ManagerListener mIManagerListener = new KissActionListener(this);

    /**
     * Builds the start-sequence animations and attaches the shared listener to each, so
     * AnimationStateListener can tell them apart by identity. It runs after initViews, so none of
     * these fields are set until onCreate finishes.
     */
    private void initAppState() {
        animatorAlpha = new AlphaAnimation(1, 0);
        animatorAlpha.setDuration(150);
        animatorAlpha.setAnimationListener(listener);
        animatorLeft = AnimationUtils.loadAnimation(ThrowKissGameActivity.this, R.anim.slide_out_left);
        animatorLeft.setAnimationListener(listener);
        animatorRight = AnimationUtils.loadAnimation(ThrowKissGameActivity.this, R.anim.slide_out_right);
        animatorRight.setAnimationListener(listener);
        animatorCenter = AnimationUtils.loadAnimation(ThrowKissGameActivity.this, R.anim.slide_out_center);
        animatorCenter.setAnimationListener(listener);
        setAnimZoomToSmall();
    }

    private void setAnimZoomToSmall() {
        AnimationSet animationSet = new AnimationSet(true);
        // The six-argument constructor takes an absolute pivot in pixels (1, 0.5). The view
        // therefore doubles in size, growing from near its top-left corner, while the alpha part
        // fades it to transparent over 500 ms.
        Animation scaleAnimation = new ScaleAnimation(1f, 2, 1f, 2, 1f, 0.5f);
        Animation alphaAnimation = new AlphaAnimation(1f, 0);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        animationSet.setAnimationListener(listener);
        scaleAlphaAnimation = animationSet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_gm, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Order matters: the device manager comes first, initViews finds the views and creates the
        // handler, and initAppState then builds the animations that the mode buttons start.
        initDeviceManager();
        initViews();
        initAppState();
    }

    private void initDeviceManager() {
        mDeviceCommunication = WenBluetoothManager.getInstance();
    }

    /**
     * Builds a new item list on each call, replacing any earlier one. Each entry is a drawable
     * with two size numbers, and the last three entries pass -1 for both.
     */
    final void initItemSources() {
        sources = new ArrayList<>();
        sources.add(new KissItemConfig(R.drawable.blue, 44, 44));
        sources.add(new KissItemConfig(R.drawable.red, 44, 44));
        sources.add(new KissItemConfig(R.drawable.jewelry_paotai, 109, 115));
        sources.add(new KissItemConfig(R.drawable.kiss_lightq, 91, 91));
        sources.add(new KissItemConfig(R.drawable.kiss_holelight, 310, 250));
        sources.add(new KissItemConfig(R.drawable.kiss_love_man, -1, -1));
        sources.add(new KissItemConfig(R.drawable.kiss_love_women, -1, -1));
        sources.add(new KissItemConfig(R.drawable.kiss_moonholebottom, -1, -1));
    }

    private void initViews() {
        // Decoded once here and reused by every addBoomView call, so a hit does not decode the
        // bitmap again.
        boomBmp = BitmapUtils.getBitmap(this, R.drawable.game_people);
        kissTipView = findViewById(R.id.kiss_tip_view);
        ivBoom = findViewById(R.id.gm_boom);
        kissController = findViewById(R.id.kiss_controller);
        runOnUiThread(new StartRoundTask(this));
        kissController.setDebug(isDebug);
        kissController.setPeopleSpeedInterface(new ScaledValueProvider(this));
        ImageView logo = findViewById(R.id.gm_anim_logo_center);
        logo.setImageResource(AppUtils.getLocalizedDrawableId(this, "kiss_logo", R.drawable.kiss_logo));
        bloodView = findViewById(R.id.blood_view);
        // lives still equals maxLives at this point, so the bar's maximum is the starting life
        // count.
        bloodView.setMaxBlood(lives);
        scoreTv = findViewById(R.id.gm_bottom_txt_num);
        kissNumView = findViewById(R.id.kiss_num);
        ivLaunch = findViewById(R.id.gm_item);
        ivLaunch.setOnClickListener(clickListener);
        kissNumView.setSize(36);

        gameTimer = new ElapsedTimer();
        gameTimer.setListener(new ScoreTextUpdater(this));
        findViewById(R.id.ll_bottom_menu).setOnClickListener(this);
        findViewById(R.id.gm_bottom_return).setOnClickListener(this);
        findViewById(R.id.throwkiss_btn_home).setOnClickListener(this);
        findViewById(R.id.gm_bottom_contact).setOnClickListener(this);
        findViewById(R.id.gm_bottom_anim_btn_rank).setOnClickListener(this);
        findViewById(R.id.throwkiss_start_btn_rank).setOnClickListener(this);
        findViewById(R.id.gm_bottom_anim_btn_again).setOnClickListener(this);
        findViewById(R.id.gm_bottom_anim_btn_show1).setOnClickListener(this);
        findViewById(R.id.gm_bottom_anim_btn_show2).setOnClickListener(this);
        findViewById(R.id.gm_bottom_anim_return).setOnClickListener(this);
        findViewById(R.id.throwkiss_btn_touchStart).setOnClickListener(this);
        findViewById(R.id.gm_bottom_anim_menu).setOnClickListener(this);
        kissController.setControllerInterface(this);
        menuDialog = new GameMenuDialog(this);
        menuDialog.setOnCancelListener(new CancelListener(this));
        menuDialog.setOnClickListener2(new ButtonClickListener(this));
        expressionPopup = new QryLoversScoreDialog(this, 4);
        // Created last; KissActionListener posts its messages to this handler.
        handler = new GameHandler(this);
    }

    /**
     * Restores lives, score and the throw and hit counters for a new round, then refreshes the
     * blood bar and score text. It leaves gameState, isReady and the controller as they are.
     */
    private void resetGame() {
        lives = maxLives;
        isGameOver = false;
        totalScore = 0;
        threwCount = 0;
        hitCount = 0;
        mUIRefreshUI();
    }

    /**
     * 控制开始界面动画的顺序
     */
    final void startAnim() {
        // The three animations are started together. AnimationStateListener reveals each panel as
        // its slide begins, and only the end of the center slide shows the controller and the mode
        // tip.
        findViewById(R.id.gm_anim_left).startAnimation(animatorLeft);
        findViewById(R.id.gm_anim_center).startAnimation(animatorCenter);
        findViewById(R.id.gm_anim_right).startAnimation(animatorRight);
    }

    /**
     * Puts the screen back to the start menu: clears the round, stops and hides the controller,
     * hides the panels and shows the mode buttons again. With gameState 1 and isReady false, the
     * next back press leaves the screen, and isGameOver true keeps device clicks out.
     */
    final void returnToMenu() {
        resetGame();
        kissController.stopAndReset();
        kissController.setVisibility(View.INVISIBLE);
        findViewById(R.id.gm_anim_left).setVisibility(View.INVISIBLE);
        findViewById(R.id.gm_anim_center).setVisibility(View.INVISIBLE);
        findViewById(R.id.gm_anim_over).setVisibility(View.GONE);
        findViewById(R.id.gm_anim_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_bottom_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.gm_anim_center_two).setVisibility(View.GONE);
        findViewById(R.id.gm_anim_center_one).setVisibility(View.GONE);
        findViewById(R.id.ll_bottom_menu).setEnabled(false);
        bloodView.setBlood(maxLives);
        gameState = 1;
        isGameOver = true;
        isReady = false;
        gameTimer.reset();
    }

    /**
     * 开始游戏
     */
    final void startGame() {
        // onRoundEnd sets gameType to -1, so a new round restores it from currentMode, the mode
        // last picked with a mode button.
        gameType = currentMode;
        resetGame();
        // isReady must be true for KissActionListener to let device clicks through.
        isReady = true;
        gameTimer.reset();
        kissController.reset();
    }

    @Override
    public void onGameStart() {
        findViewById(R.id.ll_bottom_menu).setEnabled(true);
        gameTimer.start();
        gameState = 2;
        //开启屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Disabled for the length of a round; onReset turns it back on.
        ActionGroupAnalysis.getInstance().setEnabled(false);
    }

    @Override
    public void onGameOver() {
        // The controller calls this once for each life lost. The game ends and the score is sent
        // when lives would drop below 1; for example, with 3 lives that happens on the third call.
        // Kisses that get through in the same frame as the last life are not counted again, so
        // the score is sent once.
        if (gameState == 3) return;
        lives--;
        if (lives < 1) {
            kissController.stop();
            findViewById(R.id.gm_anim_over).setVisibility(View.VISIBLE);
            //提交分数
            submitGame();
            return;
        }
        mUIRefreshUI();
    }

    /**
     * Each call counts one throw. threwCount is the divisor of hitRate in submitGame and is
     * cleared by resetGame.
     */
    @Override
    public void setPaused(boolean isPause) {
        threwCount++;
    }

    /**
     * Ends play for the round: the timer pauses, the blood bar empties and the screen may sleep
     * again.
     */
    @Override
    public void onRoundEnd() {
        gameType = -1; //防止按键点击事件致使业务逻辑出错
        gameTimer.pause();
        bloodView.setBlood(0);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    final void showModeChar() {
        // Mode two shows gm_anim_center_two and hides gm_anim_center_one; any other gameType,
        // including mode one, does the reverse. The shown view then fades from 0 to 1 over 300 ms.
        final View modeView = findViewById(gameType == 2 ? R.id.gm_anim_center_two : R.id.gm_anim_center_one);
        findViewById(gameType == 2 ? R.id.gm_anim_center_one : R.id.gm_anim_center_two).setVisibility(View.GONE);
        AnimationHelper.fadeView(modeView, 0, 1, new AnimationEndListener(this, modeView), 300);
    }

    /**
     * A hit shows the burst at the point, puts +hitScore on the tip plate and adds hitScore to
     * totalScore; with hitScore 10, three hits give 30.
     */
    @Override
    public void onPointUp(Point point) {
        addBoomView(point);
        kissTipView.setNum(hitScore);
        hitCount++;
        totalScore += hitScore;
        mUIRefreshUI();
    }

    @Override
    public void onPointDown(Point point) {
        addBoomView(point);
        kissTipView.setNum(hitScore * -1);
        // totalScore has no lower bound, so it can go below zero: one hit followed by two
        // onPointDown calls gives 10 - 20 = -10.
        totalScore -= hitScore;
        mUIRefreshUI();
    }

    /**
     * 提交游戏结果
     */
    private void submitGame() {
        // Set first so that onGameOver's early return covers every call that follows.
        gameState = 3;
        isGameOver = true;
        if (threwCount < 1) {
            threwCount = 1; // 防止除数为0
        }

        deviceInfoModel = new ThrowKissModel();
        deviceInfoModel.setDeviceName("");
        deviceInfoModel.setEvvitixSn("");
        deviceInfoModel.setFirmwareVersion("xm-01");
        deviceInfoModel.setSystemVersion(AppUtils.getVersionName(this));
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("firmwareVersion", deviceInfoModel.getFirmwareVersion());
        builder.add("deviceName", deviceInfoModel.getDeviceName());
        // hitRate is a whole percent, truncated toward zero: 3 hits in 4 throws gives 3 / 4 * 100
        // = 75, and 2 in 3 gives 66.66 cast to 66. If no throw was counted, threwCount was raised
        // to 1 above, so the rate is hitCount * 100.
        builder.add("hitRate", (int) (hitCount * 1f / threwCount * 100));
        builder.add("score", totalScore);
        builder.add("systemVersion", deviceInfoModel.getSystemVersion());
        builder.add("evvitixSn", deviceInfoModel.getEvvitixSn());
        showProgressDialog(R.string.submit_data);
        // The reply comes back in onTaskResult under TASK_TYPE_UpdScoreInfo, and the progress
        // dialog stays up until then.
        sendRequest(TaskType.TASK_TYPE_UpdScoreInfo, builder.build(), this);
    }

    private void mUIRefreshUI() {
        // runOnUiThread runs the update at once when the caller is already on the UI thread and
        // otherwise posts it there.
        runOnUiThread(new BloodRefreshTask(ThrowKissGameActivity.this));
    }

    /**
     * Shows one burst image at a hit point. It first removes any burst already in
     * throwkiss_boom_layout, so only one burst is on screen at a time.
     */
    private void addBoomView(Point point) {
        FrameLayout view = new FrameLayout(ThrowKissGameActivity.this);
        // Worked example: if 91 dp converts to 273 px, zoomWidth is 409 (409.5 truncated) and
        // inAsWidth is (409 - 273) / 2 = 68. The frame is 1.5 times the image so the image has
        // room to grow 1.5 times in playScaleFade.
        int boomWidth = AppUtils.dpToPx(ThrowKissGameActivity.this, 91f);
        int zoomWidth = (int) (1.5f * boomWidth);
        int inAsWidth = (zoomWidth - boomWidth) / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(zoomWidth, zoomWidth);
        // The frame moves up and left by inAsWidth, and the image is centered inside it, so the
        // image's top-left corner lands on point: with inAsWidth 68 the frame starts at x - 68 and
        // the image sits 68 px further in, at x.
        params.topMargin = point.y - inAsWidth;
        params.leftMargin = point.x - inAsWidth;
        view.setLayoutParams(params);
        ((FrameLayout) findViewById(R.id.throwkiss_boom_layout)).removeAllViews();
        ((FrameLayout) findViewById(R.id.throwkiss_boom_layout)).addView(view, params);
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(boomWidth, boomWidth);
        imageViewParams.gravity = Gravity.CENTER;
        imageView.setImageBitmap(boomBmp);
        imageView.setLayoutParams(imageViewParams);
        view.addView(imageView);
        com.blankj.utilcode.util.LogUtils.a("addBoomView size = " + ((FrameLayout) findViewById(R.id.throwkiss_boom_layout)).getChildCount());
        //放大效果
        playScaleFade(imageView, 1.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the controller when the screen is destroyed.
        kissController.release();
    }

    /**
     * Called by the controller: pauses the timer, opens the menu dialog, lets the screen sleep and
     * re-enables ActionGroupAnalysis, undoing what onGameStart set.
     */
    @Override
    public void onReset() {
        gameTimer.pause();
        menuDialog.show2();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActionGroupAnalysis.getInstance().setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen leaves the foreground during play, this acts as a tap on the pause
        // control, so the round does not keep running unseen.
        if (kissController.isPlaying()) {
            onClick(findViewById(R.id.ll_bottom_menu));
        }
    }

    /**
     * Fades the view out while scaling it from its center to scale times its size over 80 ms.
     * fillAfter keeps the last frame, so the view stays transparent afterwards instead of
     * reappearing.
     */
    private void playScaleFade(View view, float scale) {
        AnimationSet anim = new AnimationSet(true);
        anim.addAnimation(new AlphaAnimation(1f, 0));
        anim.addAnimation(new ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        //配置的动画时长
        anim.setDuration(80);
        // 保持动画
        anim.setFillAfter(true);
        //激活动画
        view.startAnimation(anim);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.gm_bottom_return: //退出
                onBackPressed();
                break;
            case R.id.throwkiss_btn_home:
            case R.id.gm_bottom_anim_return: //返回主界面
            case R.id.gm_bottom_anim_menu:
                returnToMenu();
                break;
            case R.id.ll_bottom_menu: //暂停
                // Pause is handled by kissController.finish(); onPause and onBackPressed both
                // reach it by clicking this control.
                kissController.finish();
                break;
            case R.id.gm_bottom_contact:
                expressionPopup.showWithBlur(findViewById(R.id.kiss_bottom));
                break;
            case R.id.gm_bottom_anim_btn_again: //再来一局
                findViewById(R.id.gm_anim_over).setVisibility(View.GONE);
                startGame();
                break;
            case R.id.gm_bottom_anim_btn_rank: //排行榜
            case R.id.throwkiss_start_btn_rank:
                startActivity(new Intent(ThrowKissGameActivity.this, ThrowKissGameRankActivity.class));
                break;
            case R.id.throwkiss_btn_touchStart:
                // Runs ToggleTipTask, which ignores the tap while a tip fade is already in
                // progress.
                runOnUiThread(task);
                break;
            case R.id.gm_bottom_anim_btn_show1: //模式一
                isGameOver = false;
                gameType = 1;
                currentMode = gameType;
                // Both modes score 10 per hit. The mode is saved in currentMode so startGame can
                // restore gameType after onRoundEnd clears it.
                hitScore = 10;
                // Fading the start buttons begins the intro, and AnimationStateListener continues
                // it when this fade ends.
                findViewById(R.id.ll_bottom_btn).startAnimation(animatorAlpha);
                break;
            case R.id.gm_bottom_anim_btn_show2: //模式二
                gameType = 2;
                currentMode = gameType;
                hitScore = 10;
                findViewById(R.id.ll_bottom_btn).startAnimation(animatorAlpha);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // There are three cases. Before any round is ready and while gameState is 1, the screen
        // exits. During play, back pauses like the menu control. Otherwise, for example on the
        // result panel, back returns to the start menu.
        if (!isReady && gameState <= 1) {
            super.exitWithTransition();
        } else if (kissController.isPlaying()) {
            onClick(findViewById(R.id.ll_bottom_menu));
        } else {
            returnToMenu();
        }
    }

    @Override
    public void onTaskResult(TaskType taskType, Object data, boolean isSuccess) {
        dismissProgress();
        // A Throwable result means the request failed; its message is shown and no reply is
        // parsed.
        if (data instanceof Throwable) {
            showToast(((Throwable) data).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_UpdScoreInfo:
                // Any parse failure leaves kissScoreModel null and leads to the failure toast
                // below, so the result panel is only filled from a reply that parsed.
                try {
                    kissScoreModel = GsonUtils.fromJson(data.toString(), ThrowKissScoreModel.class);
                } catch (Exception e) {
                    kissScoreModel = null;
                }
                if (kissScoreModel != null) {
                    //设置排名信息
                    mUpDstAnnualRanking();
                } else {
                    showToast("分数提交失败");
                }
                break;
        }
    }

    private void mUpDstAnnualRanking() {
        // The large number is this round's totalScore, while the best score, rank and hit rate
        // below come from the server's reply.
        kissNumView.setNumWithSign(totalScore, false);
        ((ImageView) findViewById(R.id.gm_new_record)).setImageResource(AppUtils.getLocalizedDrawableId(this, "kiss_refreshrecord", R.drawable.kiss_refreshrecord));
        // The new-record image is shown only when the reply marks the score as a record; otherwise
        // it is INVISIBLE, so the layout keeps its space.
        findViewById(R.id.gm_new_record).setVisibility(kissScoreModel.isNewRecord ? View.VISIBLE : View.INVISIBLE);
        ((TextView) findViewById(R.id.gm_anim_score)).setText(String.valueOf(kissScoreModel.maxScore));
        ((TextView) findViewById(R.id.gm_anim_score_rank)).setText(String.valueOf(kissScoreModel.maxRanking));
        ((TextView) findViewById(R.id.gm_anim_score_challengerate)).setText(kissScoreModel.hitRate + "%");
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        com.blankj.utilcode.util.LogUtils.a("ThrowKissGameActivity.java onEventMainThread");
        // EventBus delivers this on the main thread. This is the only place mIManagerListener is
        // used, so KissActionListener receives device callbacks only through these events.
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(message, mIManagerListener);
    }
}
